/*
 * Inflates its layout into itself. The generated binding routes taps on the cancel button to
 * onCancel, which forwards them to the listener set with setEventListener.
 */
package ru.melrovio.csis.ui.controls;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import ru.melrovio.csis.R;

public class SignIndicator extends ConstraintLayout {

    private OnFragmentInteractionListener mListener;

    public SignIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.sign_indicator, this);
        ButterKnife.bind(this);
    }

    /**
     * setEventListener must be called before the cancel button can be tapped, because mListener is
     * null until then.
     */
    void onCancel() {
        mListener.onIndicatorCancelClick();
    }

    public void setEventListener(OnFragmentInteractionListener listener)
    {
        this.mListener = listener;
    }

    public interface OnFragmentInteractionListener {
        void onIndicatorCancelClick();
    }
}

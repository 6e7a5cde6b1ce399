/*
 * A ConstraintLayout that inflates its layout resource into itself and binds it with Butter Knife
 * when constructed. A listener can be attached through setEventListener.
 */
package ru.melrovio.csis.ui.controls;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import ru.melrovio.csis.R;

public class LoadIndicator extends ConstraintLayout {

    private OnFragmentInteractionListener mListener;

    public LoadIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Using this as the root attaches the layout's children directly to this view.
        inflate(context, R.layout.load_indicator, this);
        ButterKnife.bind(this);
    }

    public void setEventListener(OnFragmentInteractionListener listener)
    {
        this.mListener = listener;
    }

    public interface OnFragmentInteractionListener {

    }
}

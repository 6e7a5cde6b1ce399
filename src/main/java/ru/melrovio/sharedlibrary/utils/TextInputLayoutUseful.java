package ru.melrovio.sharedlibrary.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A TextInputLayout whose hint colour tells an empty field (the grey hint colour) from one being
 * filled in (the theme's accent colour).
 */
public class TextInputLayoutUseful extends TextInputLayout {

    public TextInputLayoutUseful(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyState() {
        // Without an EditText there is no hint colour to copy, so the call does nothing.
        if (getEditText() != null) {
            setDefaultHintTextColor(getEditText().getHintTextColors());
        }
    }

    public void setNormalState() {
        TypedValue accent = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        // valueOf gives the same colour in every state, focused or not.
        setDefaultHintTextColor(ColorStateList.valueOf(accent.data));
    }
}

package ru.melrovio.csis.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.utils.UIUtil;

/**
 * LinearLayout whose measured height is capped at a dp value set from XML or from setMaxHeightDp.
 */
public class MaxHeightLinearLayout extends LinearLayout {

    private int maxHeightDp;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout, 0, 0);

        try {
            // Reads the first styleable attribute by index; an absent attribute leaves the cap at
            // 0.
            maxHeightDp = styledAttributes.getInteger(0, 0);
        } finally {
            // recycle runs in finally so the TypedArray is returned even if reading fails.
            styledAttributes.recycle();
        }
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is narrowed to the cap, so the result is at most the cap even
        // when the parent allows more; with a cap of 0 the layout measures to zero height.
        int maxHeightPx = UIUtil.dpToPx(maxHeightDp, getContext());
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > maxHeightPx) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeightDp(int value)
    {
        maxHeightDp = value;
        // invalidate only redraws; the new cap takes effect at the next measure pass.
        invalidate();
    }
}

package com.github.chrisbanes.photoview;

/**
 * Stand-in for PhotoView's scale listener (see PhotoView): scaleFactor is the change of this step,
 * above 1 when zooming in, below 1 when zooming out.
 */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}

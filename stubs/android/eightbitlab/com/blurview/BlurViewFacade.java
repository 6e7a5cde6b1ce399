package eightbitlab.com.blurview;

/**
 * Stand-in for BlurView's settings facade (see BlurView): the chainable setters that setupWith returns.
 */
public interface BlurViewFacade {
    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade setBlurRadius(float radius);
}

package eightbitlab.com.blurview;

/**
 * Stand-in for BlurView's blur algorithm type (see BlurView); the plain renderer calls no member of it.
 */
public interface BlurAlgorithm {
}

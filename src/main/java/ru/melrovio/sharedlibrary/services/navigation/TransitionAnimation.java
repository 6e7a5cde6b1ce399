package ru.melrovio.sharedlibrary.services.navigation;

/**
 * The two animation resources of a screen transition, in the order overridePendingTransition
 * takes them: the one the incoming screen plays and the one the outgoing screen plays.
 */
public class TransitionAnimation {
    private final int enterAnimation;
    private final int exitAnimation;

    /**
     * Both are animation resource ids; 0 is what overridePendingTransition takes as no animation.
     */
    public TransitionAnimation(int enterAnimation, int exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }

    public int getEnterAnimation() {
        return enterAnimation;
    }

    public int getExitAnimation() {
        return exitAnimation;
    }
}

/*
 * Holds the menu item, base intent and repeat-navigation flag for a destination, and supplies the
 * intent and animations used to open or leave it. Forward navigation uses the
 * forward_enter/forward_exit pair, any other navigation uses R.anim.none for both sides, and
 * finishing uses back_enter/back_exit.
 */
package ru.melrovio.sharedlibrary.services.navigation;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import ru.melrovio.sharedlibrary.R;

public class DefaultNavigationInfo {
    private boolean allowMultipleNavigation;
    private Intent baseIntent;
    private Integer menuItem;

    public DefaultNavigationInfo(Integer menuItem, Intent baseIntent, boolean allowMultipleNavigation) {
        this.baseIntent = baseIntent;
        this.menuItem = menuItem;
        this.allowMultipleNavigation = allowMultipleNavigation;
    }

    /**
     * Leaves allowMultipleNavigation at its default of false.
     */
    public DefaultNavigationInfo(Integer menuItem, Intent baseIntent) {
        this.baseIntent = baseIntent;
        this.menuItem = menuItem;
    }

    public Integer getMenuItem() {
        return menuItem;
    }

    public Intent getBaseIntent() {
        return baseIntent;
    }

    public TransitionAnimation getFinishAnimation() {
        return new TransitionAnimation(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * targetScreen is not read: every call returns a new Intent copied from the base intent, so
     * extras added by a caller do not leak into later navigations.
     */
    public Intent getNavigationToIntent(final NavigationScreen targetScreen) {
        return new Intent(this.getBaseIntent());
    }

    /**
     * fromScreen is not read; only navigateForward picks the animation pair.
     */
    public ActivityOptions getNavigationToOptions(final Context context, final NavigationScreen fromScreen, final boolean navigateForward) {
        if(!navigateForward) {
            return ActivityOptions.makeCustomAnimation(context, R.anim.none, R.anim.none);
        } else {
            return ActivityOptions.makeCustomAnimation(context, R.anim.forward_enter, R.anim.forward_exit);
        }
    }

    /**
     * true - разрешена навигация к экрану, который уже находится в стэке навигации
     */
    public boolean allowMultipleNavigation() {
        return this.allowMultipleNavigation;
    }
}

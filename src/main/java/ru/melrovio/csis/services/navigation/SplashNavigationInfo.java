/*
 * Describes navigation to SplashActivity with a null result code passed to DefaultNavigationInfo.
 * Finishing uses R.anim.none for enter and exit, so the splash leaves without a visible
 * transition.
 */
package ru.melrovio.csis.services.navigation;

import android.content.Context;
import android.content.Intent;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.splash.SplashActivity;
import ru.melrovio.sharedlibrary.services.navigation.DefaultNavigationInfo;
import ru.melrovio.sharedlibrary.services.navigation.TransitionAnimation;

public class SplashNavigationInfo extends DefaultNavigationInfo {
    public SplashNavigationInfo(Context context) {
        super(null, new Intent(context, SplashActivity.class));
    }

    @Override
    public TransitionAnimation getFinishAnimation() {
        return new TransitionAnimation(R.anim.none, R.anim.none);
    }
}

/*
 * Describes how the app navigates to MainActivity. An explicit intent and Activity.RESULT_OK are
 * handed to DefaultNavigationInfo, entry shows no animation, and the navigation intent clears
 * activities stacked above MainActivity.
 */
package ru.melrovio.csis.services.navigation;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.main.MainActivity;
import ru.melrovio.sharedlibrary.services.navigation.DefaultNavigationInfo;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.TransitionAnimation;

public class MainNavigationInfo extends DefaultNavigationInfo {
    public MainNavigationInfo(Context context) {
        super(android.app.Activity.RESULT_OK, new Intent(context, MainActivity.class));
    }

    @Override
    public ActivityOptions getNavigationToOptions(Context context, NavigationScreen screenType, boolean closeCurrent) {
        // Both enter and exit use R.anim.none, whatever screen or closeCurrent value is passed.
        return ActivityOptions.makeCustomAnimation(context, R.anim.none, R.anim.none);
    }

    @Override
    public TransitionAnimation getFinishAnimation() {
        return null;
    }

    @Override
    public Intent getNavigationToIntent(NavigationScreen screenType) {
        Intent intent = super.getNavigationToIntent(screenType);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}

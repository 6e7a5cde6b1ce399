/*
 * Describes navigation to PhotoViewerActivity, passing a null result code to
 * DefaultNavigationInfo. Fade resources are used when the viewer finishes and when navigation also
 * closes the current screen.
 */
package ru.melrovio.csis.services.navigation;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity;
import ru.melrovio.sharedlibrary.services.navigation.DefaultNavigationInfo;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.TransitionAnimation;

public class PhotoViewerNavigationInfo extends DefaultNavigationInfo {
    public PhotoViewerNavigationInfo(Context context) {
        super(null, new Intent(context, PhotoViewerActivity.class));
    }

    @Override
    public TransitionAnimation getFinishAnimation() {
        return new TransitionAnimation(R.anim.fade_enter, R.anim.fade_exit);
    }

    @Override
    public ActivityOptions getNavigationToOptions(Context context, NavigationScreen screenType, boolean closeCurrent) {
        // The fade pair applies only when closeCurrent is true; otherwise enter and exit both use
        // R.anim.none, so the switch is not animated.
        return closeCurrent
                ? ActivityOptions.makeCustomAnimation(context, R.anim.fade_enter, R.anim.fade_exit)
                : ActivityOptions.makeCustomAnimation(context, R.anim.none, R.anim.none);
    }
}

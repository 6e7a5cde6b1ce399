/*
 * Decides what a bottom-tab tap does by sending navigation requests to the navigation service, and
 * blocks tabs that need login using the authorization service and the current view.
 */
package ru.melrovio.sharedlibrary.ui.controls.bottom_navbar;

import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public class BottomBarNavigationListener {
    private NavigationService navigationService;
    private AuthorizationService authService;
    /**
     * Package-visible and used only to show the login prompt; attachToView replaces it when
     * another screen hosts the bar.
     */
    BaseView baseView;

    public BottomBarNavigationListener(BaseView baseView
            , NavigationService navigationService
            , AuthorizationService authService) {
        this.navigationService = navigationService;
        this.authService = authService;
        this.baseView = baseView;
    }

    public void onBottomTabClicked(int currentTab, int newTabId, boolean needAuthorization, NavigationScreen initialScreen) {
        // Tapping the tab already shown returns that tab to its main screen instead of switching
        // tabs.
        if (currentTab == newTabId) {
            navigationService.navigateToMainInTab(currentTab, initialScreen);
        } else {

            // A guest cannot open a tab that needs login: the view is asked to prompt, and the
            // method returns without navigating, so the current tab stays shown.
            if (needAuthorization && !authService.isUserAuthorized()) {
                try {
                    baseView.checkAuthorizationAndPromptIfNeeded();
                } catch (Exception e) {
                }
                return;
            }

            // Both the target tab and the tab being left are passed on.
            navigationService.navigateToLastInTab(newTabId, currentTab, initialScreen);
        }
    }

    public void attachToView(BaseView newBaseView) {
        this.baseView = newBaseView;
    }
}

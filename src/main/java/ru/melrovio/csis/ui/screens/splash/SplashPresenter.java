/*
 * Decides which screen follows the splash. onInit checks the server URL, then either runs the
 * authorization service's init (gated by App's Initialized flag) or goes straight to navigation.
 * performNavigation checks the saved tokens and refreshes the access token through ApiService when
 * needed. navigate or navigateNotAuthorizationUser then picks the screen. The intent stored by
 * onParseIntent is read by that navigation and cleared afterwards, so a push notification tap can
 * steer the route once.
 */
package ru.melrovio.csis.ui.screens.splash;

import android.content.Intent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import ru.melrovio.csis.App;
import ru.melrovio.csis.ui.screens.BasePresenter;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class SplashPresenter extends BasePresenter<SplashView> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ApiService apiService;
    private Intent intent;

    public SplashPresenter(AppServices services, ApiService apiService) {
        super(services);
        this.apiService = apiService;
    }

    @Override
    public void onInit() {
        super.onInit();

        // With no valid server URL, the view shows the error dialog and neither init nor
        // navigation runs.
        if (!checkBaseUrl()) return;

        getLogger().d(TAG, "App initialized: " + (App.getInstance().Initialized ? "True" : "False"));
        if (!App.getInstance().Initialized) {
            // Completion is held back 3 seconds, keeping the splash up at least that long after
            // init. An init error is passed on without that wait. Both outcomes mark the app
            // initialized and navigate, so a failed init does not stop the user.
            compositeDisposable.add(initServices()
                    .delay(3L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        getLogger().d(TAG, "Initialization SUCCESS");
                        afterServicesInitialized();
                    }, e -> {
                        getLogger().e(TAG, "Initialization handle EXCEPTION", e);
                        afterServicesInitialized();
                    }));
        } else {
            // The init branch below does not finish the view here and leaves closing to the
            // activity's onStop.
            performNavigation(intent);
            intent = null;
            getView().finish();
        }

    }

    @Override
    public void onParseIntent(Intent intent) {
        this.intent = intent;
    }

    private void afterServicesInitialized() {
        App.getInstance().Initialized = true;
        performNavigation(intent);
        // Clearing the intent keeps a later navigation from replaying the same push tap.
        intent = null;
    }

    private NavigationScreen getLastRedirectScreen(String navigationRoute) {
        try {
            // получить последний экран из пути редиректа
            if (navigationRoute == null || navigationRoute.length() == 0)
                return null;

            // Example: "Main/PushDialogScreen/" loses its one trailing slash, the text after the
            // last slash is "PushDialogScreen", and valueOf maps it. With no slash, lastIndexOf
            // gives -1, plus 1 makes 0, so the whole string is used. An unknown name throws, is
            // logged, and yields null.
            if (navigationRoute.endsWith("/")) {
                navigationRoute = navigationRoute.substring(0, navigationRoute.lastIndexOf("/"));
            }

            String redirectScreen = navigationRoute.substring(navigationRoute.lastIndexOf("/") + 1);

            return NavigationScreen.valueOf(redirectScreen);
        } catch (Exception e) {
            getLogger().e(TAG, "getLastRedirectScreen: Не удалось получить следующий экран для переадресации");
        }

        return null;
    }

    private void performNavigation(Intent intent) {

        // A user marked authorized but holding no saved token is logged out before taking the
        // unauthorized route.
        if (!getAuthService().isUserAuthorized() ||
                getAuthService().getModelToken() == null) {

            if (getAuthService().isUserAuthorized()) {
                getAuthService().logOutFromAccount();
            }

            navigateNotAuthorizationUser();

            return;

        }

        // Проверим свежесть токена, при необходимости обновим
        long currentTime = System.currentTimeMillis();
        // expiresIn is multiplied by 1000 to compare with milliseconds, so it counts seconds. A
        // token refreshed at time T with expiresIn 3600 stays fresh until T plus 3,600,000 ms.
        if (currentTime - getAuthService().getModelToken().accessToken.getRefreshedTimestamp() <
                getAuthService().getModelToken().accessToken.getExpiresIn() * 1000L) {

            navigate(intent);

        } else {
            // The refresh token is used while its own lifetime has not passed. At exactly the
            // limit, the strict > still allows a refresh attempt.
            if (currentTime - getAuthService().getModelToken().refreshToken.getRefreshedTimestamp() >
                    getAuthService().getModelToken().refreshToken.getExpiresIn() * 1000L) {

                if (getAuthService().isUserAuthorized()) {
                    getAuthService().logOutFromAccount();
                }

                navigateNotAuthorizationUser();

            } else {

                // попытаемся обновить токен
                addDisposableSub(apiService.requestUpdateToken(getAuthService().getModelToken().refreshToken.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.success && response.data != null) {
                                getAuthService().saveModelToken(response.data);
                                navigate(intent);
                            } else {
                                navigateNotAuthorizationUser();
                            }
                        }, e -> {
                            // Unlike an unsuccessful response, a request error still lets an
                            // authorized user in with the unrefreshed token.
                            if (getAuthService().isUserAuthorized()) {
                                navigate(intent);
                            } else {
                                navigateNotAuthorizationUser();
                            }
                        })
                );
            }
        }
    }

    private void navigateNotAuthorizationUser() {
        // Навигация для неавторизованного пользователя
        if (getAuthService().needEnterEventCode()) {
            getNavigationService().showCodeInputScreen(false);
        } else {
            getNavigationService().navigateForward(getScreen(), NavigationScreen.Main, null);
        }
    }

    private void navigate(Intent intent) {

        // Stays true unless push handling already opened a screen, in which case the default Main
        // screen is skipped.
        boolean shouldNavigate = true;
        if (getAuthService().needEnterEventCode()) {
            if (!getAuthService().isUserAuthorized()) {
                getNavigationService().showCodeInputScreen(false);
            } else {
                getNavigationService().showAvailableEventsScreen(false);
            }
        } else {

            if (intent != null && intent.getBooleanExtra("IS_PUSH_NOTIFICATION_INTENT", false)) {
                shouldNavigate = handlePushNotificationClick(intent);
            }

            if (shouldNavigate) {
                getNavigationService().navigateForward(getScreen(), NavigationScreen.Main, null);
            }
        }

    }

    /**
     * Returns true when the caller should still open Main. With no route and a dialog requested,
     * it opens the dialog and returns false. That dialog goes through a deep route via Main when
     * the splash is the task root, otherwise as an activity over the existing task. With no route
     * and no dialog, it returns isTaskRoot. With a route, the root deep-navigates it; otherwise
     * the route's last screen opens. An unparsable route or any exception falls through to true.
     */
    @SuppressWarnings("RedundantIfStatement")
    private boolean handlePushNotificationClick(Intent intent) {

        if (intent == null)
            return true;

        if (!intent.getBooleanExtra("IS_PUSH_NOTIFICATION_INTENT", false))
            return true;

        try {

            String navigationRoute = intent.getStringExtra("PUSH_NAVIGATION_PATH_PARAM");
            boolean needShowDialog = intent.getBooleanExtra("NEED_SHOW_DIALOG_PARAM", false);
            String dialogTitle = intent.getStringExtra("DIALOG_TITLE_PARAM");
            String dialogBody = intent.getStringExtra("DIALOG_BODY_PARAM");

            if (UIUtil.isNullOrEmpty(navigationRoute)) {

                if (needShowDialog) {

                    if (getView().isTaskRoot()) {
                        getNavigationService()
                                .deepNavigate(getNavigationPath(NavigationScreen.Main,
                                        NavigationScreen.PushDialogScreen), intent.getExtras());
                    } else {
                        getView().navigateToDialog(dialogTitle, dialogBody);
                    }

                    return false;
                }

                return getView().isTaskRoot();

            }

            if (getView().isTaskRoot()) {
                getNavigationService().deepNavigate(navigationRoute, intent.getExtras());
                return false;
            } else {
                NavigationScreen lastScreen = getLastRedirectScreen(navigationRoute);
                if (lastScreen != null) {
                    getNavigationService().navigateForward(getScreen(), lastScreen, intent.getExtras());
                    return false;
                }
            }
        } catch (Exception e) {
            getLogger().e(TAG, "performNavigation. Exception", e);
        }

        return true;
    }

    /**
     * Joins each screen's toString with "/", so Main and PushDialogScreen give
     * "Main/PushDialogScreen" when toString is the constant name. Null or no screens give an empty
     * string.
     */
    public static String getNavigationPath(NavigationScreen... screens) {

        String result = "";
        if (screens != null && screens.length > 0) {
            result = Stream.of(screens).map(Enum::toString).collect(Collectors.joining("/"));
        }

        return result;
    }

    private Completable initServices() {
        return getAuthService().init();
    }

    private boolean checkBaseUrl() {
        if (!getSettings().hasValidServerUrl()) {
            getView().showUrlMissing();
            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
    }

    @Override
    public NavigationScreen getScreen() {
        // Serves as the source screen in every navigateForward call this presenter makes.
        return NavigationScreen.Splash;
    }
}

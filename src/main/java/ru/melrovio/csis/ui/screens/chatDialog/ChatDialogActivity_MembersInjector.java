/*
 * Holds one provider for each dependency of ChatDialogActivity and, on each injectMembers call,
 * takes a value from every provider and writes it into the activity. Values are written from the
 * most general layer down: the two fragment injectors through the DaggerAppCompatActivity helper,
 * then logger, presenter and navigation through the BaseActivity helper, then the image loader
 * through the BaseDataStateActivity helper, and last the two fields the chat activity declares
 * itself. The providers are fixed at construction. Each injection calls get() again, so the
 * provider bindings decide whether an activity gets a new object or a shared one.
 */
package ru.melrovio.csis.ui.screens.chatDialog;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

public final class ChatDialogActivity_MembersInjector implements MembersInjector<ChatDialogActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ChatDialogPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<PreferenceDB> preferenceDBProvider;

  /**
   * Parameter order must match create and the field order, because all eight providers share no
   * type that would catch a swapped argument at compile time beyond their generic parameter.
   */
  public ChatDialogActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<ChatDialogPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<PreferenceDB> preferenceDBProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferenceDBProvider = preferenceDBProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only wraps the providers
   * and resolves nothing until injectMembers runs.
   */
  public static MembersInjector<ChatDialogActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<ChatDialogPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<PreferenceDB> preferenceDBProvider) {
    return new ChatDialogActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authServiceProvider,
        preferenceDBProvider);
  }

  @Override
  public void injectMembers(ChatDialogActivity instance) {
    // The superclass fields are filled first, so by the time the screen's own fields are set the
    // inherited fragment injectors and presenter are already in place.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Only these two fields belong to ChatDialogActivity itself; everything above goes through the
    // helpers of its superclasses.
    injectAuthService(instance, authServiceProvider.get());
    injectPreferenceDB(instance, preferenceDBProvider.get());
  }

  /**
   * Assigns the field directly, so authService on ChatDialogActivity must stay non-private and
   * visible from this package.
   */
  public static void injectAuthService(
      ChatDialogActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  /**
   * Same direct assignment as injectAuthService, which requires preferenceDB to be reachable from
   * this package.
   */
  public static void injectPreferenceDB(ChatDialogActivity instance, PreferenceDB preferenceDB) {
    instance.preferenceDB = preferenceDB;
  }
}

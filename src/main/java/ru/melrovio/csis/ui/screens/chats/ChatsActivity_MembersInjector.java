/*
 * Sets the injected fields of ChatsActivity in one pass, ancestor classes first. injectMembers
 * hands the two fragment injectors to the Dagger support activity's injector. It hands the logger,
 * presenter and navigation service to BaseActivity's injector and an image loader to
 * BaseDataStateActivity's. Then it sets authService, imageLoader and preferenceDB on this class.
 * create is a static equivalent of the constructor.
 */
package ru.melrovio.csis.ui.screens.chats;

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

/**
 * Fills ChatsActivity's injected fields through static setters, which need the fields to be
 * non-private. Each provider is asked for a new value on every injection.
 */
public final class ChatsActivity_MembersInjector implements MembersInjector<ChatsActivity> {
  /**
   * There is one provider per injected field, stored in the same order as the constructor
   * parameters; none is read until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * This is the platform android.app.Fragment type, kept apart from the support-library Fragment
   * above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Supplies the presenter that BaseActivity_MembersInjector stores on the activity.
   */
  private final Provider<ChatsPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<PreferenceDB> preferenceDBProvider;

  public ChatsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<ChatsPresenter> presenterProvider,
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

  public static MembersInjector<ChatsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<ChatsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<PreferenceDB> preferenceDBProvider) {
    return new ChatsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authServiceProvider,
        preferenceDBProvider);
  }

  /**
   * Ancestor fields are set first, then this class's own. If a provider throws, the fields set
   * before it keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(ChatsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // imageLoaderProvider.get() is called here and again two lines below. The base-class field and
    // this class's field hold the same instance only if the provider returns one shared object.
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPreferenceDB(instance, preferenceDBProvider.get());
  }

  /**
   * A plain field write with no null check, which can also be called on its own to set a single
   * field.
   */
  public static void injectAuthService(ChatsActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  public static void injectImageLoader(ChatsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPreferenceDB(ChatsActivity instance, PreferenceDB preferenceDB) {
    instance.preferenceDB = preferenceDB;
  }
}

/*
 * Gathers a Provider for every dependency of the participant-details activity and, when
 * injectMembers runs, pulls one value from each and writes it into the instance, handing the
 * inherited fields to the injectors of DaggerAppCompatActivity, BaseActivity and
 * BaseDataStateActivity. Nothing is resolved at construction. Each injection calls get() anew, so
 * whether the activity shares an instance or gets a fresh one depends on how each binding is
 * scoped.
 */
package ru.melrovio.csis.ui.screens.participantDetails;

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
 * Dagger member injector; it fills base-class fields first, then this class's preferenceDB and
 * authService, in the order they are declared.
 */
public final class ParticipantDetailsActivity_MembersInjector implements MembersInjector<ParticipantDetailsActivity> {
  /**
   * Support-library and framework fragment injectors have distinct generic types, so each needs
   * its own provider.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ParticipantDetailsPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PreferenceDB> preferenceDBProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  /**
   * Only stores the providers; any of them may be called many times later, once per injected
   * instance.
   */
  public ParticipantDetailsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<Logger> loggerProvider, Provider<ParticipantDetailsPresenter> presenterProvider, Provider<NavigationService> navigationServiceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<PreferenceDB> preferenceDBProvider, Provider<AuthorizationService> authServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.preferenceDBProvider = preferenceDBProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static MembersInjector<ParticipantDetailsActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<Logger> loggerProvider, Provider<ParticipantDetailsPresenter> presenterProvider, Provider<NavigationService> navigationServiceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<PreferenceDB> preferenceDBProvider, Provider<AuthorizationService> authServiceProvider) {
    return new ParticipantDetailsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, loggerProvider, presenterProvider, navigationServiceProvider, imageLoaderProvider, preferenceDBProvider, authServiceProvider);
  }

  /**
   * Pulls every provider exactly once per call.
   */
  @Override
  public void injectMembers(ParticipantDetailsActivity instance) {
    // Each get() runs here, at injection time, so injecting the same activity twice pulls new
    // values and overwrites the fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // imageLoader lives on BaseDataStateActivity, so that class's injector writes it.
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectPreferenceDB(instance, preferenceDBProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Writes the field directly, so preferenceDB must stay non-private.
   */
  public static void injectPreferenceDB(ParticipantDetailsActivity instance, PreferenceDB preferenceDB) {
    instance.preferenceDB = preferenceDB;
  }

  /**
   * Same direct write as injectPreferenceDB, with no null check; any earlier value is replaced.
   */
  public static void injectAuthService(ParticipantDetailsActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }
}

/*
 * Fills a ParticipantsActivity's injected fields from seven providers, one per field. create and
 * the constructor only store the providers. Nothing is fetched until injectMembers runs. On each
 * call it asks every provider for a value and passes it to the static setter of the class that
 * declares the field: base classes first, this activity's authService last.
 */
package ru.melrovio.csis.ui.screens.participants.participant;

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

public final class ParticipantsActivity_MembersInjector implements MembersInjector<ParticipantsActivity> {
  /**
   * Each provider is read only inside injectMembers, so its binding decides whether a call returns
   * a new or a shared instance.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ParticipantsPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider fails
   * only later, when injectMembers calls get() on it.
   */
  public ParticipantsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<Logger> loggerProvider, Provider<ParticipantsPresenter> presenterProvider, Provider<NavigationService> navigationServiceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AuthorizationService> authServiceProvider) {  
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<ParticipantsActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<Logger> loggerProvider, Provider<ParticipantsPresenter> presenterProvider, Provider<NavigationService> navigationServiceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AuthorizationService> authServiceProvider) {  
    return new ParticipantsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, loggerProvider, presenterProvider, navigationServiceProvider, imageLoaderProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(ParticipantsActivity instance) {  
    // Inherited fields are filled first, outermost class first, each through the static setter of
    // its declaring class's injector.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The activity's own field is set last, after every inherited field is in place.
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Assigns the field directly, so authService must stay non-private and visible from this
   * package. A null argument is stored as given, and any caller may use this to set just this one
   * field.
   */
  public static void injectAuthService(ParticipantsActivity instance, AuthorizationService authService) {  
    instance.authService = authService;
  }
}

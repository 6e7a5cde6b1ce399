package ru.melrovio.csis.di;
import android.app.Application;
import android.content.Context;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.csis.ui.screens.code.CodePresenter;
import ru.melrovio.csis.ui.screens.code.di.CodeActivityModule;
import ru.melrovio.csis.ui.screens.code.di.CodeActivityModule_ProvideMainPresenterFactory;
import ru.melrovio.csis.ui.screens.main.MainActivity;
import ru.melrovio.csis.ui.screens.main.MainActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.main.MainPresenter;
import ru.melrovio.csis.ui.screens.main.di.MainActivityModule;
import ru.melrovio.csis.ui.screens.main.di.MainActivityModule_ProvideMainPresenterFactory;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity;
import ru.melrovio.csis.ui.screens.participantDetails.di.ParticipantDetailsActivityModule;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsPresenter;
import ru.melrovio.csis.ui.screens.participants.participant.di.ParticipantsModule;
import ru.melrovio.csis.ui.screens.participants.participant.di.ParticipantsModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsPresenter;
import ru.melrovio.csis.ui.screens.participants.participantGroup.di.ParticipantsActivityModule;
import ru.melrovio.csis.ui.screens.participants.participantGroup.di.ParticipantsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.splash.SplashActivity;
import ru.melrovio.csis.ui.screens.splash.SplashActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.splash.SplashPresenter;
import ru.melrovio.csis.ui.screens.splash.di.SplashActivityModule;
import ru.melrovio.csis.ui.screens.splash.di.SplashActivityModule_ProvidePresenterFactory;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;

/**
 * Component for the whole application. Each activity type has a builder and subcomponent pair.
 * Every subcomponent reads the application-wide providers through DaggerAppComponent.this, so it
 * cannot exist apart from one instance of this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Logger> provideLoggerProvider;

  private Provider<NavigationService> provideNavigationServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppServices> provideAppServicesProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<EventRepository> provideEventRepositoryProvider;

  private Provider<AvailableEventsRepository> provideAvailableEventsRepositoryProvider;

  private Provider<ResentEventsRepository> provideResentEventsRepositoryProvider;

  private Provider<PushNotificationsService> providePushNotificationServiceProvider;

  private final class ParticipantsActivitySubcomponentImpl implements ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent {
    private ParticipantsModule participantsModule;

    private ParticipantsActivitySubcomponentImpl(ParticipantsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ParticipantsPresenter getParticipantsPresenter() {
      // The repository and app services are fetched from the parent's providers at the moment the
      // presenter is built. Whether they are shared between presenters depends on how those
      // providers are scoped, not on this class.
      return ParticipantsModule_ProvidePresenterFactory.proxyProvidePresenter(participantsModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), DaggerAppComponent.this.provideAppServicesProvider.get());
    }

    private void initialize(final ParticipantsActivitySubcomponentBuilder builder) {
      // The module was guaranteed non-null by the builder's build, so the presenter factory never
      // receives a null module.
      this.participantsModule = builder.participantsModule;
    }

    @Override
    public void inject(ParticipantsActivity activity) {
      injectParticipantsActivity(activity);
    }

    private ParticipantsActivity injectParticipantsActivity(ParticipantsActivity instance) {
      // The support and framework fragment injectors come from the parent component. Fragments of
      // this activity are therefore resolved against the same dispatching maps as every other
      // activity.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.provideLoggerProvider.get());
      // The presenter is built anew on each inject call through getParticipantsPresenter, not
      // cached in this subcomponent. Injecting the same activity twice gives it a second
      // presenter.
      BaseActivity_MembersInjector.injectPresenter(instance, getParticipantsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
      ParticipantsActivity_MembersInjector.injectAuthService(instance, DaggerAppComponent.this.provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  private final class ParticipantsActivitySubcomponentBuilder extends ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent.Builder {
    private ParticipantsModule participantsModule;

    private ParticipantsActivity seedInstance;

    @Override
    public ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent build() {
      // A missing module is not an error. A default instance is created, so callers only need to
      // supply seedInstance.
      if (participantsModule == null) {
        this.participantsModule = new ParticipantsModule();
      }
      // The activity must be seeded before build. The check runs after the module default is
      // filled in, so a builder without a seed fails here even though it now has a module.
      if (seedInstance == null) {
        throw new IllegalStateException(ParticipantsActivity.class.getCanonicalName() + " must be set");
      }
      // The seed is checked but not copied into the subcomponent. Only the module moves across in
      // initialize.
      return new ParticipantsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ParticipantsActivity activity) {
      // Null is rejected at seeding time, so build only has to detect the case where seedInstance
      // was never called.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class ParticipantGroupsActivitySubcomponentImpl implements ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent {
    private ParticipantsActivityModule participantsActivityModule;

    private ParticipantGroupsActivitySubcomponentImpl(ParticipantGroupsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ParticipantGroupsPresenter getParticipantGroupsPresenter() {
      return ParticipantsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(participantsActivityModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), DaggerAppComponent.this.provideAppServicesProvider.get());
    }

    private void initialize(final ParticipantGroupsActivitySubcomponentBuilder builder) {
      this.participantsActivityModule = builder.participantsActivityModule;
    }

    @Override
    public void inject(ParticipantGroupsActivity activity) {
      injectParticipantGroupsActivity(activity);
    }

    /**
     * Same injection order as the participants screen. The fragment injectors come first, then the
     * logger, the presenter, navigation, the image loader and finally the auth service.
     */
    private ParticipantGroupsActivity injectParticipantGroupsActivity(
        ParticipantGroupsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getParticipantGroupsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
      ParticipantGroupsActivity_MembersInjector.injectAuthService(instance, DaggerAppComponent.this.provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  private final class ParticipantGroupsActivitySubcomponentBuilder extends ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent.Builder {
    private ParticipantsActivityModule participantsActivityModule;

    private ParticipantGroupsActivity seedInstance;

    @Override
    public ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent build() {
      if (participantsActivityModule == null) {
        this.participantsActivityModule = new ParticipantsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ParticipantGroupsActivity.class.getCanonicalName() + " must be set");
      }
      return new ParticipantGroupsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ParticipantGroupsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivityModule splashActivityModule;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private SplashPresenter getSplashPresenter() {
      // The splash presenter depends on the API service instead of the event repository, unlike
      // the other presenters in this component.
      return SplashActivityModule_ProvidePresenterFactory.proxyProvidePresenter(splashActivityModule, DaggerAppComponent.this.provideAppServicesProvider.get(), DaggerAppComponent.this.provideApiServiceProvider.get());
    }

    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.splashActivityModule = builder.splashActivityModule;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * The splash screen receives the navigation service twice, once through BaseActivity and once
     * through its own field. Both values come from the same provider call pattern. The splash
     * screen also gets the push notification service, which no other activity here receives.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.provideNavigationServiceProvider.get());
      SplashActivity_MembersInjector.injectAuthService(instance, DaggerAppComponent.this.provideAuthorizationServiceProvider.get());
      SplashActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.provideNavigationServiceProvider.get());
      SplashActivity_MembersInjector.injectPush(instance, DaggerAppComponent.this.providePushNotificationServiceProvider.get());
      return instance;
    }
  }

  private final class SplashActivitySubcomponentBuilder extends ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivityModule splashActivityModule;

    private SplashActivity seedInstance;

    @Override
    public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
      if (splashActivityModule == null) {
        this.splashActivityModule = new SplashActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private MainActivityModule mainActivityModule;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private MainPresenter getMainPresenter() {
      // Only the main presenter receives a Context, taken from the parent's context provider.
      return MainActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(mainActivityModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), DaggerAppComponent.this.provideAppServicesProvider.get(), DaggerAppComponent.this.provideContextProvider.get());
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.mainActivityModule = builder.mainActivityModule;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.provideNavigationServiceProvider.get());
      // The image loader is injected twice, into the BaseDataStateActivity field and into
      // MainActivity's own field. Each call asks the provider again.
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
      MainActivity_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
      MainActivity_MembersInjector.injectAuthService(instance, DaggerAppComponent.this.provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  private final class MainActivitySubcomponentBuilder extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivityModule mainActivityModule;

    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This builder returns a ParticipantDetailsActivitySubcomponentImpl. It follows the same rules
   * as the other builders: the module is defaulted, and the seed is required.
   */
  private final class ParticipantDetailsActivitySubcomponentBuilder extends ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent.Builder {
    private ParticipantDetailsActivityModule participantDetailsActivityModule;

    private ParticipantDetailsActivity seedInstance;

    @Override
    public ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent build() {
      if (participantDetailsActivityModule == null) {
        this.participantDetailsActivityModule = new ParticipantDetailsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ParticipantDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ParticipantDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ParticipantDetailsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class CodeActivitySubcomponentImpl implements ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent {
    private CodeActivityModule codeActivityModule;

    private CodeActivitySubcomponentImpl(CodeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private CodePresenter getCodePresenter() {
      // The code presenter takes three repositories plus app services. Each one is fetched from
      // the parent provider at the moment the presenter is created.
      return CodeActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(codeActivityModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), DaggerAppComponent.this.provideAvailableEventsRepositoryProvider.get(), DaggerAppComponent.this.provideResentEventsRepositoryProvider.get(), DaggerAppComponent.this.provideAppServicesProvider.get());
    }

    private void initialize(final CodeActivitySubcomponentBuilder builder) {
      this.codeActivityModule = builder.codeActivityModule;
    }

    @Override
    public void inject(CodeActivity activity) {
      injectCodeActivity(activity);
    }

    /**
     * The code screen gets only the base injections. It receives no image loader or auth service,
     * unlike the other screens.
     */
    private CodeActivity injectCodeActivity(CodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getCodePresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.provideNavigationServiceProvider.get());
      return instance;
    }
  }

  private final class CodeActivitySubcomponentBuilder extends ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent.Builder {
    private CodeActivityModule codeActivityModule;

    private CodeActivity seedInstance;

    @Override
    public ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent build() {
      if (codeActivityModule == null) {
        this.codeActivityModule = new CodeActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CodeActivity.class.getCanonicalName() + " must be set");
      }
      return new CodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CodeActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Top-level builder. Only application must be supplied. The three modules fall back to default
   * instances when they are absent.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    private NetModule netModule;

    private DataModule dataModule;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Module defaults are filled in before this check. A failed build therefore leaves the
      // builder holding fresh module instances, which a retry reuses.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // The component is built from this builder's fields, so the builder should not be changed
      // while construction is underway.
      return new DaggerAppComponent(this);
    }
  }
}

package ru.melrovio.csis.di;
import android.app.Application;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.App;
import ru.melrovio.csis.App_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseFragment_MembersInjector;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogPresenter;
import ru.melrovio.csis.ui.screens.chatDialog.di.ChatDialogActivityModule;
import ru.melrovio.csis.ui.screens.chatDialog.di.ChatDialogActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvideEnterCodePresenterFactory;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvideEnterCodeViewFactory;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvideEnterPhonePresenterFactory;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvideEnterPhoneViewFactory;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodePresenter;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeView;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhonePresenter;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneView;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.ChatDialogRepository;
import ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken.FirebaseFcmTokenRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.chat.ChatService;
import ru.melrovio.sharedlibrary.services.chat.ChatService_MembersInjector;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseInstanceIDService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseInstanceIDService_MembersInjector;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseMessagingService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseMessagingService_MembersInjector;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.SyncFirebaseFcmTokenJobService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.SyncFirebaseFcmTokenJobService_MembersInjector;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

/**
 * Component for the whole app. Each Provider field is read with get() at every injection point, so
 * whether callers share one instance or get a fresh one depends on how that Provider was built,
 * not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<AppSettingsService> provideAppSettingsServiceProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<ChatDialogRepository> provideChatsRepositoryProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<PreferenceDB> providePreferencesProvider;

  private Provider<FirebaseFcmTokenRepository> provideFirebaseTokenRepositoryProvider;

  private Provider<PushNotificationsService> providePushNotificationServiceProvider;

  private Provider<AppServices> provideAppServicesProvider;

  private Provider<NavigationService> provideNavigationServiceProvider;

  private Provider<Favorites> provideFavoritesProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  @Override
  public void inject(DaggerApplication app) {
    injectDaggerApplication(app);
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Fills the framework injector fields of a plain DaggerApplication. The fragment injector is
   * looked up twice under different names because the base class holds one for framework fragments
   * and one for support-library fragments.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Marks the application as injected. It runs after the five dispatching injectors are set, so
    // the flag is never raised while one of them is still unset.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // This call is written with its full package name because the support and non-support
    // DaggerApplication_MembersInjector share a simple name and only one of them can be imported.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Unlike the DaggerApplication path, only the activity and service injectors are set here;
   * fragment, broadcast receiver and content provider injectors are never assigned on an App
   * instance by this method.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    // Each get() runs at injection time, so a Provider that fails to build its value throws here
    // and leaves the App only partly injected.
    App_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    App_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
    App_MembersInjector.injectNavService(instance, provideNavigationServiceProvider.get());
    App_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    App_MembersInjector.injectFavorites(instance, provideFavoritesProvider.get());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private NetModule netModule;

    private DataModule dataModule;

    private Application application;

    /**
     * Modules that were never set are created with their no-argument constructors, while the
     * Application has no default and must be passed in first. The module defaults are filled
     * before the Application check, so a builder that throws has still been given modules.
     */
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
      if (application == null) {
        // The message is built from the canonical class name, so it reads as the fully qualified
        // Application class followed by " must be set".
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // Null is rejected here at the call, not later in build(), so the failure points at the
      // caller that passed it.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Per-activity subcomponent for ChatDialogActivity. It keeps only the module handed over by its
   * builder; every other dependency is read from the enclosing component's Providers.
   */
  private final class ChatDialogActivitySubcomponentImpl
      implements ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent {
    private ChatDialogActivityModule chatDialogActivityModule;

    private ChatDialogActivitySubcomponentImpl(ChatDialogActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a new presenter on every call through the module's provider method, with the
     * repository, app services and preferences taken from the parent at that moment.
     */
    private ChatDialogPresenter getChatDialogPresenter() {
      return ChatDialogActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
          chatDialogActivityModule,
          provideChatsRepositoryProvider.get(),
          provideAppServicesProvider.get(),
          providePreferencesProvider.get());
    }

    private void initialize(final ChatDialogActivitySubcomponentBuilder builder) {
      this.chatDialogActivityModule = builder.chatDialogActivityModule;
    }

    @Override
    public void inject(ChatDialogActivity activity) {
      injectChatDialogActivity(activity);
    }

    /**
     * Fills the base-class fields first and the ChatDialogActivity fields last, following the
     * class chain from DaggerAppCompatActivity through BaseActivity and BaseDataStateActivity.
     * Both the support and framework fragment injectors are set, so fragments of either kind
     * hosted by this activity can be injected.
     */
    private ChatDialogActivity injectChatDialogActivity(ChatDialogActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      // The presenter is created fresh for each injected activity, since getChatDialogPresenter()
      // makes a new one on every call.
      BaseActivity_MembersInjector.injectPresenter(instance, getChatDialogPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ChatDialogActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ChatDialogActivity_MembersInjector.injectPreferenceDB(instance, providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the EnterPhoneFragment subcomponent. The fragment instance has to be seeded before
   * build(); the module is optional and defaults to a new SignPhoneActivityModule.
   */
  private final class EnterPhoneFragmentSubcomponentBuilder
      extends ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent.Builder {
    private SignPhoneActivityModule signPhoneActivityModule;

    private EnterPhoneFragment seedInstance;

    @Override
    public ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent build() {
      if (signPhoneActivityModule == null) {
        this.signPhoneActivityModule = new SignPhoneActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(EnterPhoneFragment.class.getCanonicalName() + " must be set");
      }
      return new EnterPhoneFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterPhoneFragment instance) {
      // Null is rejected at seeding time, so build() only throws when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the seeded fragment so the view provider can wrap that same fragment. The presenter then
   * talks to the instance being injected and not to some other fragment.
   */
  private final class EnterPhoneFragmentSubcomponentImpl
      implements ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent {
    private SignPhoneActivityModule signPhoneActivityModule;

    private EnterPhoneFragment seedInstance;

    private EnterPhoneFragmentSubcomponentImpl(EnterPhoneFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The view comes from the seeded fragment held by this subcomponent. It is not the argument
     * passed to inject(), though the two are normally the same object.
     */
    private EnterPhoneView getEnterPhoneView() {
      return SignPhoneActivityModule_ProvideEnterPhoneViewFactory.proxyProvideEnterPhoneView(
          signPhoneActivityModule, seedInstance);
    }

    /**
     * A new view and a new presenter are made on every call; only the API service and app services
     * come from the parent.
     */
    private EnterPhonePresenter getEnterPhonePresenter() {
      return SignPhoneActivityModule_ProvideEnterPhonePresenterFactory.proxyProvideEnterPhonePresenter(
          signPhoneActivityModule,
          getEnterPhoneView(),
          provideApiServiceProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final EnterPhoneFragmentSubcomponentBuilder builder) {
      this.signPhoneActivityModule = builder.signPhoneActivityModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EnterPhoneFragment fragment) {
      injectEnterPhoneFragment(fragment);
    }

    /**
     * The child fragment injector is given the support-library dispatcher, so nested fragments
     * must be support fragments to be injected through it.
     */
    private EnterPhoneFragment injectEnterPhoneFragment(EnterPhoneFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectPresenter(instance, getEnterPhonePresenter());
      return instance;
    }
  }

  /**
   * Same as the EnterPhoneFragment builder: the seed is required and the module defaults to a new
   * SignPhoneActivityModule.
   */
  private final class EnterCodeFragmentSubcomponentBuilder
      extends ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent.Builder {
    private SignPhoneActivityModule signPhoneActivityModule;

    private EnterCodeFragment seedInstance;

    @Override
    public ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent build() {
      if (signPhoneActivityModule == null) {
        this.signPhoneActivityModule = new SignPhoneActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(EnterCodeFragment.class.getCanonicalName() + " must be set");
      }
      return new EnterCodeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterCodeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnterCodeFragmentSubcomponentImpl
      implements ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent {
    private SignPhoneActivityModule signPhoneActivityModule;

    private EnterCodeFragment seedInstance;

    private EnterCodeFragmentSubcomponentImpl(EnterCodeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The view wraps the seeded fragment, not the argument passed to inject().
     */
    private EnterCodeView getEnterCodeView() {
      return SignPhoneActivityModule_ProvideEnterCodeViewFactory.proxyProvideEnterCodeView(
          signPhoneActivityModule, seedInstance);
    }

    /**
     * Built fresh per call, the same way as the enter-phone presenter.
     */
    private EnterCodePresenter getEnterCodePresenter() {
      return SignPhoneActivityModule_ProvideEnterCodePresenterFactory.proxyProvideEnterCodePresenter(
          signPhoneActivityModule,
          getEnterCodeView(),
          provideApiServiceProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final EnterCodeFragmentSubcomponentBuilder builder) {
      this.signPhoneActivityModule = builder.signPhoneActivityModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EnterCodeFragment fragment) {
      injectEnterCodeFragment(fragment);
    }

    /**
     * Same injection order as the enter-phone fragment: the child injector first, then the
     * presenter.
     */
    private EnterCodeFragment injectEnterCodeFragment(EnterCodeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectPresenter(instance, getEnterCodePresenter());
      return instance;
    }
  }

  /**
   * The seed is required even though the subcomponent never reads it; build() still throws if
   * seedInstance was not called.
   */
  private final class ChatServiceSubcomponentBuilder
      extends ChatModule_BindChatService.ChatServiceSubcomponent.Builder {
    private ChatService seedInstance;

    @Override
    public ChatModule_BindChatService.ChatServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChatService.class.getCanonicalName() + " must be set");
      }
      return new ChatServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ChatServiceSubcomponentImpl
      implements ChatModule_BindChatService.ChatServiceSubcomponent {
    /**
     * The builder is accepted but nothing is copied from it, since this subcomponent has no module
     * and uses no seed.
     */
    private ChatServiceSubcomponentImpl(ChatServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(ChatService chatService) {
      injectChatService(chatService);
    }

    /**
     * Only the auth and settings services are set; any other field of ChatService is left as it
     * was.
     */
    private ChatService injectChatService(ChatService instance) {
      ChatService_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ChatService_MembersInjector.injectSettingsService(instance, provideAppSettingsServiceProvider.get());
      return instance;
    }
  }

  /**
   * The seed is required by build() but is not kept by the subcomponent that results.
   */
  private final class SyncFirebaseFcmTokenJobServiceSubcomponentBuilder
      extends FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent.Builder {
    private SyncFirebaseFcmTokenJobService seedInstance;

    @Override
    public FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SyncFirebaseFcmTokenJobService.class.getCanonicalName() + " must be set");
      }
      return new SyncFirebaseFcmTokenJobServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SyncFirebaseFcmTokenJobService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SyncFirebaseFcmTokenJobServiceSubcomponentImpl
      implements FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent {
    private SyncFirebaseFcmTokenJobServiceSubcomponentImpl(SyncFirebaseFcmTokenJobServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(SyncFirebaseFcmTokenJobService service) {
      injectSyncFirebaseFcmTokenJobService(service);
    }

    /**
     * Sets the logger, token repository and authorization service, all resolved from the parent
     * when inject() is called.
     */
    private SyncFirebaseFcmTokenJobService injectSyncFirebaseFcmTokenJobService(SyncFirebaseFcmTokenJobService instance) {
      SyncFirebaseFcmTokenJobService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      SyncFirebaseFcmTokenJobService_MembersInjector.injectRepository(instance, provideFirebaseTokenRepositoryProvider.get());
      SyncFirebaseFcmTokenJobService_MembersInjector.injectAuthorizationService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be set before build(); null is rejected already in seedInstance.
   */
  private final class AppFirebaseInstanceIDServiceSubcomponentBuilder
      extends FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent.Builder {
    private AppFirebaseInstanceIDService seedInstance;

    @Override
    public FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AppFirebaseInstanceIDService.class.getCanonicalName() + " must be set");
      }
      return new AppFirebaseInstanceIDServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppFirebaseInstanceIDService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AppFirebaseInstanceIDServiceSubcomponentImpl
      implements FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent {
    private AppFirebaseInstanceIDServiceSubcomponentImpl(AppFirebaseInstanceIDServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(AppFirebaseInstanceIDService instance) {
      injectAppFirebaseInstanceIDService(instance);
    }

    /**
     * Gets the logger and the same token repository Provider that SyncFirebaseFcmTokenJobService
     * uses.
     */
    private AppFirebaseInstanceIDService injectAppFirebaseInstanceIDService(AppFirebaseInstanceIDService instance) {
      AppFirebaseInstanceIDService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      AppFirebaseInstanceIDService_MembersInjector.injectRepository(instance, provideFirebaseTokenRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be set before build(); null is rejected already in seedInstance.
   */
  private final class AppFirebaseMessagingServiceSubcomponentBuilder
      extends FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Builder {
    private AppFirebaseMessagingService seedInstance;

    @Override
    public FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AppFirebaseMessagingService.class.getCanonicalName() + " must be set");
      }
      return new AppFirebaseMessagingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppFirebaseMessagingService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AppFirebaseMessagingServiceSubcomponentImpl
      implements FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent {
    private AppFirebaseMessagingServiceSubcomponentImpl(AppFirebaseMessagingServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(AppFirebaseMessagingService instance) {
      injectAppFirebaseMessagingService(instance);
    }

    /**
     * Sets only the logger and the push notification service; any other field is left as it was.
     */
    private AppFirebaseMessagingService injectAppFirebaseMessagingService(AppFirebaseMessagingService instance) {
      AppFirebaseMessagingService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectPushService(instance, providePushNotificationServiceProvider.get());
      return instance;
    }
  }
}

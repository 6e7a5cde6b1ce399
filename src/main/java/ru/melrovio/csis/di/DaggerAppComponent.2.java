package ru.melrovio.csis.di;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneFragment;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.cache.AvailableEventsCache;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.chat.ChatService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseInstanceIDService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseMessagingService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.SyncFirebaseFcmTokenJobService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

/**
 * Root dependency graph for the app. Bindings wrapped in DoubleCheck are created at most once per
 * component instance and then shared by everything injected from it, so one component must live
 * for the whole application.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<AppSettingsService> provideAppSettingsServiceProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<AvailableEventsCache> provideAvailableEventsCacheProvider;

  private Provider<AppServices> provideAppServicesProvider;

  private Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  private Provider<ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent.Builder> codeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent.Builder> participantGroupsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent.Builder> participantsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent.Builder> participantDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent.Builder> programActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent.Builder> favoritesActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent.Builder> programDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent.Builder> newsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent.Builder> newsDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent.Builder> galleryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent.Builder> genericActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent.Builder> genericItemActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Builder> photoViewerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent.Builder> galleryAddImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent.Builder> galleryViewImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent.Builder> availableEventsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent.Builder> customPageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent.Builder> chatsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent.Builder> chatDialogActivitySubcomponentBuilderProvider;

  private Provider<FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Builder> appFirebaseMessagingServiceSubcomponentBuilderProvider;

  private Provider<FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent.Builder> appFirebaseInstanceIDServiceSubcomponentBuilderProvider;

  private Provider<FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent.Builder> syncFirebaseFcmTokenJobServiceSubcomponentBuilderProvider;

  private Provider<ChatModule_BindChatService.ChatServiceSubcomponent.Builder> chatServiceSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent.Builder> enterPhoneFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent.Builder> enterCodeFragmentSubcomponentBuilderProvider;

  /**
   * No BroadcastReceiver is registered, so handing any receiver to this injector finds no factory
   * and fails instead of injecting.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                of());
  }

  /**
   * The map is empty for framework Fragments. Screens that need injection must use the
   * support-library Fragment type, which getDispatchingAndroidInjectorOfFragment2 handles.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of());
  }

  /**
   * Maps each injectable Service class to the provider of its subcomponent builder. A service not
   * listed here cannot be injected. ImmutableMap.of rejects duplicate keys, so listing one class
   * twice makes the call throw.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    // The raw Provider casts are needed because a provider of a specific subcomponent Builder is
    // not, by Java generics, a provider of AndroidInjector.Factory<? extends Service>. Each
    // builder listed must really implement that factory, or the cast fails only at injection time.
    return ImmutableMap
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(
            AppFirebaseMessagingService.class,
            (Provider) appFirebaseMessagingServiceSubcomponentBuilderProvider,
            AppFirebaseInstanceIDService.class,
            (Provider) appFirebaseInstanceIDServiceSubcomponentBuilderProvider,
            SyncFirebaseFcmTokenJobService.class,
            (Provider) syncFirebaseFcmTokenJobServiceSubcomponentBuilderProvider,
            ChatService.class,
            (Provider) chatServiceSubcomponentBuilderProvider);
  }

  /**
   * A new injector and a new map are built on each call. The map only holds providers, so this
   * costs no subcomponent creation until something is injected.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Empty map: no ContentProvider can be injected through this component.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<Class<? extends ContentProvider>,
            Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                of());
  }

  /**
   * Support-library fragments that can be injected. Only the two sign-in fragments are registered.
   * Any other support Fragment passed to the injector fails at injection time.
   */
  private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf3() {
    return ImmutableMap
        .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(
            EnterPhoneFragment.class,
            (Provider) enterPhoneFragmentSubcomponentBuilderProvider,
            EnterCodeFragment.class,
            (Provider) enterCodeFragmentSubcomponentBuilderProvider);
  }

  /**
   * Injector used for support-library fragments, backed by the two-entry map above.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment2(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf3());
  }

  /**
   * Wires every provider field. The order is significant. Each create call captures the provider
   * object held in a field at that moment, so a dependency must be assigned before anything that
   * takes it as an argument. A dependency still null, or later replaced, is captured in that state
   * unless it goes through a DelegateFactory as done below.
   */
  private void initialize(final DaggerAppComponent.Builder builder) {
    // Each subcomponent builder provider returns a new builder on every get(), so every injected
    // activity, service or fragment gets its own subcomponent rather than a shared one.
    this.codeActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent.Builder get() {
        return new CodeActivitySubcomponentBuilder();
      }
    };

    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };

    this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };

    this.participantGroupsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent.Builder get() {
        return new ParticipantGroupsActivitySubcomponentBuilder();
      }
    };

    this.participantsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent.Builder get() {
        return new ParticipantsActivitySubcomponentBuilder();
      }
    };

    this.participantDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent.Builder get() {
        return new ParticipantDetailsActivitySubcomponentBuilder();
      }
    };

    this.programActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent.Builder get() {
        return new ProgramActivitySubcomponentBuilder();
      }
    };

    this.favoritesActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent.Builder get() {
        return new FavoritesActivitySubcomponentBuilder();
      }
    };

    this.programDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent.Builder get() {
        return new ProgramDetailsActivitySubcomponentBuilder();
      }
    };

    this.aboutActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent.Builder get() {
        return new AboutActivitySubcomponentBuilder();
      }
    };

    this.newsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent.Builder get() {
        return new NewsActivitySubcomponentBuilder();
      }
    };

    this.newsDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent.Builder get() {
        return new NewsDetailsActivitySubcomponentBuilder();
      }
    };

    this.roadActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent.Builder get() {
        return new RoadActivitySubcomponentBuilder();
      }
    };

    this.roadDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent.Builder get() {
        return new RoadDetailsActivitySubcomponentBuilder();
      }
    };

    this.galleryActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent.Builder get() {
        return new GalleryActivitySubcomponentBuilder();
      }
    };

    this.genericActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent.Builder get() {
        return new GenericActivitySubcomponentBuilder();
      }
    };

    this.genericItemActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent.Builder get() {
        return new GenericItemActivitySubcomponentBuilder();
      }
    };

    this.photoViewerActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Builder get() {
        return new PhotoViewerActivitySubcomponentBuilder();
      }
    };

    this.signPhoneActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent.Builder get() {
        return new SignPhoneActivitySubcomponentBuilder();
      }
    };

    this.sectionsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent.Builder get() {
        return new SectionsActivitySubcomponentBuilder();
      }
    };

    this.sectionInformationActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent.Builder get() {
        return new SectionInformationActivitySubcomponentBuilder();
      }
    };

    this.userActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindUserActivity.UserActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindUserActivity.UserActivitySubcomponent.Builder get() {
        return new UserActivitySubcomponentBuilder();
      }
    };

    this.galleryAddImageActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent.Builder get() {
        return new GalleryAddImageActivitySubcomponentBuilder();
      }
    };

    this.galleryViewImageActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent.Builder get() {
        return new GalleryViewImageActivitySubcomponentBuilder();
      }
    };

    this.qrReaderActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.Builder get() {
        return new QrReaderActivitySubcomponentBuilder();
      }
    };

    this.availableEventsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent.Builder get() {
        return new AvailableEventsActivitySubcomponentBuilder();
      }
    };

    this.webContentActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent.Builder get() {
        return new WebContentActivitySubcomponentBuilder();
      }
    };

    this.customPageActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent.Builder get() {
          return new CustomPageActivitySubcomponentBuilder();
      }
    };

    this.questionOrAnswerActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent.Builder get() {
          return new QuestionOrAnswerActivitySubcomponentBuilder();
      }
    };

    this.chatsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent.Builder get() {
        return new ChatsActivitySubcomponentBuilder();
      }
    };

    this.chatDialogActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent.Builder get() {
          return new ChatDialogActivitySubcomponentBuilder();
      }
    };

    // Service subcomponents are wired the same way as the activity ones. They are reached only
    // through the Service map above.
    this.appFirebaseMessagingServiceSubcomponentBuilderProvider = new Provider<FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Builder>() {
        @Override
      public FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Builder get() {
        return new AppFirebaseMessagingServiceSubcomponentBuilder();
      }
    };

    this.appFirebaseInstanceIDServiceSubcomponentBuilderProvider = new Provider<FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent.Builder>() {
        @Override
      public FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent.Builder get() {
        return new AppFirebaseInstanceIDServiceSubcomponentBuilder();
      }
    };

    this.syncFirebaseFcmTokenJobServiceSubcomponentBuilderProvider = new Provider<FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent.Builder>() {
        @Override
      public FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent.Builder get() {
        return new SyncFirebaseFcmTokenJobServiceSubcomponentBuilder();
      }
    };

    this.chatServiceSubcomponentBuilderProvider = new Provider<ChatModule_BindChatService.ChatServiceSubcomponent.Builder>() {
        @Override
      public ChatModule_BindChatService.ChatServiceSubcomponent.Builder get() {
        return new ChatServiceSubcomponentBuilder();
      }
    };

    // Fragment subcomponent builders, reached only through the support Fragment map.
    this.enterPhoneFragmentSubcomponentBuilderProvider = new Provider<ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent.Builder get() {
        return new EnterPhoneFragmentSubcomponentBuilder();
      }
    };

    this.enterCodeFragmentSubcomponentBuilderProvider = new Provider<ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent.Builder get() {
        return new EnterCodeFragmentSubcomponentBuilder();
      }
    };

    // The Application passed to the component builder becomes a fixed instance binding. It must be
    // set before build, because InstanceFactory.create refuses null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Context is derived from the Application once and cached. Most of the graph below depends on
    // it, so it is assigned early.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    this.provideAppSettingsServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppSettingsServiceFactory.create(builder.appModule, provideContextProvider));
    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            AppModule_ProvideImageLoaderFactory.create(
                builder.appModule, provideContextProvider, provideAppSettingsServiceProvider));
    // Placeholder that breaks a dependency cycle. Retrofit needs AuthorizationService, and
    // AuthorizationService, through ApiService, needs Retrofit. The real provider is plugged in
    // after both exist. Calling get() on it before setDelegatedProvider throws.
    this.provideAuthorizationServiceProvider = new DelegateFactory<>();
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
    this.provideLoggerProvider =
        DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(builder.appModule));
    this.provideNavigationServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideNavigationServiceFactory.create(
                builder.appModule, provideContextProvider, provideLoggerProvider));
    // Second cycle placeholder. Retrofit takes an ApiService provider while ApiService is built
    // from Retrofit. Retrofit receives this delegate now, and the delegate is pointed at the real
    // provider right after.
    this.provideApiServiceProvider = new DelegateFactory<>();
    // Retrofit captures both placeholders, not the final providers. It may hold them but must not
    // call get() on them while being created, or the cycle would re-enter itself.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule,
                provideAppSettingsServiceProvider,
                provideAuthorizationServiceProvider,
                provideGsonProvider,
                provideNavigationServiceProvider,
                provideApiServiceProvider));
    // The delegate reference is kept before the field is overwritten. Retrofit holds that same
    // delegate object and must see it filled in.
    DelegateFactory<ApiService> provideApiServiceProviderDelegateFactory =
        (DelegateFactory<ApiService>) provideApiServiceProvider;
    // From here on the field holds the cached real provider. Bindings created below get it
    // directly, while Retrofit reaches the same singleton through the delegate.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiServiceFactory.create(builder.netModule, provideRetrofitProvider));
    // Closes the ApiService cycle. After this line a get() through the delegate returns the same
    // cached ApiService as the field does.
    provideApiServiceProviderDelegateFactory.setDelegatedProvider(provideApiServiceProvider);
    this.provideDatabaseServiceProvider =
        DoubleCheck.provider(DataModule_ProvideDatabaseServiceFactory.create(builder.dataModule, provideContextProvider));
    this.provideEventDaoProvider =
        DoubleCheck.provider(DataModule_ProvideEventDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    this.provideEventCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideEventCacheFactory.create(
                builder.dataModule, provideEventDaoProvider, provideLoggerProvider, provideGsonProvider));
    // Receives the real ApiService provider, because the field was replaced above.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideUserRepositoryFactory.create(
                builder.dataModule,
                provideContextProvider,
                provideLoggerProvider,
                provideApiServiceProvider,
                provideGsonProvider));
    // Same pattern as ApiService: keep the placeholder Retrofit already captured before replacing
    // the field.
    DelegateFactory<AuthorizationService> provideAuthorizationServiceProviderDelegateFactory =
        (DelegateFactory<AuthorizationService>) provideAuthorizationServiceProvider;
    // AuthorizationService needs ApiService, event cache, user repository and navigation. All of
    // them are assigned above this line, which is why it sits this late in the sequence.
    this.provideAuthorizationServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthorizationServiceFactory.create(
                builder.appModule,
                provideContextProvider,
                provideApiServiceProvider,
                provideEventCacheProvider,
                provideLoggerProvider,
                provideUserRepositoryProvider,
                provideNavigationServiceProvider));
    // Closes the AuthorizationService cycle. Retrofit, through the delegate, and every later
    // binding now share one AuthorizationService instance.
    provideAuthorizationServiceProviderDelegateFactory.setDelegatedProvider(
        provideAuthorizationServiceProvider);
    this.provideFavoritesProvider =
        DoubleCheck.provider(
            AppModule_ProvideFavoritesFactory.create(
                builder.appModule,
                provideContextProvider,
                provideApiServiceProvider,
                provideLoggerProvider,
                provideGsonProvider));
    // Event, sections, program and chat repositories all take the same set of inputs: API, their
    // own cache, logger, authorization and settings. Each is cached per component.
    this.provideEventRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideEventRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideEventCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    this.provideAvailableEventsDaoProvider =
        DoubleCheck.provider(DataModule_ProvideAvailableEventsDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    this.provideAvailableEventsCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideAvailableEventsCacheFactory.create(
                builder.dataModule, provideAvailableEventsDaoProvider, provideLoggerProvider, provideGsonProvider));
    this.provideAvailableEventsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideAvailableEventsRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideAvailableEventsCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    this.provideMarkdownV3ConfigProvider =
        DoubleCheck.provider(
            AppModule_ProvideMarkdownV3ConfigFactory.create(
                builder.appModule,
                provideContextProvider,
                provideAuthorizationServiceProvider,
                provideNavigationServiceProvider));
    this.provideLikesProvider =
        DoubleCheck.provider(
            AppModule_ProvideLikesFactory.create(
                builder.appModule, provideContextProvider, provideApiServiceProvider, provideLoggerProvider));
    this.provideCommentsProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommentsFactory.create(
                builder.appModule, provideContextProvider, provideApiServiceProvider, provideLoggerProvider));
    this.provideQuestionOrAnswerProvider =
        DoubleCheck.provider(
            AppModule_ProvideQuestionOrAnswerFactory.create(
                builder.appModule, provideApiServiceProvider, provideLoggerProvider));
    // Aggregates most app-level services into one object. It must come after every provider it
    // takes, including markdown config, likes, comments, favorites and the question/answer binding
    // from AppModule.
    this.provideAppServicesProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppServicesFactory.create(
                builder.appModule,
                provideNavigationServiceProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider,
                provideApiServiceProvider,
                provideMarkdownV3ConfigProvider,
                provideLikesProvider,
                provideCommentsProvider,
                provideFavoritesProvider,
                provideQuestionOrAnswerProvider));
    // Depends on AppServices, so it cannot be moved above the aggregate.
    this.provideResentEventsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideResentEventsRepositoryFactory.create(
                builder.dataModule, provideContextProvider, provideAppServicesProvider, provideGsonProvider));
    this.providePreferencesProvider =
        DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(builder.appModule, provideContextProvider));
    // Push notifications take the preferences binding assigned just above.
    this.providePushNotificationServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvidePushNotificationServiceFactory.create(
                builder.appModule,
                provideContextProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideNavigationServiceProvider,
                provideGsonProvider,
                providePreferencesProvider));
    this.provideProgramOrSectionDaoProvider =
        DoubleCheck.provider(
            DataModule_ProvideProgramOrSectionDaoFactory.create(
                builder.dataModule, provideDatabaseServiceProvider));
    this.provideProgramOrSectionCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideProgramOrSectionCacheFactory.create(
                builder.dataModule,
                provideProgramOrSectionDaoProvider,
                provideGsonProvider,
                provideLoggerProvider));
    this.provideProgramOrSectionRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideProgramOrSectionRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideProgramOrSectionCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    this.provideFavoritesDaoProvider =
        DoubleCheck.provider(DataModule_ProvideFavoritesDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    this.provideFavoritesCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideFavoritesCacheFactory.create(
                builder.dataModule, provideFavoritesDaoProvider, provideLoggerProvider, provideGsonProvider));
    // Favorites repository takes the event repository and AppServices. Both must already be
    // assigned.
    this.provideFavoritesRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideFavoritesRepositoryFactory.create(
                builder.dataModule,
                provideFavoritesCacheProvider,
                provideEventRepositoryProvider,
                provideLoggerProvider,
                provideAppServicesProvider));
    // Shares the program/section cache with the program and sections repositories, so all three
    // read and write through one cache instance.
    this.provideProgramDetailsOrSectionDetailsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideProgramDetailsOrSectionDetailsRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideProgramOrSectionCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    this.provideQuestionDaoProvider = DoubleCheck.provider(DataModule_ProvideQuestionDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    this.provideQuestionCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideQuestionCacheFactory.create(
                builder.dataModule, provideQuestionDaoProvider, provideGsonProvider, provideLoggerProvider));
    // A separate binding from the AppModule question/answer provider. This one comes from
    // DataModule and is backed by the question cache. The two are not interchangeable.
    this.provideQuestionOrAnswerProvider2 =
        DoubleCheck.provider(
            DataModule_ProvideQuestionOrAnswerFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideQuestionCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    // Has no dependencies besides the module, but is still cached so all markdown rendering shares
    // one processor.
    this.markdownImageProcessorProvider =
        DoubleCheck.provider(AppModule_MarkdownImageProcessorFactory.create(builder.appModule));
    this.provideCommentDaoProvider =
        DoubleCheck.provider(DataModule_ProvideCommentDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    this.provideCommentsCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideCommentsCacheFactory.create(
                builder.dataModule, provideCommentDaoProvider, provideGsonProvider, provideLoggerProvider));
    // Comments and news repositories also take the likes provider. News additionally takes
    // favorites. Those must stay assigned above.
    this.provideCommentsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideCommentsRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideCommentsCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider,
                provideLikesProvider,
                provideContextProvider));
    this.provideNewsDaoProvider = DoubleCheck.provider(DataModule_ProvideNewsDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    this.provideNewsCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideNewsCacheFactory.create(
                builder.dataModule, provideNewsDaoProvider, provideGsonProvider, provideLoggerProvider));
    this.provideNewsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideNewsRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideNewsCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider,
                provideLikesProvider,
                provideFavoritesProvider,
                provideContextProvider));
    this.provideGalleryDaoProvider =
        DoubleCheck.provider(DataModule_ProvideGalleryDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // Unlike the other caches, the gallery cache takes no logger.
    this.provideGalleryCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideGalleryCacheFactory.create(
                builder.dataModule, provideGalleryDaoProvider, provideGsonProvider));
    this.provideGalleryRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideGalleryRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideGalleryCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider,
                provideContextProvider));
    // Reuses the program/section cache instead of a sections-specific one.
    this.provideSectionsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideSectionsRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideProgramOrSectionCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    // Built from AppServices, so it must come after that aggregate.
    this.provideCheckTokenLifeProvider =
        DoubleCheck.provider(AppModule_ProvideCheckTokenLifeFactory.create(builder.appModule, provideAppServicesProvider));
    this.provideChatDialogDaoProvider =
        DoubleCheck.provider(DataModule_ProvideChatDialogDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    this.provideChatDialogCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideChatDialogCacheFactory.create(
                builder.dataModule, provideChatDialogDaoProvider, provideGsonProvider, provideLoggerProvider));
    this.provideChatDialogRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideChatDialogRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideChatDialogCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    this.provideChatMessageDaoProvider =
        DoubleCheck.provider(DataModule_ProvideChatMessageDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    this.provideChatMessageCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideChatMessageCacheFactory.create(
                builder.dataModule, provideChatMessageDaoProvider, provideGsonProvider, provideLoggerProvider));
    // Backed by the chat message cache. The chat dialog cache is wired only into the dialog
    // repository above.
    this.provideChatsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideChatsRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideChatMessageCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider,
                providePreferencesProvider));
    // Last binding. It needs authorization and API, which are both final by now.
    this.provideFirebaseTokenRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideFirebaseTokenRepositoryFactory.create(
                builder.dataModule,
                provideContextProvider,
                provideLoggerProvider,
                provideApiServiceProvider,
                provideAuthorizationServiceProvider));
  }

}

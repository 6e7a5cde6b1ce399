package ru.melrovio.csis.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.about.AboutActivity;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity;
import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity;
import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import ru.melrovio.csis.ui.screens.generic.GenericActivity;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity;
import ru.melrovio.csis.ui.screens.main.MainActivity;
import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity;
import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;
import ru.melrovio.csis.ui.screens.qr.QrReaderActivity;
import ru.melrovio.csis.ui.screens.road.RoadActivity;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity;
import ru.melrovio.csis.ui.screens.sections.SectionsActivity;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity;
import ru.melrovio.csis.ui.screens.splash.SplashActivity;
import ru.melrovio.csis.ui.screens.user.UserActivity;
import ru.melrovio.csis.ui.screens.webContent.WebContentActivity;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.cache.AvailableEventsCache;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao.AvailableEventsDao;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.ChatDialogRepository;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.cache.ChatDialogCache;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao.ChatDialogDao;
import ru.melrovio.sharedlibrary.data.repositories.chats.ChatsRepository;
import ru.melrovio.sharedlibrary.data.repositories.chats.cache.ChatsCache;
import ru.melrovio.sharedlibrary.data.repositories.chats.dao.ChatsDao;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.comments.cache.CommentsCache;
import ru.melrovio.sharedlibrary.data.repositories.comments.dao.CommentDao;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCache;
import ru.melrovio.sharedlibrary.data.repositories.events.dao.EventDao;
import ru.melrovio.sharedlibrary.data.repositories.favorites.FavoritesRepository;
import ru.melrovio.sharedlibrary.data.repositories.favorites.cache.FavoritesCache;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesDao;
import ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken.FirebaseFcmTokenRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.cache.GalleryCache;
import ru.melrovio.sharedlibrary.data.repositories.gallery.dao.GalleryDao;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.data.repositories.news.cache.NewsCache;
import ru.melrovio.sharedlibrary.data.repositories.news.dao.NewsDao;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCache;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao.ProgramOrSectionDao;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails.ProgramDetailsOrSectionDetailsRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs.ProgramOrSectionRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections.SectionsRepository;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.QuestionOrAnswerRepository;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.cache.QuestionOrAnswerCache;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao.QuestionOrAnswerDao;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.comments.Comments;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;
import ru.melrovio.sharedlibrary.services.questionsOrAnswer.QuestionsOrAnswerServices;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;
import ru.melrovio.sharedlibrary.utils.TokenChecker;

public final class DaggerAppComponent implements AppComponent {

  private Provider<Application> applicationProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<PreferenceDB> providePreferencesProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<QuestionsOrAnswerServices> provideQuestionOrAnswerProvider;

  private Provider<TokenChecker> provideCheckTokenLifeProvider;

  private Provider<Comments> provideCommentsProvider;

  private Provider<AppSettingsService> provideAppSettingsServiceProvider;

  private Provider<DatabaseService> provideDatabaseServiceProvider;

  private Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  private Provider<Likes> provideLikesProvider;

  private Provider<CommentsCache> provideCommentsCacheProvider;

  private Provider<CommentDao> provideCommentDaoProvider;

  private Provider<CommentsRepository> provideCommentsRepositoryProvider;

  private Provider<AvailableEventsCache> provideAvailableEventsCacheProvider;

  private Provider<AvailableEventsDao> provideAvailableEventsDaoProvider;

  private Provider<AvailableEventsRepository> provideAvailableEventsRepositoryProvider;

  private Provider<ChatsCache> provideChatDialogCacheProvider;

  private Provider<ChatsDao> provideChatDialogDaoProvider;

  private Provider<ChatsRepository> provideChatDialogRepositoryProvider;

  private Provider<ChatDialogCache> provideChatMessageCacheProvider;

  private Provider<ChatDialogDao> provideChatMessageDaoProvider;

  private Provider<ChatDialogRepository> provideChatsRepositoryProvider;

  private Provider<EventCache> provideEventCacheProvider;

  private Provider<EventDao> provideEventDaoProvider;

  private Provider<EventRepository> provideEventRepositoryProvider;

  private Provider<FavoritesCache> provideFavoritesCacheProvider;

  private Provider<FavoritesDao> provideFavoritesDaoProvider;

  private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;

  private Provider<Favorites> provideFavoritesProvider;

  private Provider<NewsCache> provideNewsCacheProvider;

  private Provider<NewsDao> provideNewsDaoProvider;

  private Provider<NewsRepository> provideNewsRepositoryProvider;

  private Provider<QuestionOrAnswerCache> provideQuestionCacheProvider;

  private Provider<QuestionOrAnswerDao> provideQuestionDaoProvider;

  private Provider<QuestionOrAnswerRepository> provideQuestionOrAnswerProvider2;

  private Provider<FirebaseFcmTokenRepository> provideFirebaseTokenRepositoryProvider;

  private Provider<GalleryCache> provideGalleryCacheProvider;

  private Provider<GalleryDao> provideGalleryDaoProvider;

  private Provider<GalleryRepository> provideGalleryRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<PushNotificationsService> providePushNotificationServiceProvider;

  private Provider<MarkdownV3Config> provideMarkdownV3ConfigProvider;

  private Provider<ResentEventsRepository> provideResentEventsRepositoryProvider;

  private Provider<NavigationService> provideNavigationServiceProvider;

  private Provider<ProgramOrSectionCache> provideProgramOrSectionCacheProvider;

  private Provider<ProgramOrSectionDao> provideProgramOrSectionDaoProvider;

  private Provider<ProgramOrSectionRepository> provideProgramOrSectionRepositoryProvider;

  private Provider<SectionsRepository> provideSectionsRepositoryProvider;

  private Provider<ProgramDetailsOrSectionDetailsRepository> provideProgramDetailsOrSectionDetailsRepositoryProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<AppServices> provideAppServicesProvider;

  private Provider<FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent.Builder> syncFirebaseFcmTokenJobServiceSubcomponentBuilderProvider;

  private Provider<FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent.Builder> appFirebaseInstanceIDServiceSubcomponentBuilderProvider;

  private Provider<FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Builder> appFirebaseMessagingServiceSubcomponentBuilderProvider;

  private Provider<ChatModule_BindChatService.ChatServiceSubcomponent.Builder> chatServiceSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent.Builder> programDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent.Builder> roadActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent.Builder> roadDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent.Builder> codeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent.Builder> enterPhoneFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent.Builder> enterCodeFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent.Builder> programActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent.Builder> participantDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent.Builder> participantGroupsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent.Builder> participantsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent.Builder> favoritesActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent.Builder> newsDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent.Builder> newsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindUserActivity.UserActivitySubcomponent.Builder> userActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent.Builder> sectionsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent.Builder> signPhoneActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent.Builder> sectionInformationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Builder> photoViewerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent.Builder> genericItemActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent.Builder> genericActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent.Builder> galleryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent.Builder> galleryAddImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent.Builder> galleryViewImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.Builder> qrReaderActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent.Builder> availableEventsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent.Builder> webContentActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent.Builder> customPageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent.Builder> questionOrAnswerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent.Builder> chatsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent.Builder> chatDialogActivitySubcomponentBuilderProvider;

  /**
   * The only constructor is private, so every instance comes through Builder.build(), which has
   * already checked that an Application was supplied and filled in any missing modules. All
   * provider fields are assigned by initialize before the component is handed out.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The returned builder accepts the Application and
   * produces the component; calling build() without first passing an Application throws
   * IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each Activity class to the provider of its subcomponent builder. The raw (Provider) casts
   * are needed because each field is typed with its own subcomponent Builder, while the map value
   * is typed as a Provider of AndroidInjector.Factory; Java generics do not allow that conversion
   * directly. An Activity class missing from this map has no injector, so injecting it through the
   * dispatching injector fails at runtime.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so each
    // Activity class may appear only once. Both the class and the provider must be non-null,
    // because ImmutableMap rejects null keys and values. Because the map is rebuilt on every call,
    // each dispatching injector gets its own copy.
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builder()
        .put(CodeActivity.class, (Provider) codeActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(ParticipantGroupsActivity.class, (Provider) participantGroupsActivitySubcomponentBuilderProvider)
        .put(ParticipantsActivity.class, (Provider) participantsActivitySubcomponentBuilderProvider)
        .put(ParticipantDetailsActivity.class, (Provider) participantDetailsActivitySubcomponentBuilderProvider)
        .put(ProgramActivity.class, (Provider) programActivitySubcomponentBuilderProvider)
        .put(FavoritesActivity.class, (Provider) favoritesActivitySubcomponentBuilderProvider)
        .put(ProgramDetailsActivity.class, (Provider) programDetailsActivitySubcomponentBuilderProvider)
        .put(AboutActivity.class, (Provider) aboutActivitySubcomponentBuilderProvider)
        .put(NewsActivity.class, (Provider) newsActivitySubcomponentBuilderProvider)
        .put(NewsDetailsActivity.class, (Provider) newsDetailsActivitySubcomponentBuilderProvider)
        .put(RoadActivity.class, (Provider) roadActivitySubcomponentBuilderProvider)
        .put(RoadDetailsActivity.class, (Provider) roadDetailsActivitySubcomponentBuilderProvider)
        .put(GalleryActivity.class, (Provider) galleryActivitySubcomponentBuilderProvider)
        .put(GenericActivity.class, (Provider) genericActivitySubcomponentBuilderProvider)
        .put(GenericItemActivity.class, (Provider) genericItemActivitySubcomponentBuilderProvider)
        .put(PhotoViewerActivity.class, (Provider) photoViewerActivitySubcomponentBuilderProvider)
        .put(SignPhoneActivity.class, (Provider) signPhoneActivitySubcomponentBuilderProvider)
        .put(SectionsActivity.class, (Provider) sectionsActivitySubcomponentBuilderProvider)
        .put(SectionInformationActivity.class, (Provider) sectionInformationActivitySubcomponentBuilderProvider)
        .put(UserActivity.class, (Provider) userActivitySubcomponentBuilderProvider)
        .put(GalleryAddImageActivity.class, (Provider) galleryAddImageActivitySubcomponentBuilderProvider)
        .put(GalleryViewImageActivity.class, (Provider) galleryViewImageActivitySubcomponentBuilderProvider)
        .put(QrReaderActivity.class, (Provider) qrReaderActivitySubcomponentBuilderProvider)
        .put(AvailableEventsActivity.class, (Provider) availableEventsActivitySubcomponentBuilderProvider)
        .put(WebContentActivity.class, (Provider) webContentActivitySubcomponentBuilderProvider)
        .put(CustomPageActivity.class, (Provider) customPageActivitySubcomponentBuilderProvider)
        .put(QuestionOrAnswerActivity.class, (Provider) questionOrAnswerActivitySubcomponentBuilderProvider)
        .put(ChatsActivity.class, (Provider) chatsActivitySubcomponentBuilderProvider)
        .put(ChatDialogActivity.class, (Provider) chatDialogActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a DispatchingAndroidInjector, which looks up the injected object's
   * exact class in the map and uses the matching subcomponent factory. Only the Activity classes
   * listed in getMapOfClassOfAndProviderOfFactoryOf can be dispatched; the fragment, service and
   * other subcomponent builders held in fields are not part of this map.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Collects the three modules and the Application before the component is created. Only the
   * Application is required. The modules have no-argument defaults, so build() supplies fresh
   * instances when none were set.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private NetModule netModule;

    private DataModule dataModule;

    private Application application;

    /**
     * Fills in the modules before the Application check, but the check still runs before the
     * component is created. A missing Application therefore fails here, instead of surfacing later
     * as a null when the providers are first used.
     */
    @Override
    public AppComponent build() {
      // A module left unset gets a new default instance. Setting it to null has the same effect,
      // so null can never reach the component.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // The Application has no default and must come from the caller. The error message names the
      // Application class so the missing binding is clear.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the component, which reads its fields during initialize. The
      // builder should not be reused after build(), since the component depends on its state at
      // this point.
      return new DaggerAppComponent(this);
    }

    /**
     * Sets the Application that becomes the root object for the graph, exposed through
     * applicationProvider. Preconditions.checkNotNull throws NullPointerException immediately on
     * null, so a null argument fails at this call rather than in build().
     */
    @Override
    public Builder application(Application application) {
      // Stores the argument only after it passes the null check, so the application field holds
      // either nothing or a non-null value.
      this.application = Preconditions.checkNotNull(application);
      // Returns this builder so calls can be chained before build().
      return this;
    }
  }
}

/*
 * Builds the app-wide object graph and hands it to Android framework objects as they are created.
 * Builder.build() checks that an Application was given and calls initialize(), which only wires
 * providers together; shared objects such as settings, logger, API client, caches and repositories
 * are made on the first get() and reused after that. The framework reaches the graph through
 * DispatchingAndroidInjector instances keyed by class. Each entry yields a new subcomponent
 * builder, whose Impl sets the target's fields in inject() and builds a new presenter every time.
 * Activity, fragment and service subcomponents all read the outer component's shared providers, so
 * the order of assignments in initialize() is what keeps each provider non-null when a later
 * factory captures it.
 */
package ru.melrovio.csis.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.melrovio.csis.App;
import ru.melrovio.csis.App_MembersInjector;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseFragment_MembersInjector;
import ru.melrovio.csis.ui.screens.about.AboutActivity;
import ru.melrovio.csis.ui.screens.about.AboutActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.about.AboutPresenter;
import ru.melrovio.csis.ui.screens.about.di.AboutActivityModule;
import ru.melrovio.csis.ui.screens.about.di.AboutActivityModule_ProvideMainPresenterFactory;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerPresenter;
import ru.melrovio.csis.ui.screens.askQuestion.di.QuestionOrAnswerActivityModule;
import ru.melrovio.csis.ui.screens.askQuestion.di.QuestionOrAnswerActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsPresenter;
import ru.melrovio.csis.ui.screens.availableEvents.di.AvailableEventsActivityModule;
import ru.melrovio.csis.ui.screens.availableEvents.di.AvailableEventsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogPresenter;
import ru.melrovio.csis.ui.screens.chatDialog.di.ChatDialogActivityModule;
import ru.melrovio.csis.ui.screens.chatDialog.di.ChatDialogActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.csis.ui.screens.chats.ChatsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.chats.ChatsPresenter;
import ru.melrovio.csis.ui.screens.chats.di.ChatsActivityModule;
import ru.melrovio.csis.ui.screens.chats.di.ChatsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.csis.ui.screens.code.CodePresenter;
import ru.melrovio.csis.ui.screens.code.di.CodeActivityModule;
import ru.melrovio.csis.ui.screens.code.di.CodeActivityModule_ProvideMainPresenterFactory;
import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity;
import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.customPage.CustomPagePresenter;
import ru.melrovio.csis.ui.screens.customPage.di.CustomPageActivityModule;
import ru.melrovio.csis.ui.screens.customPage.di.CustomPageActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity;
import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.favorites.FavoritesPresenter;
import ru.melrovio.csis.ui.screens.favorites.di.FavoritesActivityModule;
import ru.melrovio.csis.ui.screens.favorites.di.FavoritesActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.gallery.GalleryActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.gallery.GalleryPresenter;
import ru.melrovio.csis.ui.screens.gallery.di.GalleryActivityModule;
import ru.melrovio.csis.ui.screens.gallery.di.GalleryActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImagePresenter;
import ru.melrovio.csis.ui.screens.galleryAddImage.di.GalleryAddImageActivityModule;
import ru.melrovio.csis.ui.screens.galleryAddImage.di.GalleryAddImageActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImagePresenter;
import ru.melrovio.csis.ui.screens.galleryViewImage.di.GalleryViewImageActivityModule;
import ru.melrovio.csis.ui.screens.galleryViewImage.di.GalleryViewImageActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.generic.GenericActivity;
import ru.melrovio.csis.ui.screens.generic.GenericActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.generic.GenericPresenter;
import ru.melrovio.csis.ui.screens.generic.di.GenericActivityModule;
import ru.melrovio.csis.ui.screens.generic.di.GenericActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemPresenter;
import ru.melrovio.csis.ui.screens.genericItem.di.GenericItemActivityModule;
import ru.melrovio.csis.ui.screens.genericItem.di.GenericItemActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.main.MainActivity;
import ru.melrovio.csis.ui.screens.main.MainActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.main.MainPresenter;
import ru.melrovio.csis.ui.screens.main.di.MainActivityModule;
import ru.melrovio.csis.ui.screens.main.di.MainActivityModule_ProvideMainPresenterFactory;
import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.news.NewsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.news.NewsPresenter;
import ru.melrovio.csis.ui.screens.news.di.NewsActivityModule;
import ru.melrovio.csis.ui.screens.news.di.NewsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsPresenter;
import ru.melrovio.csis.ui.screens.newsDetails.di.NewsDetailsActivityModule;
import ru.melrovio.csis.ui.screens.newsDetails.di.NewsDetailsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsPresenter;
import ru.melrovio.csis.ui.screens.participantDetails.di.ParticipantDetailsActivityModule;
import ru.melrovio.csis.ui.screens.participantDetails.di.ParticipantDetailsActivityModule_ProvideMainPresenterFactory;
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
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerPresenter;
import ru.melrovio.csis.ui.screens.photoViewer.di.PhotoViewerActivityModule;
import ru.melrovio.csis.ui.screens.photoViewer.di.PhotoViewerActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.program.ProgramActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.program.ProgramPresenter;
import ru.melrovio.csis.ui.screens.program.di.ProgramActivityModule;
import ru.melrovio.csis.ui.screens.program.di.ProgramActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsPresenter;
import ru.melrovio.csis.ui.screens.programDetails.di.ProgramDetailsActivityModule;
import ru.melrovio.csis.ui.screens.programDetails.di.ProgramDetailsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.qr.QrReaderActivity;
import ru.melrovio.csis.ui.screens.qr.QrReaderPresenter;
import ru.melrovio.csis.ui.screens.qr.di.QrReaderActivityModule;
import ru.melrovio.csis.ui.screens.qr.di.QrReaderActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.road.RoadActivity;
import ru.melrovio.csis.ui.screens.road.RoadActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.road.RoadPresenter;
import ru.melrovio.csis.ui.screens.road.di.RoadActivityModule;
import ru.melrovio.csis.ui.screens.road.di.RoadActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsPresenter;
import ru.melrovio.csis.ui.screens.roadDetails.di.RoadDetailsActivityModule;
import ru.melrovio.csis.ui.screens.roadDetails.di.RoadDetailsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationPresenter;
import ru.melrovio.csis.ui.screens.sectionInformation.di.SectionsInformationActivityModule;
import ru.melrovio.csis.ui.screens.sectionInformation.di.SectionsInformationActivityModule_ProvideMainPresenterFactory;
import ru.melrovio.csis.ui.screens.sections.SectionsActivity;
import ru.melrovio.csis.ui.screens.sections.SectionsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.sections.SectionsPresenter;
import ru.melrovio.csis.ui.screens.sections.di.SectionsActivityModule;
import ru.melrovio.csis.ui.screens.sections.di.SectionsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.signPhone.SignPhonePresenter;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvideEnterCodePresenterFactory;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvideEnterCodeViewFactory;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvideEnterPhonePresenterFactory;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvideEnterPhoneViewFactory;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodePresenter;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeView;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhonePresenter;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneView;
import ru.melrovio.csis.ui.screens.splash.SplashActivity;
import ru.melrovio.csis.ui.screens.splash.SplashActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.splash.SplashPresenter;
import ru.melrovio.csis.ui.screens.splash.di.SplashActivityModule;
import ru.melrovio.csis.ui.screens.splash.di.SplashActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.user.UserActivity;
import ru.melrovio.csis.ui.screens.user.UserActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.user.UserPresenter;
import ru.melrovio.csis.ui.screens.user.di.UserActivityModule;
import ru.melrovio.csis.ui.screens.user.di.UserActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.webContent.WebContentActivity;
import ru.melrovio.csis.ui.screens.webContent.WebContentPresenter;
import ru.melrovio.csis.ui.screens.webContent.di.WebContentActivityModule;
import ru.melrovio.csis.ui.screens.webContent.di.WebContentActivityModule_ProvidePresenterFactory;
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
import ru.melrovio.sharedlibrary.services.chat.ChatService;
import ru.melrovio.sharedlibrary.services.chat.ChatService_MembersInjector;
import ru.melrovio.sharedlibrary.services.comments.Comments;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseInstanceIDService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseInstanceIDService_MembersInjector;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseMessagingService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseMessagingService_MembersInjector;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.SyncFirebaseFcmTokenJobService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.SyncFirebaseFcmTokenJobService_MembersInjector;
import ru.melrovio.sharedlibrary.services.questionsOrAnswer.QuestionsOrAnswerServices;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;
import ru.melrovio.sharedlibrary.utils.TokenChecker;

/**
 * Root dependency graph for the app. Bindings wrapped in DoubleCheck are created at most once per
 * component instance and then shared by everything injected from it, so one component must live
 * for the whole application.
 *
 * <p>Unchecked warnings are suppressed for the whole component, so a raw or mismatched Provider type
 * on any of the fields below compiles silently and fails only at the cast site when get() is
 * called.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to the builder. It is the only input to provideContextProvider, so
   * every Context-dependent binding below traces back to it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Takes the ApiService and AuthorizationService through DelegateFactory placeholders. ApiService
   * is itself made from Retrofit, and AuthorizationService needs ApiService, so neither real
   * provider can exist yet when this one is created (see initialize()).
   */
  private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Starts as a DelegateFactory placeholder and is reassigned to the real cached provider later
     * in initialize(). Any factory created in between keeps the placeholder; here that is only
     * provideRetrofitProvider, and the placeholder forwards to the real provider once
     * setDelegatedProvider has run.
     */
    private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  /**
   * One PreferenceDB shared by the push notification service, the ChatDialogRepository, the
   * ChatDialog presenter, and the participant details, chats and chat dialog screens.
   */
  private Provider<PreferenceDB> providePreferencesProvider;

    /**
     * Derived from applicationProvider alone, so it is wired right after it. Most service, DAO and
     * repository bindings take it as an input.
     */
    private Provider<Context> provideContextProvider;

  /**
   * A single Gson, built from the net module with no other inputs, shared by Retrofit and by the
   * caches and repositories that take one.
   */
  private Provider<Gson> provideGsonProvider;

    /**
     * Built from the app module with no other inputs. Every activity receives it through
     * BaseActivity, and so do three of the four services; ChatService does not.
     */
    private Provider<Logger> provideLoggerProvider;

  /**
   * Holds QuestionsOrAnswerServices from the app module, and its only consumer in this component
   * is AppServices. provideQuestionOrAnswerProvider2 holds the QuestionOrAnswerRepository instead.
   */
  private Provider<QuestionsOrAnswerServices> provideQuestionOrAnswerProvider;

  /**
   * TokenChecker built from AppServices alone; the user screen's presenter is its only reader
   * here.
   */
  private Provider<TokenChecker> provideCheckTokenLifeProvider;

  /**
   * Comments service from the app module, fed only into AppServices. The comments repository is a
   * separate binding, provideCommentsRepositoryProvider.
   */
  private Provider<Comments> provideCommentsProvider;

  /**
   * Built from Context alone. The image loader, Retrofit, ChatService, PhotoViewerActivity and
   * many of the repositories take it, so it must be wired before all of them.
   */
  private Provider<AppSettingsService> provideAppSettingsServiceProvider;

  /**
   * The one DatabaseService from which each DAO provider below is built; it needs only Context.
   */
  private Provider<DatabaseService> provideDatabaseServiceProvider;

  /**
   * Takes only the app module. Every screen that receives provideMarkdownV3ConfigProvider also
   * receives this processor, in the same injection method.
   */
  private Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

    /**
     * Shared by AppServices and by the comments and news repositories, and injected straight into
     * the news details screen, so all of them see one Likes instance.
     */
    private Provider<Likes> provideLikesProvider;

  /**
   * Built from the CommentDao plus Gson and Logger; the comments repository is its only consumer
   * here.
   */
  private Provider<CommentsCache> provideCommentsCacheProvider;

  /**
   * Obtained from the shared DatabaseService; only the comments cache reads it.
   */
  private Provider<CommentDao> provideCommentDaoProvider;

    /**
     * End of the DAO, cache, repository chain for comments. The About, NewsDetails and
     * GalleryViewImage presenters all share this one repository.
     */
    private Provider<CommentsRepository> provideCommentsRepositoryProvider;

  /**
   * Wraps the available-events DAO with Logger and Gson; read only by the available-events
   * repository.
   */
  private Provider<AvailableEventsCache> provideAvailableEventsCacheProvider;

  /**
   * Obtained from the shared DatabaseService.
   */
  private Provider<AvailableEventsDao> provideAvailableEventsDaoProvider;

  /**
   * Read by the Code and AvailableEvents presenters, which therefore share one repository and one
   * cache.
   */
  private Provider<AvailableEventsRepository> provideAvailableEventsRepositoryProvider;

  /**
   * Holds the ChatsCache, built from the ChatsDao in provideChatDialogDaoProvider; it feeds the
   * ChatsRepository in provideChatDialogRepositoryProvider.
   */
  private Provider<ChatsCache> provideChatDialogCacheProvider;

  /**
   * Holds the ChatsDao, obtained from the shared DatabaseService.
   */
  private Provider<ChatsDao> provideChatDialogDaoProvider;

  /**
   * Holds the ChatsRepository; the ChatsActivity presenter is its only reader here.
   */
  private Provider<ChatsRepository> provideChatDialogRepositoryProvider;

  /**
   * Holds the ChatDialogCache, built from the ChatDialogDao in provideChatMessageDaoProvider.
   */
  private Provider<ChatDialogCache> provideChatMessageCacheProvider;

  /**
   * Holds the ChatDialogDao, obtained from the shared DatabaseService.
   */
  private Provider<ChatDialogDao> provideChatMessageDaoProvider;

  /**
   * Holds the ChatDialogRepository, which also takes PreferenceDB; the ChatDialogActivity
   * presenter is its reader.
   */
  private Provider<ChatDialogRepository> provideChatsRepositoryProvider;

  /**
   * Built from the EventDao with Logger and Gson. The AuthorizationService takes it too, so it is
   * wired before that service is finished.
   */
  private Provider<EventCache> provideEventCacheProvider;

  /**
   * Obtained from the shared DatabaseService; only the event cache reads it.
   */
  private Provider<EventDao> provideEventDaoProvider;

    /**
     * The repository read by most screen presenters here and by the favorites repository. It
     * receives the finished AuthorizationService provider, not the placeholder.
     */
    private Provider<EventRepository> provideEventRepositoryProvider;

  /**
   * Built from the FavoritesDao with Logger and Gson; only the favorites repository reads it.
   */
  private Provider<FavoritesCache> provideFavoritesCacheProvider;

  /**
   * Obtained from the shared DatabaseService.
   */
  private Provider<FavoritesDao> provideFavoritesDaoProvider;

  /**
   * FavoritesRepository, which also depends on the event repository and AppServices; only the
   * Favorites screen presenter reads it.
   */
  private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;

    /**
     * Favorites service from the app module, separate from FavoritesRepository. AppServices, the
     * news repository, the App and the news details screen share it.
     */
    private Provider<Favorites> provideFavoritesProvider;

  /**
   * Built from the NewsDao with Gson and Logger.
   */
  private Provider<NewsCache> provideNewsCacheProvider;

  /**
   * Obtained from the shared DatabaseService.
   */
  private Provider<NewsDao> provideNewsDaoProvider;

    /**
     * Read by the News and NewsDetails presenters, which share one instance; it also takes Likes,
     * Favorites and Context.
     */
    private Provider<NewsRepository> provideNewsRepositoryProvider;

  /**
   * Built from the QuestionOrAnswerDao with Gson and Logger.
   */
  private Provider<QuestionOrAnswerCache> provideQuestionCacheProvider;

  /**
   * Obtained from the shared DatabaseService.
   */
  private Provider<QuestionOrAnswerDao> provideQuestionDaoProvider;

  /**
   * Holds the QuestionOrAnswerRepository, read only by the ProgramDetails presenter.
   */
  private Provider<QuestionOrAnswerRepository> provideQuestionOrAnswerProvider2;

  /**
   * Holds the FirebaseFcmTokenRepository; only the instance-ID and token-sync services receive it.
   */
  private Provider<FirebaseFcmTokenRepository> provideFirebaseTokenRepositoryProvider;

  /**
   * Built from the GalleryDao and Gson; unlike the other caches it takes no Logger.
   */
  private Provider<GalleryCache> provideGalleryCacheProvider;

  /**
   * Obtained from the shared DatabaseService.
   */
  private Provider<GalleryDao> provideGalleryDaoProvider;

  /**
   * Shared by the Gallery, GalleryAddImage, GalleryViewImage and User presenters.
   */
  private Provider<GalleryRepository> provideGalleryRepositoryProvider;

  /**
   * Created after ApiService is finished and before AuthorizationService, which takes it as an
   * input. It is also passed to the User presenter.
   */
  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * Starts as a DelegateFactory placeholder, which Retrofit captures, and is then replaced by a
   * cached provider built from Retrofit. Every factory created after that replacement receives the
   * real provider.
   */
  private Provider<ApiService> provideApiServiceProvider;

    /**
     * Takes PreferenceDB among its inputs, so providePreferencesProvider is assigned just before
     * it. Splash, News, AvailableEvents and the messaging service receive it.
     */
    private Provider<PushNotificationsService> providePushNotificationServiceProvider;

    /**
     * Takes the AuthorizationService provider, so it is wired only after the AuthorizationService
     * cycle is closed. Markdown-rendering screens and AppServices receive it.
     */
    private Provider<MarkdownV3Config> provideMarkdownV3ConfigProvider;

  /**
   * Built from Context, AppServices and Gson, so it follows AppServices in initialize(). The Code
   * and AvailableEvents presenters read it.
   */
  private Provider<ResentEventsRepository> provideResentEventsRepositoryProvider;

    /**
     * Built from Context and Logger. Every activity receives it through BaseActivity, and
     * Retrofit, AuthorizationService and the push service take it too.
     */
    private Provider<NavigationService> provideNavigationServiceProvider;

  /**
   * One cache shared by three repositories: programs, sections and program or section details.
   */
  private Provider<ProgramOrSectionCache> provideProgramOrSectionCacheProvider;

  /**
   * Obtained from the shared DatabaseService; only the program or section cache reads it.
   */
  private Provider<ProgramOrSectionDao> provideProgramOrSectionDaoProvider;

  /**
   * Read only by the Program presenter.
   */
  private Provider<ProgramOrSectionRepository> provideProgramOrSectionRepositoryProvider;

  /**
   * Read only by the Sections presenter, over the same cache as the program repositories.
   */
  private Provider<SectionsRepository> provideSectionsRepositoryProvider;

  /**
   * Read only by the ProgramDetails presenter, over the shared program or section cache.
   */
  private Provider<ProgramDetailsOrSectionDetailsRepository> provideProgramDetailsOrSectionDetailsRepositoryProvider;

    /**
     * Built from Context and settings. Most activities receive it through BaseDataStateActivity,
     * and several also in a field of their own, where it is the same instance.
     */
    private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * Bundles ten providers from the app module. Almost every presenter takes it, so it is one of
   * the first objects created when a screen is injected.
   */
  private Provider<AppServices> provideAppServicesProvider;

  /**
   * Service-side builder providers, keyed by service class in
   * getMapOfClassOfAndProviderOfFactoryOf2. Like the activity ones, their get() returns a new
   * builder each time.
   */
  private Provider<FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent.Builder> syncFirebaseFcmTokenJobServiceSubcomponentBuilderProvider;

  private Provider<FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent.Builder> appFirebaseInstanceIDServiceSubcomponentBuilderProvider;

  private Provider<FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Builder> appFirebaseMessagingServiceSubcomponentBuilderProvider;

  private Provider<ChatModule_BindChatService.ChatServiceSubcomponent.Builder> chatServiceSubcomponentBuilderProvider;

  /**
   * Activity builder providers start here. Each one is keyed under its activity class in
   * getMapOfClassOfAndProviderOfFactoryOf, and each get() gives a new builder.
   */
  private Provider<ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent.Builder> programDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent.Builder> roadActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent.Builder> roadDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent.Builder> codeActivitySubcomponentBuilderProvider;

  /**
   * Support-fragment builder providers, keyed in getMapOfClassOfAndProviderOfFactoryOf3. That map
   * has only these two entries.
   */
  private Provider<ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent.Builder> enterPhoneFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent.Builder> enterCodeFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent.Builder> programActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent.Builder> participantDetailsActivitySubcomponentBuilderProvider;

  /**
   * Its type comes from ActivityBuilder_BindParticipantsActivity, yet the map keys it under
   * ParticipantGroupsActivity.
   */
  private Provider<ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent.Builder> participantGroupsActivitySubcomponentBuilderProvider;

  /**
   * Keyed under ParticipantsActivity, and its builder uses ParticipantsModule rather than
   * ParticipantsActivityModule.
   */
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
   * Private, so builder().build() is the only way to get an instance, and build() has already
   * rejected a missing Application.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Public entry point. The caller must pass an Application through application() before build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ImmutableMap on every call, with 31 activity classes. The dispatcher made from it
   * has no factory for an activity class left out here, so that class cannot be injected through
   * it.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Each raw (Provider) cast lets a provider of a concrete subcomponent builder fill a slot
    // typed as a provider of AndroidInjector.Factory. ImmutableMap.Builder.build() throws
    // IllegalArgumentException if the same class is put twice.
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
   * Activity dispatcher, handed to the application by both injectDaggerApplication and injectApp.
   * Each call makes a new dispatcher over a new map.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The map is empty, so this dispatcher has no factory for any BroadcastReceiver.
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
   * Framework (android.app) fragments: also an empty map. Each activity still receives this
   * dispatcher as its framework-fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of());
  }

  /**
   * Four entries: the three Firebase-related services and ChatService. ImmutableMap.of takes them
   * as alternating key, value arguments, so the order within each pair matters.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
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
   * Service dispatcher, set on the application by both injection paths; each call builds a new
   * map.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Empty map, so no ContentProvider can be injected through this dispatcher.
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
   * Support-library fragments. Only EnterPhoneFragment and EnterCodeFragment have factories here.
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
   * Handed to every activity as its support-fragment injector, to both fragments as their
   * child-fragment injector, and to DaggerApplication. Each call builds a new dispatcher and map.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment2(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf3());
  }

  /**
   * Wires providers only and creates no service objects, because each DoubleCheck defers work to
   * its first get(). A factory captures a field's value at the moment it is created, so each
   * provider must be assigned before any line that passes it on. The builder providers at the top
   * are not bound by this, because their builders read the outer fields only later, during
   * injection.
   */
  private void initialize(final DaggerAppComponent.Builder builder) {
    // The provider is not cached: each get() returns a new CodeActivitySubcomponentBuilder, so
    // every activity instance is injected through its own subcomponent. The same holds for every
    // builder provider below.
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

    // Service builders follow the same pattern: a new builder for each service instance the
    // dispatcher injects.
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

    // Fragment builders for the two sign-in fragments; each fragment instance gets its own builder
    // and subcomponent.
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

    // build() has already thrown if the Application was null, so InstanceFactory wraps a non-null
    // value here.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Context must be assigned before any factory that takes it, so it comes first among the
    // cached bindings.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    // Settings depend only on Context and feed the image loader on the next statement, which fixes
    // this order.
    this.provideAppSettingsServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppSettingsServiceFactory.create(builder.appModule, provideContextProvider));
    // Needs both Context and settings, so it must follow both.
    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            AppModule_ProvideImageLoaderFactory.create(
                builder.appModule, provideContextProvider, provideAppSettingsServiceProvider));
    // Placeholder for AuthorizationService. Retrofit needs it, while the real service made later
    // needs ApiService, which needs Retrofit. The placeholder breaks the cycle, but a get() on it
    // before setDelegatedProvider runs fails with an exception instead of returning a service.
    this.provideAuthorizationServiceProvider = new DelegateFactory<>();
    // Gson depends on nothing but the net module, so it can be wired anywhere before Retrofit.
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
    // The logger has no inputs besides the module; it must precede navigation, caches and
    // repositories, which all take it.
    this.provideLoggerProvider =
        DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(builder.appModule));
    // Navigation takes Context and Logger and must exist before Retrofit, which takes it.
    this.provideNavigationServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideNavigationServiceFactory.create(
                builder.appModule, provideContextProvider, provideLoggerProvider));
    // Second placeholder, for ApiService: Retrofit takes ApiService as an input while ApiService
    // is itself made from Retrofit.
    this.provideApiServiceProvider = new DelegateFactory<>();
    // Retrofit captures both placeholders rather than real providers. Its inputs can be resolved
    // only after both setDelegatedProvider calls below have run.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule,
                provideAppSettingsServiceProvider,
                provideAuthorizationServiceProvider,
                provideGsonProvider,
                provideNavigationServiceProvider,
                provideApiServiceProvider));
    // Keeps a typed handle on the placeholder before the field is overwritten. After the next
    // statement the field holds a DoubleCheck, and casting that to DelegateFactory would throw
    // ClassCastException.
    DelegateFactory<ApiService> provideApiServiceProviderDelegateFactory =
        (DelegateFactory<ApiService>) provideApiServiceProvider;
    // From here on the field is the real cached ApiService provider. Every later factory,
    // including the user repository and AuthorizationService, receives it directly rather than the
    // placeholder.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiServiceFactory.create(builder.netModule, provideRetrofitProvider));
    // Closes the ApiService cycle. The placeholder inside Retrofit now forwards to the same cached
    // provider, so Retrofit and every other consumer share one ApiService.
    provideApiServiceProviderDelegateFactory.setDelegatedProvider(provideApiServiceProvider);
    // The database service is built only from Context; each DAO below depends on it.
    this.provideDatabaseServiceProvider =
        DoubleCheck.provider(DataModule_ProvideDatabaseServiceFactory.create(builder.dataModule, provideContextProvider));
    // The EventDao must precede the event cache, and the event cache must precede
    // AuthorizationService.
    this.provideEventDaoProvider =
        DoubleCheck.provider(DataModule_ProvideEventDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // The event cache is an input to both AuthorizationService and the event repository, so it is
    // wired before either.
    this.provideEventCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideEventCacheFactory.create(
                builder.dataModule, provideEventDaoProvider, provideLoggerProvider, provideGsonProvider));
    // The user repository is one of AuthorizationService's inputs, so it must be assigned before
    // the real AuthorizationService provider is created. It already receives the real ApiService
    // provider.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideUserRepositoryFactory.create(
                builder.dataModule,
                provideContextProvider,
                provideLoggerProvider,
                provideApiServiceProvider,
                provideGsonProvider));
    // Same step as for ApiService: take the typed placeholder handle before the field is
    // reassigned, or the cast would meet a DoubleCheck and fail.
    DelegateFactory<AuthorizationService> provideAuthorizationServiceProviderDelegateFactory =
        (DelegateFactory<AuthorizationService>) provideAuthorizationServiceProvider;
    // The real AuthorizationService provider takes six inputs, and each is assigned above. That is
    // why the event cache, user repository and navigation service are wired first.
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
    // Closes the second cycle. Retrofit is the only holder of the placeholder, and from now on it
    // forwards to this cached provider, so all consumers share one AuthorizationService.
    provideAuthorizationServiceProviderDelegateFactory.setDelegatedProvider(
        provideAuthorizationServiceProvider);
    // The Favorites service needs Context, ApiService, Logger and Gson, all final by now; it must
    // precede AppServices and the news repository.
    this.provideFavoritesProvider =
        DoubleCheck.provider(
            AppModule_ProvideFavoritesFactory.create(
                builder.appModule,
                provideContextProvider,
                provideApiServiceProvider,
                provideLoggerProvider,
                provideGsonProvider));
    // The event repository receives the finished AuthorizationService provider. It must come
    // before the favorites repository, which depends on it.
    this.provideEventRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideEventRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideEventCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    // Available-events DAO from the shared database; its cache and repository follow immediately.
    this.provideAvailableEventsDaoProvider =
        DoubleCheck.provider(DataModule_ProvideAvailableEventsDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // Cache from the DAO with Logger and Gson; only the repository on the next statement reads it.
    this.provideAvailableEventsCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideAvailableEventsCacheFactory.create(
                builder.dataModule, provideAvailableEventsDaoProvider, provideLoggerProvider, provideGsonProvider));
    // Takes the finished ApiService and AuthorizationService providers plus settings, like the
    // other remote repositories.
    this.provideAvailableEventsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideAvailableEventsRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideAvailableEventsCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    // Needs AuthorizationService, so it can be wired only after that cycle is closed; AppServices
    // takes it next.
    this.provideMarkdownV3ConfigProvider =
        DoubleCheck.provider(
            AppModule_ProvideMarkdownV3ConfigFactory.create(
                builder.appModule,
                provideContextProvider,
                provideAuthorizationServiceProvider,
                provideNavigationServiceProvider,
                provideAppSettingsServiceProvider));
    // Likes takes Context, ApiService and Logger, and must precede AppServices and the comments
    // and news repositories.
    this.provideLikesProvider =
        DoubleCheck.provider(
            AppModule_ProvideLikesFactory.create(
                builder.appModule, provideContextProvider, provideApiServiceProvider, provideLoggerProvider));
    // The comments service has the same three inputs as Likes and is also an AppServices input.
    this.provideCommentsProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommentsFactory.create(
                builder.appModule, provideContextProvider, provideApiServiceProvider, provideLoggerProvider));
    // QuestionsOrAnswerServices needs only ApiService and Logger; it is the last of the ten
    // AppServices inputs to be assigned.
    this.provideQuestionOrAnswerProvider =
        DoubleCheck.provider(
            AppModule_ProvideQuestionOrAnswerFactory.create(
                builder.appModule, provideApiServiceProvider, provideLoggerProvider));
    // Aggregates ten providers, all assigned above, which fixes this line's position. Everything
    // that takes AppServices must come after it, including the ResentEventsRepository, favorites
    // repository and TokenChecker.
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
    // Depends on AppServices, so it must follow the previous statement.
    this.provideResentEventsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideResentEventsRepositoryFactory.create(
                builder.dataModule, provideContextProvider, provideAppServicesProvider, provideGsonProvider));
    // Preferences are built from Context alone and are wired just before the push service, which
    // takes them.
    this.providePreferencesProvider =
        DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(builder.appModule, provideContextProvider));
    // The push service takes six providers, including the finished AuthorizationService and the
    // preferences assigned just above.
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
    // One program or section DAO from the shared database, read only by the cache below.
    this.provideProgramOrSectionDaoProvider =
        DoubleCheck.provider(
            DataModule_ProvideProgramOrSectionDaoFactory.create(
                builder.dataModule, provideDatabaseServiceProvider));
    // This single cache is passed to three repositories: programs, details and sections.
    this.provideProgramOrSectionCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideProgramOrSectionCacheFactory.create(
                builder.dataModule,
                provideProgramOrSectionDaoProvider,
                provideGsonProvider,
                provideLoggerProvider));
    // Program repository over the shared cache, with the finished ApiService and
    // AuthorizationService.
    this.provideProgramOrSectionRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideProgramOrSectionRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideProgramOrSectionCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    // Favorites DAO from the shared database.
    this.provideFavoritesDaoProvider =
        DoubleCheck.provider(DataModule_ProvideFavoritesDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // Favorites cache from the DAO with Logger and Gson.
    this.provideFavoritesCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideFavoritesCacheFactory.create(
                builder.dataModule, provideFavoritesDaoProvider, provideLoggerProvider, provideGsonProvider));
    // Takes the event repository and AppServices, so it must come after both; no other binding
    // here depends on it.
    this.provideFavoritesRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideFavoritesRepositoryFactory.create(
                builder.dataModule,
                provideFavoritesCacheProvider,
                provideEventRepositoryProvider,
                provideLoggerProvider,
                provideAppServicesProvider));
    // Details repository over the same cache as the program and sections repositories.
    this.provideProgramDetailsOrSectionDetailsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideProgramDetailsOrSectionDetailsRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideProgramOrSectionCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    // Question DAO from the shared database.
    this.provideQuestionDaoProvider = DoubleCheck.provider(DataModule_ProvideQuestionDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // Question cache from the DAO with Gson and Logger.
    this.provideQuestionCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideQuestionCacheFactory.create(
                builder.dataModule, provideQuestionDaoProvider, provideGsonProvider, provideLoggerProvider));
    // The QuestionOrAnswerRepository, held in the field with suffix 2. The ProgramDetails
    // presenter is its only reader.
    this.provideQuestionOrAnswerProvider2 =
        DoubleCheck.provider(
            DataModule_ProvideQuestionOrAnswerFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideQuestionCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    // The markdown image processor has no inputs but the module, so its position is free.
    this.markdownImageProcessorProvider =
        DoubleCheck.provider(AppModule_MarkdownImageProcessorFactory.create(builder.appModule));
    // Comment DAO from the shared database.
    this.provideCommentDaoProvider =
        DoubleCheck.provider(DataModule_ProvideCommentDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // Comment cache from the DAO with Gson and Logger.
    this.provideCommentsCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideCommentsCacheFactory.create(
                builder.dataModule, provideCommentDaoProvider, provideGsonProvider, provideLoggerProvider));
    // The comments repository also takes Likes and Context, so it follows both.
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
    // News DAO from the shared database.
    this.provideNewsDaoProvider = DoubleCheck.provider(DataModule_ProvideNewsDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // News cache from the DAO with Gson and Logger.
    this.provideNewsCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideNewsCacheFactory.create(
                builder.dataModule, provideNewsDaoProvider, provideGsonProvider, provideLoggerProvider));
    // Takes eight providers, among them Likes and Favorites, both assigned above.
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
    // Gallery DAO from the shared database.
    this.provideGalleryDaoProvider =
        DoubleCheck.provider(DataModule_ProvideGalleryDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // The gallery cache receives only the DAO and Gson; no Logger is passed here.
    this.provideGalleryCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideGalleryCacheFactory.create(
                builder.dataModule, provideGalleryDaoProvider, provideGsonProvider));
    // The gallery repository takes Context as well as the usual remote-repository inputs; four
    // presenters share it.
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
    // Sections repository, the third user of the shared program or section cache.
    this.provideSectionsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideSectionsRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideProgramOrSectionCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    // TokenChecker is built from AppServices alone and is read only by the User presenter.
    this.provideCheckTokenLifeProvider =
        DoubleCheck.provider(AppModule_ProvideCheckTokenLifeFactory.create(builder.appModule, provideAppServicesProvider));
    // The field is named for ChatDialog but holds the ChatsDao.
    this.provideChatDialogDaoProvider =
        DoubleCheck.provider(DataModule_ProvideChatDialogDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // Holds the ChatsCache built from the ChatsDao on the previous statement.
    this.provideChatDialogCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideChatDialogCacheFactory.create(
                builder.dataModule, provideChatDialogDaoProvider, provideGsonProvider, provideLoggerProvider));
    // Builds the ChatsRepository from the ChatsCache; ChatsActivity's presenter reads it.
    this.provideChatDialogRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideChatDialogRepositoryFactory.create(
                builder.dataModule,
                provideApiServiceProvider,
                provideChatDialogCacheProvider,
                provideLoggerProvider,
                provideAuthorizationServiceProvider,
                provideAppSettingsServiceProvider));
    // The field is named for chat messages and holds the ChatDialogDao.
    this.provideChatMessageDaoProvider =
        DoubleCheck.provider(DataModule_ProvideChatMessageDaoFactory.create(builder.dataModule, provideDatabaseServiceProvider));
    // Holds the ChatDialogCache built from the ChatDialogDao.
    this.provideChatMessageCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideChatMessageCacheFactory.create(
                builder.dataModule, provideChatMessageDaoProvider, provideGsonProvider, provideLoggerProvider));
    // Builds the ChatDialogRepository, the one repository here that also takes PreferenceDB, so it
    // follows providePreferencesProvider.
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
    // The last binding. Only the instance-ID and token-sync services read it, so nothing in
    // initialize() depends on it.
    this.provideFirebaseTokenRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideFirebaseTokenRepositoryFactory.create(
                builder.dataModule,
                provideContextProvider,
                provideLoggerProvider,
                provideApiServiceProvider,
                provideAuthorizationServiceProvider));
  }

  /**
   * Fills the framework-level injector fields of a DaggerApplication; see injectDaggerApplication
   * for the order of steps.
   */
  @Override
  public void inject(DaggerApplication app) {
    injectDaggerApplication(app);
  }

  /**
   * Injection path for App, which sets fewer fields than the DaggerApplication path; see
   * injectApp.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets five dispatchers through the base DaggerApplication members injector, marks the instance
   * injected, then sets the support-fragment dispatcher through the support-library members
   * injector. Only the activity, service and support-fragment dispatchers have entries; the other
   * three have empty maps.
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
    // Runs once the five base injector fields are set. The support-fragment injector is assigned
    // afterwards by a separate, support-specific members injector.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Sets only the activity and service dispatchers, plus five shared services. Each get() here
   * creates its object on first use and returns the cached one afterwards.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    App_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    // Reads the real AuthorizationService provider. Both placeholder cycles were closed in
    // initialize(), so this is the same instance Retrofit resolves.
    App_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
    App_MembersInjector.injectNavService(instance, provideNavigationServiceProvider.get());
    App_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    // The Favorites service, not the FavoritesRepository; the two are separate bindings.
    App_MembersInjector.injectFavorites(instance, provideFavoritesProvider.get());
    return instance;
  }

  /**
   * Collects the Application. Nothing in this builder sets the three module fields, so build()
   * always creates them with their no-arg constructors.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private NetModule netModule;

    private DataModule dataModule;

    private Application application;

    /**
     * Fills in the module defaults first, then checks the Application. A missing Application is
     * the only way build() can fail here.
     */
    @Override
    public AppComponent build() {
      // Modules default to their no-arg constructors; the component keeps whichever instance is
      // chosen for its whole life.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Guards against build() being called before application(); the exception names the missing
      // type.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException at this call, so a null Application is rejected
      // here, before build() is reached.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Handed out by codeActivitySubcomponentBuilderProvider, one per CodeActivity instance.
   * seedInstance must run before build().
   */
  private final class CodeActivitySubcomponentBuilder extends ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent.Builder {
    private CodeActivityModule codeActivityModule;

    private CodeActivity seedInstance;

    @Override
    public ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent build() {
      if (codeActivityModule == null) {
        this.codeActivityModule = new CodeActivityModule();
      }
      // Without a seeded activity the subcomponent cannot be built, so build() throws instead.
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
   * Keeps only the module. The seeded activity is not copied from the builder, so injection acts
   * on the instance passed to inject().
   */
  private final class CodeActivitySubcomponentImpl implements ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent {
    private CodeActivityModule codeActivityModule;

    private CodeActivitySubcomponentImpl(CodeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Calls the module directly, making a new CodePresenter per call from the event,
     * available-events and Resent repositories plus AppServices. Those four are shared singletons;
     * the presenter is not.
     */
    private CodePresenter getCodePresenter() {
      return CodeActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(codeActivityModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), DaggerAppComponent.this.provideAvailableEventsRepositoryProvider.get(), DaggerAppComponent.this.provideResentEventsRepositoryProvider.get(), DaggerAppComponent.this.provideAppServicesProvider.get());
    }

    /**
     * The only state copied from the builder is the module, which build() guaranteed to be
     * non-null.
     */
    private void initialize(final CodeActivitySubcomponentBuilder builder) {
      this.codeActivityModule = builder.codeActivityModule;
    }

    @Override
    public void inject(CodeActivity activity) {
      injectCodeActivity(activity);
    }

    /**
     * Passing a CodeActivity to BaseActivity's and DaggerAppCompatActivity's members injectors
     * means it is one of both. It gets the two fragment dispatchers, then logger, presenter and
     * navigation service, but no image loader and nothing of its own.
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

  /**
   * Builder for MainActivity; same contract as the other activity builders, with
   * MainActivityModule as the default module.
   */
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
   * Main screen subcomponent; like the others, it keeps only its module.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private MainActivityModule mainActivityModule;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Context is the presenter's third input here; most other screens pass only repositories and
     * AppServices.
     */
    private MainPresenter getMainPresenter() {
      return MainActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(mainActivityModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), DaggerAppComponent.this.provideAppServicesProvider.get(), DaggerAppComponent.this.provideContextProvider.get());
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.mainActivityModule = builder.mainActivityModule;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The image loader is set twice, in BaseDataStateActivity's field and in MainActivity's own
     * field. Both receive the same cached instance, so the two stay in step.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
      MainActivity_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
      MainActivity_MembersInjector.injectAuthService(instance, DaggerAppComponent.this.provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SplashActivity; the default module is SplashActivityModule.
   */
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

  /**
   * Splash subcomponent; the presenter it builds talks to ApiService directly.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivityModule splashActivityModule;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Unlike most presenters, this one takes ApiService directly, next to AppServices.
     */
    private SplashPresenter getSplashPresenter() {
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
     * The navigation service is set both through BaseActivity and through SplashActivity's own
     * field, and both get the same cached instance. Splash also receives the push service, whose
     * first get() may create it here.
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

  /**
   * Builder keyed under ParticipantGroupsActivity; its default module is
   * ParticipantsActivityModule from the participantGroup package.
   */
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

  /**
   * Subcomponent for ParticipantGroupsActivity, built around ParticipantsActivityModule.
   */
  private final class ParticipantGroupsActivitySubcomponentImpl implements ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent {
    private ParticipantsActivityModule participantsActivityModule;

    private ParticipantGroupsActivitySubcomponentImpl(ParticipantGroupsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * ParticipantsActivityModule builds the groups presenter from the event repository and
     * AppServices.
     */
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
     * Base fields first, then the BaseDataStateActivity image loader, then the activity's own
     * AuthorizationService field.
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

  /**
   * Builder keyed under ParticipantsActivity; its default module is ParticipantsModule.
   */
  private final class ParticipantsActivitySubcomponentBuilder extends ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent.Builder {
    private ParticipantsModule participantsModule;

    private ParticipantsActivity seedInstance;

    @Override
    public ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent build() {
      if (participantsModule == null) {
        this.participantsModule = new ParticipantsModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ParticipantsActivity.class.getCanonicalName() + " must be set");
      }
      return new ParticipantsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ParticipantsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for ParticipantsActivity; holds ParticipantsModule only.
   */
  private final class ParticipantsActivitySubcomponentImpl implements ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent {
    private ParticipantsModule participantsModule;

    private ParticipantsActivitySubcomponentImpl(ParticipantsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same two inputs as the groups presenter, but from ParticipantsModule.
     */
    private ParticipantsPresenter getParticipantsPresenter() {
      return ParticipantsModule_ProvidePresenterFactory.proxyProvidePresenter(participantsModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), DaggerAppComponent.this.provideAppServicesProvider.get());
    }

    private void initialize(final ParticipantsActivitySubcomponentBuilder builder) {
      this.participantsModule = builder.participantsModule;
    }

    @Override
    public void inject(ParticipantsActivity activity) {
      injectParticipantsActivity(activity);
    }

    /**
     * Same injection sequence as ParticipantGroupsActivity, ending with the AuthorizationService
     * field.
     */
    private ParticipantsActivity injectParticipantsActivity(ParticipantsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getParticipantsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
      ParticipantsActivity_MembersInjector.injectAuthService(instance, DaggerAppComponent.this.provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ParticipantDetailsActivity, with its own module as the default.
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

  /**
   * From this class on, outer providers are named without DaggerAppComponent.this; inside an inner
   * class both forms reach the same fields of the enclosing component.
   */
  private final class ParticipantDetailsActivitySubcomponentImpl
      implements ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent {
    private ParticipantDetailsActivityModule participantDetailsActivityModule;

    private ParticipantDetailsActivitySubcomponentImpl(ParticipantDetailsActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * New presenter per call from the event repository and AppServices.
     */
    private ParticipantDetailsPresenter getParticipantDetailsPresenter() {
      return ParticipantDetailsActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(participantDetailsActivityModule,
          provideEventRepositoryProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final ParticipantDetailsActivitySubcomponentBuilder builder) {
      this.participantDetailsActivityModule = builder.participantDetailsActivityModule;
    }

    @Override
    public void inject(ParticipantDetailsActivity activity) {
      injectParticipantDetailsActivity(activity);
    }

    /**
     * Besides the base and data-state fields, the activity receives AuthorizationService and
     * PreferenceDB.
     */
    private ParticipantDetailsActivity injectParticipantDetailsActivity(
        ParticipantDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getParticipantDetailsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ParticipantDetailsActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ParticipantDetailsActivity_MembersInjector.injectPreferenceDB(instance, providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ProgramActivity, defaulting to ProgramActivityModule.
   */
  private final class ProgramActivitySubcomponentBuilder
      extends ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent.Builder {
    private ProgramActivityModule programActivityModule;

    private ProgramActivity seedInstance;

    @Override
    public ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent build() {
      if (programActivityModule == null) {
        this.programActivityModule = new ProgramActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ProgramActivity.class.getCanonicalName() + " must be set");
      }
      return new ProgramActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProgramActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Program subcomponent; the presenter it builds reads the program repository.
   */
  private final class ProgramActivitySubcomponentImpl
      implements ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent {
    private ProgramActivityModule programActivityModule;

    private ProgramActivitySubcomponentImpl(ProgramActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Reads the program repository, which shares its cache with the sections and details
     * repositories.
     */
    private ProgramPresenter getProgramPresenter() {
      return ProgramActivityModule_ProvidePresenterFactory.proxyProvidePresenter(programActivityModule,
          provideProgramOrSectionRepositoryProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final ProgramActivitySubcomponentBuilder builder) {
      this.programActivityModule = builder.programActivityModule;
    }

    @Override
    public void inject(ProgramActivity activity) {
      injectProgramActivity(activity);
    }

    /**
     * Base fields, the data-state image loader, then the activity's own AuthorizationService.
     */
    private ProgramActivity injectProgramActivity(ProgramActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getProgramPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ProgramActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FavoritesActivity, defaulting to FavoritesActivityModule.
   */
  private final class FavoritesActivitySubcomponentBuilder
      extends ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent.Builder {
    private FavoritesActivityModule favoritesActivityModule;

    private FavoritesActivity seedInstance;

    @Override
    public ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent build() {
      if (favoritesActivityModule == null) {
        this.favoritesActivityModule = new FavoritesActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FavoritesActivity.class.getCanonicalName() + " must be set");
      }
      return new FavoritesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoritesActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Favorites subcomponent; its presenter needs two repositories.
   */
  private final class FavoritesActivitySubcomponentImpl
      implements ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent {
    private FavoritesActivityModule favoritesActivityModule;

    private FavoritesActivitySubcomponentImpl(FavoritesActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Takes the FavoritesRepository, not the Favorites service, plus the event repository and
     * AppServices.
     */
    private FavoritesPresenter getFavoritesPresenter() {
      return FavoritesActivityModule_ProvidePresenterFactory.proxyProvidePresenter(favoritesActivityModule,
          provideFavoritesRepositoryProvider.get(),
          provideEventRepositoryProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final FavoritesActivitySubcomponentBuilder builder) {
      this.favoritesActivityModule = builder.favoritesActivityModule;
    }

    @Override
    public void inject(FavoritesActivity activity) {
      injectFavoritesActivity(activity);
    }

    /**
     * The image loader is set twice, in the base field and in FavoritesActivity's own field, both
     * with the same instance.
     */
    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getFavoritesPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      FavoritesActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      FavoritesActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ProgramDetailsActivity, defaulting to ProgramDetailsActivityModule.
   */
  private final class ProgramDetailsActivitySubcomponentBuilder
      extends ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent.Builder {
    private ProgramDetailsActivityModule programDetailsActivityModule;

    private ProgramDetailsActivity seedInstance;

    @Override
    public ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent build() {
      if (programDetailsActivityModule == null) {
        this.programDetailsActivityModule = new ProgramDetailsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ProgramDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ProgramDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProgramDetailsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * ProgramDetails subcomponent, the screen with the most dependencies in this component.
   */
  private final class ProgramDetailsActivitySubcomponentImpl
      implements ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent {
    private ProgramDetailsActivityModule programDetailsActivityModule;

    private ProgramDetailsActivitySubcomponentImpl(ProgramDetailsActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * The third repository argument comes from provideQuestionOrAnswerProvider2, the
     * QuestionOrAnswerRepository, not the QuestionsOrAnswerServices.
     */
    private ProgramDetailsPresenter getProgramDetailsPresenter() {
      return ProgramDetailsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(programDetailsActivityModule,
          provideProgramDetailsOrSectionDetailsRepositoryProvider.get(),
          provideAppServicesProvider.get(),
          provideQuestionOrAnswerProvider2.get());
    }

    private void initialize(final ProgramDetailsActivitySubcomponentBuilder builder) {
      this.programDetailsActivityModule = builder.programDetailsActivityModule;
    }

    @Override
    public void inject(ProgramDetailsActivity activity) {
      injectProgramDetailsActivity(activity);
    }

    /**
     * Sets eleven fields. Image loader and AppServices each reach the activity twice (once
     * directly, once inside the presenter or base field), always as the same cached instances.
     */
    private ProgramDetailsActivity injectProgramDetailsActivity(ProgramDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getProgramDetailsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ProgramDetailsActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ProgramDetailsActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ProgramDetailsActivity_MembersInjector.injectAppServices(instance, provideAppServicesProvider.get());
      ProgramDetailsActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      ProgramDetailsActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AboutActivity, defaulting to AboutActivityModule.
   */
  private final class AboutActivitySubcomponentBuilder
      extends ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent.Builder {
    private AboutActivityModule aboutActivityModule;

    private AboutActivity seedInstance;

    @Override
    public ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent build() {
      if (aboutActivityModule == null) {
        this.aboutActivityModule = new AboutActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * About subcomponent; the presenter it builds reads the comments repository.
   */
  private final class AboutActivitySubcomponentImpl
      implements ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent {
    private AboutActivityModule aboutActivityModule;

    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Takes the comments repository as well as the event repository, so the About screen and
     * NewsDetails share comment state.
     */
    private AboutPresenter getAboutPresenter() {
      return AboutActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(aboutActivityModule,
          provideEventRepositoryProvider.get(),
          provideCommentsRepositoryProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final AboutActivitySubcomponentBuilder builder) {
      this.aboutActivityModule = builder.aboutActivityModule;
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    /**
     * Along with the base fields, the screen gets the markdown config and image processor
     * together, plus AuthorizationService and a second image loader field.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getAboutPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      AboutActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      AboutActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      AboutActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      AboutActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      return instance;
    }
  }

    /**
     * Builder for NewsActivity, defaulting to NewsActivityModule.
     */
    private final class NewsActivitySubcomponentBuilder
            extends ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent.Builder {
        private NewsActivityModule newsActivityModule;

        private NewsActivity seedInstance;

        @Override
        public ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent build() {
            if (newsActivityModule == null) {
                this.newsActivityModule = new NewsActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(NewsActivity.class.getCanonicalName() + " must be set");
            }
            return new NewsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * News subcomponent; holds NewsActivityModule only.
     */
    private final class NewsActivitySubcomponentImpl
            implements ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent {
        private NewsActivityModule newsActivityModule;

        private NewsActivitySubcomponentImpl(NewsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * News list presenter from the news repository and AppServices.
         */
        private NewsPresenter getNewsPresenter() {
            return NewsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    newsActivityModule,
                    provideNewsRepositoryProvider.get(),
                    provideAppServicesProvider.get());
        }

        private void initialize(final NewsActivitySubcomponentBuilder builder) {
            this.newsActivityModule = builder.newsActivityModule;
        }

        @Override
        public void inject(NewsActivity instance) {
            injectNewsActivity(instance);
        }

        /**
         * Ends with AppServices and the push service set in the activity's own fields, in addition
         * to what the presenter holds.
         */
        private NewsActivity injectNewsActivity(NewsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            BaseActivity_MembersInjector.injectPresenter(instance, getNewsPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            BaseDataStateActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            NewsActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            NewsActivity_MembersInjector.injectAppServices(instance, provideAppServicesProvider.get());
            NewsActivity_MembersInjector.injectPushNotificationsService(
                    instance, providePushNotificationServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for NewsDetailsActivity, defaulting to NewsDetailsActivityModule.
     */
    private final class NewsDetailsActivitySubcomponentBuilder
            extends ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent.Builder {
        private NewsDetailsActivityModule newsDetailsActivityModule;

        private NewsDetailsActivity seedInstance;

        @Override
        public ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent build() {
            if (newsDetailsActivityModule == null) {
                this.newsDetailsActivityModule = new NewsDetailsActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        NewsDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new NewsDetailsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewsDetailsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * News details subcomponent; like the list screen, it shares the news repository singleton.
     */
    private final class NewsDetailsActivitySubcomponentImpl
            implements ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent {
        private NewsDetailsActivityModule newsDetailsActivityModule;

        private NewsDetailsActivitySubcomponentImpl(
                final NewsDetailsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Context comes first among the presenter inputs, then the news and comments repositories
         * and AppServices.
         */
        private NewsDetailsPresenter getNewsDetailsPresenter() {
            return NewsDetailsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    newsDetailsActivityModule,
                    provideContextProvider.get(),
                    provideNewsRepositoryProvider.get(),
                    provideCommentsRepositoryProvider.get(),
                    provideAppServicesProvider.get());
        }

        private void initialize(final NewsDetailsActivitySubcomponentBuilder builder) {
            this.newsDetailsActivityModule = builder.newsDetailsActivityModule;
        }

        @Override
        public void inject(NewsDetailsActivity instance) {
            injectNewsDetailsActivity(instance);
        }

        /**
         * The logger and image loader are set twice each, once in a base field and once in
         * NewsDetailsActivity's own, with the same instances. Likes, Favorites and both markdown
         * bindings are also set.
         */
        private NewsDetailsActivity injectNewsDetailsActivity(
                NewsDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            BaseActivity_MembersInjector.injectPresenter(instance, getNewsDetailsPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            BaseDataStateActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            NewsDetailsActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            NewsDetailsActivity_MembersInjector.injectAppServices(instance, provideAppServicesProvider.get());
            NewsDetailsActivity_MembersInjector.injectLikes(instance, provideLikesProvider.get());
            NewsDetailsActivity_MembersInjector.injectFavorites(instance, provideFavoritesProvider.get());
            NewsDetailsActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
            NewsDetailsActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            NewsDetailsActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
            NewsDetailsActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
            return instance;
        }
    }

    /**
     * Builder for RoadActivity, defaulting to RoadActivityModule.
     */
    private final class RoadActivitySubcomponentBuilder
            extends ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent.Builder {
        private RoadActivityModule roadActivityModule;

        private RoadActivity seedInstance;

        @Override
        public ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent build() {
            if (roadActivityModule == null) {
                this.roadActivityModule = new RoadActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(RoadActivity.class.getCanonicalName() + " must be set");
            }
            return new RoadActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RoadActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Road subcomponent; holds RoadActivityModule only.
     */
    private final class RoadActivitySubcomponentImpl
            implements ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent {
        private RoadActivityModule roadActivityModule;

        private RoadActivitySubcomponentImpl(RoadActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Event repository first, then AppServices.
         */
        private RoadPresenter getRoadPresenter() {
            return RoadActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    roadActivityModule,
                    provideEventRepositoryProvider.get(),
                    provideAppServicesProvider.get());
        }

        private void initialize(final RoadActivitySubcomponentBuilder builder) {
            this.roadActivityModule = builder.roadActivityModule;
        }

        @Override
        public void inject(RoadActivity instance) {
            injectRoadActivity(instance);
        }

        /**
         * Base fields, the data-state image loader, then the AuthorizationService field.
         */
        private RoadActivity injectRoadActivity(RoadActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            BaseActivity_MembersInjector.injectPresenter(instance, getRoadPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            BaseDataStateActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            RoadActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for RoadDetailsActivity, defaulting to RoadDetailsActivityModule.
     */
    private final class RoadDetailsActivitySubcomponentBuilder
            extends ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent.Builder {
        private RoadDetailsActivityModule roadDetailsActivityModule;

        private RoadDetailsActivity seedInstance;

        @Override
        public ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent build() {
            if (roadDetailsActivityModule == null) {
                this.roadDetailsActivityModule = new RoadDetailsActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        RoadDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new RoadDetailsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RoadDetailsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * RoadDetails subcomponent; its presenter takes the same two inputs as Road's, in the other
     * order.
     */
    private final class RoadDetailsActivitySubcomponentImpl
            implements ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent {
        private RoadDetailsActivityModule roadDetailsActivityModule;

        private RoadDetailsActivitySubcomponentImpl(
               final RoadDetailsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Argument order here is AppServices, then the event repository, the reverse of the Road
         * presenter.
         */
        private RoadDetailsPresenter getRoadDetailsPresenter() {
            return RoadDetailsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    roadDetailsActivityModule,
                    provideAppServicesProvider.get(),
                    provideEventRepositoryProvider.get());
        }

        private void initialize(final RoadDetailsActivitySubcomponentBuilder builder) {
            this.roadDetailsActivityModule = builder.roadDetailsActivityModule;
        }

        @Override
        public void inject(RoadDetailsActivity instance) {
            injectRoadDetailsActivity(instance);
        }

        /**
         * No BaseDataStateActivity step here; the image loader reaches the activity only through
         * RoadDetailsActivity's own field.
         */
        private RoadDetailsActivity injectRoadDetailsActivity(
                RoadDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            BaseActivity_MembersInjector.injectPresenter(instance, getRoadDetailsPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            RoadDetailsActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            RoadDetailsActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            return instance;
        }
    }

  /**
   * Per-activity builder. The seed instance is the activity being injected and is required, while
   * the module is optional and defaults to its no-arg constructor. The other builders follow
   * the same rules.
   */
  private final class GalleryActivitySubcomponentBuilder
      extends ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent.Builder {
    private GalleryActivityModule galleryActivityModule;

    private GalleryActivity seedInstance;

    @Override
    public ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent build() {
      if (galleryActivityModule == null) {
        this.galleryActivityModule = new GalleryActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GalleryActivity.class.getCanonicalName() + " must be set");
      }
      return new GalleryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GalleryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

    /**
     * Gallery subcomponent; holds GalleryActivityModule only and drops the seeded activity.
     */
    private final class GalleryActivitySubcomponentImpl
            implements ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent {
        private GalleryActivityModule galleryActivityModule;

        private GalleryActivitySubcomponentImpl(GalleryActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

    /**
     * Gallery presenter from the shared gallery repository and AppServices.
     */
    private GalleryPresenter getGalleryPresenter() {
      return GalleryActivityModule_ProvidePresenterFactory.proxyProvidePresenter(galleryActivityModule, provideGalleryRepositoryProvider.get(), provideAppServicesProvider.get());
    }

        private void initialize(GalleryActivitySubcomponentBuilder builder) {
            this.galleryActivityModule = builder.galleryActivityModule;
        }

        @Override
        public void inject(GalleryActivity instance) {
            injectGalleryActivity(instance);
        }

        /**
         * Base fields, the data-state image loader, then the AuthorizationService field.
         */
        private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            BaseActivity_MembersInjector.injectPresenter(instance, getGalleryPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            BaseDataStateActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            GalleryActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            return instance;
        }
    }

  /**
   * Builder for GenericActivity, defaulting to GenericActivityModule.
   */
  private final class GenericActivitySubcomponentBuilder
      extends ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent.Builder {
    private GenericActivityModule genericActivityModule;

    private GenericActivity seedInstance;

    @Override
    public ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent build() {
      if (genericActivityModule == null) {
        this.genericActivityModule = new GenericActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GenericActivity.class.getCanonicalName() + " must be set");
      }
      return new GenericActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GenericActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Generic subcomponent; holds GenericActivityModule only.
   */
  private final class GenericActivitySubcomponentImpl
      implements ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent {
    private GenericActivityModule genericActivityModule;

    private GenericActivitySubcomponentImpl(GenericActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Presenter from the event repository and AppServices.
     */
    private GenericPresenter getGenericPresenter() {
      return GenericActivityModule_ProvidePresenterFactory.proxyProvidePresenter(genericActivityModule, provideEventRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    private void initialize(GenericActivitySubcomponentBuilder builder) {
      this.genericActivityModule = builder.genericActivityModule;
    }

    @Override
    public void inject(GenericActivity activity) {
      injectGenericActivity(activity);
    }

    /**
     * Same sequence as most list screens: base fields, data-state image loader,
     * AuthorizationService.
     */
    private GenericActivity injectGenericActivity(GenericActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getGenericPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GenericActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GenericItemActivity, defaulting to GenericItemActivityModule.
   */
  private final class GenericItemActivitySubcomponentBuilder
      extends ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent.Builder {
    private GenericItemActivityModule genericItemActivityModule;

    private GenericItemActivity seedInstance;

    @Override
    public ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent build() {
      if (genericItemActivityModule == null) {
        this.genericItemActivityModule = new GenericItemActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GenericItemActivity.class.getCanonicalName() + " must be set");
      }
      return new GenericItemActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GenericItemActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * GenericItem subcomponent; holds GenericItemActivityModule only.
   */
  private final class GenericItemActivitySubcomponentImpl
      implements ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent {
    private GenericItemActivityModule genericItemActivityModule;

    private GenericItemActivitySubcomponentImpl(GenericItemActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Presenter from the event repository and AppServices, like GenericActivity.
     */
    private GenericItemPresenter getGenericItemPresenter() {
      return GenericItemActivityModule_ProvidePresenterFactory.proxyProvidePresenter(genericItemActivityModule, provideEventRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    private void initialize(GenericItemActivitySubcomponentBuilder builder) {
      this.genericItemActivityModule = builder.genericItemActivityModule;
    }

    @Override
    public void inject(GenericItemActivity activity) {
      injectGenericItemActivity(activity);
    }

    /**
     * Adds a second image loader field and the markdown pair to the usual data-state sequence.
     */
    private GenericItemActivity injectGenericItemActivity(GenericItemActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getGenericItemPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GenericItemActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      GenericItemActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GenericItemActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      GenericItemActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PhotoViewerActivity, defaulting to PhotoViewerActivityModule.
   */
  private final class PhotoViewerActivitySubcomponentBuilder
      extends ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Builder {
    private PhotoViewerActivityModule photoViewerActivityModule;

    private PhotoViewerActivity seedInstance;

    @Override
    public ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent build() {
      if (photoViewerActivityModule == null) {
        this.photoViewerActivityModule = new PhotoViewerActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PhotoViewerActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotoViewerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotoViewerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * PhotoViewer subcomponent; its presenter needs only AppServices.
   */
  private final class PhotoViewerActivitySubcomponentImpl
      implements ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent {
    private PhotoViewerActivityModule photoViewerActivityModule;

    private PhotoViewerActivitySubcomponentImpl(PhotoViewerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * AppServices is the only dependency this presenter takes.
     */
    private PhotoViewerPresenter getPhotoViewerPresenter() {
      return PhotoViewerActivityModule_ProvidePresenterFactory.proxyProvidePresenter(photoViewerActivityModule, provideAppServicesProvider.get());
    }

    private void initialize(PhotoViewerActivitySubcomponentBuilder builder) {
      this.photoViewerActivityModule = builder.photoViewerActivityModule;
    }

    @Override
    public void inject(PhotoViewerActivity activity) {
      injectPhotoViewerActivity(activity);
    }

    /**
     * No BaseDataStateActivity step. The activity's own fields receive the image loader, a second
     * copy of the logger and the settings service.
     */
    private PhotoViewerActivity injectPhotoViewerActivity(PhotoViewerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getPhotoViewerPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      PhotoViewerActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      PhotoViewerActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      PhotoViewerActivity_MembersInjector.injectSettings(instance, provideAppSettingsServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SignPhoneActivity. Its SignPhoneActivityModule is a new instance, separate from
   * those the two sign-in fragments create for themselves.
   */
  private final class SignPhoneActivitySubcomponentBuilder
      extends ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent.Builder {
    private SignPhoneActivityModule signPhoneActivityModule;

    private SignPhoneActivity seedInstance;

    @Override
    public ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent build() {
      if (signPhoneActivityModule == null) {
        this.signPhoneActivityModule = new SignPhoneActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SignPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new SignPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignPhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * SignPhone subcomponent; holds its own SignPhoneActivityModule instance.
   */
  private final class SignPhoneActivitySubcomponentImpl
      implements ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent {
    private SignPhoneActivityModule signPhoneActivityModule;

    private SignPhoneActivitySubcomponentImpl(SignPhoneActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Presenter from AppServices alone.
     */
    private SignPhonePresenter getSignPhonePresenter() {
      return SignPhoneActivityModule_ProvidePresenterFactory.proxyProvidePresenter(signPhoneActivityModule, provideAppServicesProvider.get());
    }

    private void initialize(SignPhoneActivitySubcomponentBuilder builder) {
      this.signPhoneActivityModule = builder.signPhoneActivityModule;
    }

    @Override
    public void inject(SignPhoneActivity activity) {
      injectSignPhoneActivity(activity);
    }

    /**
     * The navigation service is set through BaseActivity and again in SignPhoneActivity's own
     * field, with the same instance; there is no image loader.
     */
    private SignPhoneActivity injectSignPhoneActivity(SignPhoneActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getSignPhonePresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      SignPhoneActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SectionsActivity, defaulting to SectionsActivityModule.
   */
  private final class SectionsActivitySubcomponentBuilder
      extends ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent.Builder {
    private SectionsActivityModule sectionsActivityModule;

    private SectionsActivity seedInstance;

    @Override
    public ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent build() {
      if (sectionsActivityModule == null) {
        this.sectionsActivityModule = new SectionsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SectionsActivity.class.getCanonicalName() + " must be set");
      }
      return new SectionsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SectionsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sections subcomponent; holds SectionsActivityModule only.
   */
  private final class SectionsActivitySubcomponentImpl
      implements ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent {
    private SectionsActivityModule sectionsActivityModule;

    private SectionsActivitySubcomponentImpl(SectionsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Reads the sections repository, which shares the program or section cache with the program
     * screens.
     */
    private SectionsPresenter getSectionsPresenter() {
      return SectionsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(sectionsActivityModule, provideSectionsRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    private void initialize(SectionsActivitySubcomponentBuilder builder) {
      this.sectionsActivityModule = builder.sectionsActivityModule;
    }

    @Override
    public void inject(SectionsActivity activity) {
      injectSectionsActivity(activity);
    }

    /**
     * Base fields, the data-state image loader, then AuthorizationService.
     */
    private SectionsActivity injectSectionsActivity(SectionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getSectionsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      SectionsActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SectionInformationActivity; the default module is
   * SectionsInformationActivityModule.
   */
  private final class SectionInformationActivitySubcomponentBuilder
      extends ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent.Builder {
    private SectionsInformationActivityModule sectionsInformationActivityModule;

    private SectionInformationActivity seedInstance;

    @Override
    public ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent build() {
      if (sectionsInformationActivityModule == null) {
        this.sectionsInformationActivityModule = new SectionsInformationActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SectionInformationActivity.class.getCanonicalName() + " must be set");
      }
      return new SectionInformationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SectionInformationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * SectionInformation subcomponent; holds SectionsInformationActivityModule only.
   */
  private final class SectionInformationActivitySubcomponentImpl
      implements ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent {
    private SectionsInformationActivityModule sectionsInformationActivityModule;

    private SectionInformationActivitySubcomponentImpl(SectionInformationActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final SectionInformationActivitySubcomponentBuilder builder) {
      this.sectionsInformationActivityModule = builder.sectionsInformationActivityModule;
    }

    @Override
    public void inject(SectionInformationActivity activity) {
      injectSectionInformationActivity(activity);
    }

    /**
     * Presenter from AppServices alone, through the module's main-presenter method.
     */
    private SectionInformationPresenter getSectionInformationPresenter() {
      return SectionsInformationActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(sectionsInformationActivityModule, provideAppServicesProvider.get());
    }

    /**
     * Adds AuthorizationService and the markdown config and processor to the data-state sequence.
     */
    private SectionInformationActivity injectSectionInformationActivity(SectionInformationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getSectionInformationPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      SectionInformationActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      SectionInformationActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      SectionInformationActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for UserActivity, defaulting to UserActivityModule.
   */
  private final class UserActivitySubcomponentBuilder
      extends ActivityBuilder_BindUserActivity.UserActivitySubcomponent.Builder {
    private UserActivityModule userActivityModule;

    private UserActivity seedInstance;

    @Override
    public ActivityBuilder_BindUserActivity.UserActivitySubcomponent build() {
      if (userActivityModule == null) {
        this.userActivityModule = new UserActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(UserActivity.class.getCanonicalName() + " must be set");
      }
      return new UserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * User subcomponent; its presenter has four inputs.
   */
  private final class UserActivitySubcomponentImpl
      implements ActivityBuilder_BindUserActivity.UserActivitySubcomponent {
    private UserActivityModule userActivityModule;

    private UserActivitySubcomponentImpl(UserActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final UserActivitySubcomponentBuilder builder) {
      this.userActivityModule = builder.userActivityModule;
    }

    @Override
    public void inject(UserActivity activity) {
      injectUserActivity(activity);
    }

    /**
     * Combines the user and gallery repositories, AppServices and the TokenChecker; this is the
     * only reader of TokenChecker here.
     */
    private UserPresenter getUserPresenter() {
      return UserActivityModule_ProvidePresenterFactory.proxyProvidePresenter(userActivityModule, provideUserRepositoryProvider.get(), provideGalleryRepositoryProvider.get(), provideAppServicesProvider.get(), provideCheckTokenLifeProvider.get());
    }

    /**
     * No BaseDataStateActivity step; the image loader reaches the activity only through
     * UserActivity's own field.
     */
    private UserActivity injectUserActivity(UserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getUserPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      UserActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GalleryAddImageActivity, defaulting to GalleryAddImageActivityModule.
   */
  private final class GalleryAddImageActivitySubcomponentBuilder
      extends ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent.Builder {
    private GalleryAddImageActivityModule galleryAddImageActivityModule;

    private GalleryAddImageActivity seedInstance;

    @Override
    public ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent build() {
      if (galleryAddImageActivityModule == null) {
        this.galleryAddImageActivityModule = new GalleryAddImageActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GalleryAddImageActivity.class.getCanonicalName() + " must be set");
      }
      return new GalleryAddImageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GalleryAddImageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * GalleryAddImage subcomponent; holds its module only.
   */
  private final class GalleryAddImageActivitySubcomponentImpl
      implements ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent {
    private GalleryAddImageActivityModule galleryAddImageActivityModule;

    private GalleryAddImageActivitySubcomponentImpl(GalleryAddImageActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final GalleryAddImageActivitySubcomponentBuilder builder) {
      this.galleryAddImageActivityModule = builder.galleryAddImageActivityModule;
    }

    @Override
    public void inject(GalleryAddImageActivity activity) {
      injectGalleryAddImageActivity(activity);
    }

    /**
     * Presenter from the shared gallery repository and AppServices.
     */
    private GalleryAddImagePresenter getGalleryAddImagePresenter() {
      return GalleryAddImageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(galleryAddImageActivityModule, provideGalleryRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    /**
     * No BaseDataStateActivity step; image loader and AuthorizationService go into the activity's
     * own fields.
     */
    private GalleryAddImageActivity injectGalleryAddImageActivity(GalleryAddImageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getGalleryAddImagePresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      GalleryAddImageActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GalleryAddImageActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GalleryViewImageActivity, defaulting to GalleryViewImageActivityModule.
   */
  private final class GalleryViewImageActivitySubcomponentBuilder
      extends ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent.Builder {
    private GalleryViewImageActivityModule galleryViewImageActivityModule;

    private GalleryViewImageActivity seedInstance;

    @Override
    public ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent build() {
      if (galleryViewImageActivityModule == null) {
        this.galleryViewImageActivityModule = new GalleryViewImageActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GalleryViewImageActivity.class.getCanonicalName() + " must be set");
      }
      return new GalleryViewImageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GalleryViewImageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * GalleryViewImage subcomponent; its presenter takes four inputs.
   */
  private final class GalleryViewImageActivitySubcomponentImpl
      implements ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent {
    private GalleryViewImageActivityModule galleryViewImageActivityModule;

    private GalleryViewImageActivitySubcomponentImpl(GalleryViewImageActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final GalleryViewImageActivitySubcomponentBuilder builder) {
      this.galleryViewImageActivityModule = builder.galleryViewImageActivityModule;
    }

    @Override
    public void inject(GalleryViewImageActivity activity) {
      injectGalleryViewImageActivity(activity);
    }

    /**
     * Context first, then the gallery and comments repositories and AppServices.
     */
    private GalleryViewImagePresenter getGalleryViewImagePresenter() {
      return GalleryViewImageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(galleryViewImageActivityModule, provideContextProvider.get(), provideGalleryRepositoryProvider.get(), provideCommentsRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    /**
     * AuthorizationService is set into two differently named fields, and the logger and image
     * loader twice each. Every pair gets the same cached instance.
     */
    private GalleryViewImageActivity injectGalleryViewImageActivity(GalleryViewImageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getGalleryViewImagePresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GalleryViewImageActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GalleryViewImageActivity_MembersInjector.injectAuthorizationService(instance, provideAuthorizationServiceProvider.get());
      GalleryViewImageActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      GalleryViewImageActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for QrReaderActivity, defaulting to QrReaderActivityModule.
   */
  private final class QrReaderActivitySubcomponentBuilder
      extends ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.Builder {
    private QrReaderActivityModule qrReaderActivityModule;

    private QrReaderActivity seedInstance;

    @Override
    public ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent build() {
      if (qrReaderActivityModule == null) {
        this.qrReaderActivityModule = new QrReaderActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(QrReaderActivity.class.getCanonicalName() + " must be set");
      }
      return new QrReaderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrReaderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * QrReader subcomponent; the lightest screen here.
   */
  private final class QrReaderActivitySubcomponentImpl
      implements ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent {
    private QrReaderActivityModule qrReaderActivityModule;

    private QrReaderActivitySubcomponentImpl(QrReaderActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final QrReaderActivitySubcomponentBuilder builder) {
      this.qrReaderActivityModule = builder.qrReaderActivityModule;
    }

    @Override
    public void inject(QrReaderActivity activity) {
      injectQrReaderActivity(activity);
    }

    /**
     * Presenter from AppServices alone.
     */
    private QrReaderPresenter getQrReaderPresenter() {
      return QrReaderActivityModule_ProvidePresenterFactory.proxyProvidePresenter(qrReaderActivityModule, provideAppServicesProvider.get());
    }

    /**
     * Only the two dispatchers and the three BaseActivity fields; no image loader and no fields of
     * its own.
     */
    private QrReaderActivity injectQrReaderActivity(QrReaderActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getQrReaderPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AvailableEventsActivity, defaulting to AvailableEventsActivityModule.
   */
  private final class AvailableEventsActivitySubcomponentBuilder extends ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent.Builder {
    private AvailableEventsActivityModule availableEventsActivityModule;

    private AvailableEventsActivity seedInstance;

    @Override
    public ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent build() {
      if (availableEventsActivityModule == null) {
        this.availableEventsActivityModule = new AvailableEventsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AvailableEventsActivity.class.getCanonicalName() + " must be set");
      }
      return new AvailableEventsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AvailableEventsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * AvailableEvents subcomponent; holds its module only.
   */
  private final class AvailableEventsActivitySubcomponentImpl
      implements ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent {
    private AvailableEventsActivityModule availableEventsActivityModule;

    private AvailableEventsActivitySubcomponentImpl(AvailableEventsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Shares the available-events and Resent repositories with the Code screen's presenter.
     */
    private AvailableEventsPresenter getAvailableEventsPresenter() {
      return AvailableEventsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(availableEventsActivityModule, provideAvailableEventsRepositoryProvider.get(), provideResentEventsRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(AvailableEventsActivitySubcomponentBuilder builder) {
      this.availableEventsActivityModule = builder.availableEventsActivityModule;
    }

    @Override
    public void inject(AvailableEventsActivity activity) {
      injectAvailableEventsActivity(activity);
    }

    /**
     * Ends with the push service in the activity's own field.
     */
    private AvailableEventsActivity injectAvailableEventsActivity(AvailableEventsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getAvailableEventsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      AvailableEventsActivity_MembersInjector.injectPushNotificationsService(instance, providePushNotificationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for WebContentActivity, defaulting to WebContentActivityModule.
   */
  private final class WebContentActivitySubcomponentBuilder extends ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent.Builder {
    private WebContentActivityModule webContentActivityModule;

    private WebContentActivity seedInstance;

    @Override
    public ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent build() {
      if (webContentActivityModule == null) {
        this.webContentActivityModule = new WebContentActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(WebContentActivity.class.getCanonicalName() + " must be set");
      }
      return new WebContentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebContentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * WebContent subcomponent; its presenter needs only AppServices.
   */
  private final class WebContentActivitySubcomponentImpl
      implements ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent {
    private WebContentActivityModule webContentActivityModule;

    private WebContentActivitySubcomponentImpl(WebContentActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Presenter from AppServices alone.
     */
    private WebContentPresenter getWebContentPresenter() {
      return WebContentActivityModule_ProvidePresenterFactory.proxyProvidePresenter(webContentActivityModule, provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(WebContentActivitySubcomponentBuilder builder) {
      this.webContentActivityModule = builder.webContentActivityModule;
    }

    @Override
    public void inject(WebContentActivity activity) {
      injectWebContentActivity(activity);
    }

    /**
     * Base fields and the data-state image loader; nothing of the activity's own.
     */
    private WebContentActivity injectWebContentActivity(WebContentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getWebContentPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CustomPageActivity, defaulting to CustomPageActivityModule.
   */
  private final class CustomPageActivitySubcomponentBuilder extends ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent.Builder {
    private CustomPageActivityModule customPageActivityModule;

    private CustomPageActivity seedInstance;

    @Override
    public ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent build() {
      if (customPageActivityModule == null) {
        this.customPageActivityModule = new CustomPageActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CustomPageActivity.class.getCanonicalName() + " must be set");
      }
      return new CustomPageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CustomPageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * CustomPage subcomponent; holds its module only.
   */
  private final class CustomPageActivitySubcomponentImpl
      implements ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent {
    private CustomPageActivityModule customPageActivityModule;

    private CustomPageActivitySubcomponentImpl(CustomPageActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Presenter from the event repository and AppServices.
     */
    private CustomPagePresenter getCustomPagePresenter() {
      return CustomPageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(customPageActivityModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(CustomPageActivitySubcomponentBuilder builder) {
      this.customPageActivityModule = builder.customPageActivityModule;
    }

    @Override
    public void inject(CustomPageActivity activity) {
      injectCustomPageActivity(activity);
    }

    /**
     * Adds AuthorizationService and the markdown config and processor to the data-state sequence.
     */
    private CustomPageActivity injectCustomPageActivity(CustomPageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getCustomPagePresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      CustomPageActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      CustomPageActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      CustomPageActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for QuestionOrAnswerActivity, defaulting to QuestionOrAnswerActivityModule.
   */
  private final class QuestionOrAnswerActivitySubcomponentBuilder extends ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent.Builder {
    private QuestionOrAnswerActivityModule questionOrAnswerActivityModule;

    private QuestionOrAnswerActivity seedInstance;

    @Override
    public ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent build() {
      if (questionOrAnswerActivityModule == null) {
        this.questionOrAnswerActivityModule = new QuestionOrAnswerActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(QuestionOrAnswerActivity.class.getCanonicalName() + " must be set");
      }
      return new QuestionOrAnswerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuestionOrAnswerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * QuestionOrAnswer subcomponent; holds its module only.
   */
  private final class QuestionOrAnswerActivitySubcomponentImpl
      implements ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent {
    private QuestionOrAnswerActivityModule questionOrAnswerActivityModule;

    private QuestionOrAnswerActivitySubcomponentImpl(QuestionOrAnswerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Takes the event repository and AppServices; neither question binding is passed to this
     * presenter directly.
     */
    private QuestionOrAnswerPresenter getQuestionOrAnswerPresenter() {
      return QuestionOrAnswerActivityModule_ProvidePresenterFactory.proxyProvidePresenter(questionOrAnswerActivityModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(QuestionOrAnswerActivitySubcomponentBuilder builder) {
      this.questionOrAnswerActivityModule = builder.questionOrAnswerActivityModule;
    }

    @Override
    public void inject(QuestionOrAnswerActivity activity) {
      injectQuestionOrAnswerActivity(activity);
    }

    /**
     * Base fields, the data-state image loader, then AuthorizationService.
     */
    private QuestionOrAnswerActivity injectQuestionOrAnswerActivity(QuestionOrAnswerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getQuestionOrAnswerPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      QuestionOrAnswerActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChatsActivity, defaulting to ChatsActivityModule.
   */
  private final class ChatsActivitySubcomponentBuilder extends ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent.Builder {
    private ChatsActivityModule chatsActivityModule;

    private ChatsActivity seedInstance;

    @Override
    public ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent build() {
      if (chatsActivityModule == null) {
        this.chatsActivityModule = new ChatsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChatsActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Chats subcomponent; its presenter reads the ChatsRepository.
   */
  private final class ChatsActivitySubcomponentImpl
      implements ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent {
    private ChatsActivityModule chatsActivityModule;

    private ChatsActivitySubcomponentImpl(ChatsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * provideChatDialogRepositoryProvider holds the ChatsRepository, which is what this presenter
     * receives.
     */
    private ChatsPresenter getChatsPresenter() {
      return ChatsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(chatsActivityModule, DaggerAppComponent.this.provideChatDialogRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(ChatsActivitySubcomponentBuilder builder) {
      this.chatsActivityModule = builder.chatsActivityModule;
    }

    @Override
    public void inject(ChatsActivity activity) {
      injectChatsActivity(activity);
    }

    /**
     * Adds AuthorizationService, a second image loader field and PreferenceDB.
     */
    private ChatsActivity injectChatsActivity(ChatsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getChatsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ChatsActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ChatsActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ChatsActivity_MembersInjector.injectPreferenceDB(instance, providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChatDialogActivity, defaulting to ChatDialogActivityModule.
   */
  private final class ChatDialogActivitySubcomponentBuilder extends ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent.Builder {
    private ChatDialogActivityModule chatDialogActivityModule;

    private ChatDialogActivity seedInstance;

    @Override
    public ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent build() {
      if (chatDialogActivityModule == null) {
        this.chatDialogActivityModule = new ChatDialogActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChatDialogActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatDialogActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatDialogActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * ChatDialog subcomponent; its presenter reads the ChatDialogRepository.
   */
  private final class ChatDialogActivitySubcomponentImpl
      implements ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent {
    private ChatDialogActivityModule chatDialogActivityModule;

    private ChatDialogActivitySubcomponentImpl(ChatDialogActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * provideChatsRepositoryProvider holds the ChatDialogRepository. PreferenceDB reaches both the
     * presenter and the activity, as the same instance.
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
     * Data-state sequence plus AuthorizationService and PreferenceDB.
     */
    private ChatDialogActivity injectChatDialogActivity(ChatDialogActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getChatDialogPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ChatDialogActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ChatDialogActivity_MembersInjector.injectPreferenceDB(instance, providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EnterPhoneFragment. It makes its own SignPhoneActivityModule rather than reusing
   * the activity's, so no module state is shared between the activity and the fragment.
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
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the activity subcomponents, this one keeps the seeded fragment, because the view passed
   * to the presenter is built from it.
   */
  private final class EnterPhoneFragmentSubcomponentImpl
      implements ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent {
    private SignPhoneActivityModule signPhoneActivityModule;

    private EnterPhoneFragment seedInstance;

    private EnterPhoneFragmentSubcomponentImpl(EnterPhoneFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The module turns the seeded fragment into an EnterPhoneView. This relies on initialize()
     * having copied seedInstance.
     */
    private EnterPhoneView getEnterPhoneView() {
      return SignPhoneActivityModule_ProvideEnterPhoneViewFactory.proxyProvideEnterPhoneView(
          signPhoneActivityModule, seedInstance);
    }

    /**
     * A new presenter per call, wired to the view from the seeded fragment plus ApiService and
     * AppServices.
     */
    private EnterPhonePresenter getEnterPhonePresenter() {
      return SignPhoneActivityModule_ProvideEnterPhonePresenterFactory.proxyProvideEnterPhonePresenter(
          signPhoneActivityModule,
          getEnterPhoneView(),
          provideApiServiceProvider.get(),
          provideAppServicesProvider.get());
    }

    /**
     * Copies both the module and the seeded fragment. Leaving out the seed would hand the module a
     * null fragment when the view is built.
     */
    private void initialize(final EnterPhoneFragmentSubcomponentBuilder builder) {
      this.signPhoneActivityModule = builder.signPhoneActivityModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EnterPhoneFragment fragment) {
      injectEnterPhoneFragment(fragment);
    }

    /**
     * Only the child-fragment dispatcher and the presenter are set. The presenter's view is the
     * seeded fragment, which is expected to be the same object passed to inject().
     */
    private EnterPhoneFragment injectEnterPhoneFragment(EnterPhoneFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectPresenter(instance, getEnterPhonePresenter());
      return instance;
    }
  }

  /**
   * Builder for EnterCodeFragment; it also creates its own SignPhoneActivityModule.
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

  /**
   * Keeps the seeded fragment, as the EnterPhone subcomponent does, so the code view can be built
   * from it.
   */
  private final class EnterCodeFragmentSubcomponentImpl
      implements ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent {
    private SignPhoneActivityModule signPhoneActivityModule;

    private EnterCodeFragment seedInstance;

    private EnterCodeFragmentSubcomponentImpl(EnterCodeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The module turns the seeded fragment into an EnterCodeView for the presenter.
     */
    private EnterCodeView getEnterCodeView() {
      return SignPhoneActivityModule_ProvideEnterCodeViewFactory.proxyProvideEnterCodeView(
          signPhoneActivityModule, seedInstance);
    }

    /**
     * Same inputs as the phone presenter: the view, ApiService and AppServices.
     */
    private EnterCodePresenter getEnterCodePresenter() {
      return SignPhoneActivityModule_ProvideEnterCodePresenterFactory.proxyProvideEnterCodePresenter(
          signPhoneActivityModule,
          getEnterCodeView(),
          provideApiServiceProvider.get(),
          provideAppServicesProvider.get());
    }

    /**
     * Both the module and the seed are needed later: the seed for the view, the module for both
     * provide calls.
     */
    private void initialize(final EnterCodeFragmentSubcomponentBuilder builder) {
      this.signPhoneActivityModule = builder.signPhoneActivityModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EnterCodeFragment fragment) {
      injectEnterCodeFragment(fragment);
    }

    /**
     * Child-fragment dispatcher and presenter only, the same pair as EnterPhoneFragment.
     */
    private EnterCodeFragment injectEnterCodeFragment(EnterCodeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectPresenter(instance, getEnterCodePresenter());
      return instance;
    }
  }

  /**
   * Builder for the messaging service. No module is involved, so build() only checks the seed.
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

  /**
   * Holds no state: the constructor ignores its builder, and injection reads only outer providers.
   */
  private final class AppFirebaseMessagingServiceSubcomponentImpl
      implements FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent {
    private AppFirebaseMessagingServiceSubcomponentImpl(AppFirebaseMessagingServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(AppFirebaseMessagingService instance) {
      injectAppFirebaseMessagingService(instance);
    }

    /**
     * Sets the logger and the push service, whose first get() may create it here if no screen has
     * yet.
     */
    private AppFirebaseMessagingService injectAppFirebaseMessagingService(AppFirebaseMessagingService instance) {
      AppFirebaseMessagingService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectPushService(instance, providePushNotificationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the instance-ID service; only the seed check applies.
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

  /**
   * Stateless, like the other service subcomponents.
   */
  private final class AppFirebaseInstanceIDServiceSubcomponentImpl
      implements FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent {
    private AppFirebaseInstanceIDServiceSubcomponentImpl(AppFirebaseInstanceIDServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(AppFirebaseInstanceIDService instance) {
      injectAppFirebaseInstanceIDService(instance);
    }

    /**
     * Logger plus the FCM token repository, one of the two readers of that repository.
     */
    private AppFirebaseInstanceIDService injectAppFirebaseInstanceIDService(AppFirebaseInstanceIDService instance) {
      AppFirebaseInstanceIDService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      AppFirebaseInstanceIDService_MembersInjector.injectRepository(instance, provideFirebaseTokenRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the token-sync job service; only the seed check applies.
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

  /**
   * Stateless; the builder argument is not used.
   */
  private final class SyncFirebaseFcmTokenJobServiceSubcomponentImpl
      implements FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent {
    private SyncFirebaseFcmTokenJobServiceSubcomponentImpl(SyncFirebaseFcmTokenJobServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(SyncFirebaseFcmTokenJobService service) {
      injectSyncFirebaseFcmTokenJobService(service);
    }

    /**
     * Adds the finished AuthorizationService to the logger and token repository that the
     * instance-ID service also receives.
     */
    private SyncFirebaseFcmTokenJobService injectSyncFirebaseFcmTokenJobService(SyncFirebaseFcmTokenJobService instance) {
      SyncFirebaseFcmTokenJobService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      SyncFirebaseFcmTokenJobService_MembersInjector.injectRepository(instance, provideFirebaseTokenRepositoryProvider.get());
      SyncFirebaseFcmTokenJobService_MembersInjector.injectAuthorizationService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChatService; only the seed check applies.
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

  /**
   * Stateless; the builder argument is not used.
   */
  private final class ChatServiceSubcomponentImpl
      implements ChatModule_BindChatService.ChatServiceSubcomponent {
    private ChatServiceSubcomponentImpl(ChatServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(ChatService chatService) {
      injectChatService(chatService);
    }

    /**
     * ChatService gets AuthorizationService and the settings service but, unlike the other three
     * services, no logger.
     */
    private ChatService injectChatService(ChatService instance) {
      ChatService_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ChatService_MembersInjector.injectSettingsService(instance, provideAppSettingsServiceProvider.get());
      return instance;
    }
  }
}

/*
 * Builds the app's storage and data layer for Dagger as a chain. One DatabaseService is made from
 * the Context, and each DAO is read from that service's event database. Each cache wraps a DAO
 * with Gson and, for every cache except the gallery one, a Logger. Most repositories combine a
 * cache with ApiService, AuthorizationService and AppSettingsService. Every binding is @Singleton,
 * so within one component each consumer of a type gets the same object, and three repositories
 * share one ProgramOrSectionCache. Inputs such as Context, Gson, Logger, ApiService, AppServices,
 * Likes, Favorites and PreferenceDB are not provided here and must be resolvable by the component
 * that installs this module.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.DatabaseServiceImpl;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.cache.AvailableEventsCache;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.cache.AvailableEventsCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao.AvailableEventsDao;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.ChatDialogRepository;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.ChatDialogRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.cache.ChatDialogCache;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.cache.ChatDialogCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao.ChatDialogDao;
import ru.melrovio.sharedlibrary.data.repositories.chats.ChatsRepository;
import ru.melrovio.sharedlibrary.data.repositories.chats.ChatsRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.chats.cache.ChatsCache;
import ru.melrovio.sharedlibrary.data.repositories.chats.cache.ChatsCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.chats.dao.ChatsDao;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.comments.cache.CommentsCache;
import ru.melrovio.sharedlibrary.data.repositories.comments.cache.CommentsCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.comments.dao.CommentDao;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCache;
import ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.events.dao.EventDao;
import ru.melrovio.sharedlibrary.data.repositories.favorites.FavoritesRepository;
import ru.melrovio.sharedlibrary.data.repositories.favorites.FavoritesRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.favorites.cache.FavoritesCache;
import ru.melrovio.sharedlibrary.data.repositories.favorites.cache.FavoritesCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesDao;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesHistoryDao;
import ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken.FirebaseFcmTokenRepository;
import ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken.FirebaseFcmTokenRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.gallery.cache.GalleryCache;
import ru.melrovio.sharedlibrary.data.repositories.gallery.cache.GalleryCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.gallery.dao.GalleryDao;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.news.cache.NewsCache;
import ru.melrovio.sharedlibrary.data.repositories.news.cache.NewsCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.news.dao.NewsDao;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCache;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao.ProgramOrSectionDao;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails.ProgramDetailsOrSectionDetailsRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails.ProgramDetailsOrSectionDetailsRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs.ProgramOrSectionRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs.ProgramOrSectionRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections.SectionsRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections.SectionsRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.QuestionOrAnswerRepository;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.QuestionOrAnswerRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.cache.QuestionOrAnswerCache;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.cache.QuestionOrAnswerCacheImpl;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao.QuestionOrAnswerDao;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepositoryImpl;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

@dagger.Module
public class DataModule {

    @Provides
    @Singleton
    DatabaseService provideDatabaseService(Context context) {
        return new DatabaseServiceImpl(context);
    }

    /**
     * Every DAO method follows this pattern: it asks the shared DatabaseService for
     * getEventDatabase() and returns one DAO from it. All DAOs therefore come from the database
     * exposed by the single service, and each DAO is itself cached by the singleton scope.
     */
    @Provides
    @Singleton
    EventDao provideEventDao(DatabaseService databaseService) {
        return databaseService.getEventDatabase().eventDao();
    }

    @Provides
    @Singleton
    GalleryDao provideGalleryDao(DatabaseService databaseService) {
        return databaseService.getEventDatabase().galleryDao();
    }

    @Provides
    @Singleton
    FavoritesDao provideFavoritesDao(DatabaseService databaseService) {
        return databaseService.getEventDatabase().favoritesDao();
    }
    @Provides
    @Singleton
    FavoritesHistoryDao provideFavoritesHistoryDao(DatabaseService databaseService) {
        return databaseService.getEventDatabase().favoritesHistoryDao();
    }

    @Provides
    @Singleton
    AvailableEventsDao provideAvailableEventsDao(DatabaseService databaseService){
        return databaseService.getEventDatabase().availableEventsDao();
    }

    @Provides
    @Singleton
    NewsDao provideNewsDao(DatabaseService databaseService){
        return databaseService.getEventDatabase().newsDao();
    }

    /**
     * Supplies the DAO behind QuestionOrAnswerCache; the method name does not matter to Dagger,
     * only the QuestionOrAnswerDao return type.
     */
    @Provides
    @Singleton
    QuestionOrAnswerDao provideQuestionDao(DatabaseService databaseService){
        return databaseService.getEventDatabase().questionOrAnswerDao();
    }

    @Provides
    @Singleton
    CommentDao provideCommentDao(DatabaseService databaseService){
        return databaseService.getEventDatabase().commentDao();
    }

    /**
     * Dagger matches bindings by return type, not by method name. This method supplies ChatsDao,
     * read from chatDialogDao(), and that DAO is what provideChatDialogCache receives.
     */
    @Provides
    @Singleton
    ChatsDao provideChatDialogDao(DatabaseService databaseService){
        return databaseService.getEventDatabase().chatDialogDao();
    }

    /**
     * Likewise, this supplies ChatDialogDao from chatMessageDao(), and provideChatMessageCache
     * consumes it. Renaming either method leaves the graph unchanged, but swapping the return
     * types would feed each cache the other DAO type and fail to compile.
     */
    @Provides
    @Singleton
    ChatDialogDao provideChatMessageDao(DatabaseService databaseService){
        return databaseService.getEventDatabase().chatMessageDao();
    }

    /**
     * Feeds the single ProgramOrSectionCache, which in turn is shared by three repositories at the
     * end of this module.
     */
    @Provides
    @Singleton
    ProgramOrSectionDao provideProgramOrSectionDao(DatabaseService databaseService){
        return databaseService.getEventDatabase().programOrSectionDao();
    }

    /**
     * Cache constructors differ in argument order: EventCacheImpl, FavoritesCacheImpl and
     * AvailableEventsCacheImpl take the Logger before Gson, while NewsCacheImpl and the caches
     * after it take Gson first. Each call must follow its own constructor.
     */
    @Provides
    @Singleton
    EventCache provideEventCache(EventDao eventDao, Logger logger, Gson gson) {
        return new EventCacheImpl(eventDao, logger, gson);
    }

    /**
     * The only cache built here without a Logger; it gets just its DAO and Gson.
     */
    @Provides
    @Singleton
    GalleryCache provideGalleryCache(GalleryDao galleryDao, Gson gson) {
        return new GalleryCacheImpl(galleryDao, gson);
    }

    @Provides
    @Singleton
    FavoritesCache provideFavoritesCache(FavoritesDao favoritesDao, Logger logger, Gson gson) {
        return new FavoritesCacheImpl(favoritesDao, logger, gson);
    }

    @Provides
    @Singleton
    AvailableEventsCache provideAvailableEventsCache(AvailableEventsDao dao, Logger logger, Gson gson){
        return new AvailableEventsCacheImpl(dao, logger, gson);
    }

    /**
     * From here on, the caches take (dao, gson, logger). Gson and Logger are distinct types, so a
     * swapped pair is caught at compile time rather than at run time.
     */
    @Provides
    @Singleton
    NewsCache provideNewsCache(NewsDao dao, Gson gson, Logger logger){
        return new NewsCacheImpl(dao, gson, logger);
    }


    @Provides
    @Singleton
    QuestionOrAnswerCache provideQuestionCache(QuestionOrAnswerDao dao, Gson gson, Logger logger){
        return new QuestionOrAnswerCacheImpl(dao, gson, logger);
    }

    @Provides
    @Singleton
    CommentsCache provideCommentsCache(CommentDao dao, Gson gson, Logger logger){
        return new CommentsCacheImpl(dao, gson, logger);
    }

    /**
     * Binding is by type: this supplies ChatsCache over ChatsDao, and it is the cache that
     * provideChatDialogRepository's ChatsRepository receives.
     */
    @Provides
    @Singleton
    ChatsCache provideChatDialogCache(ChatsDao dao, Gson gson, Logger logger){
        return new ChatsCacheImpl(dao, gson, logger);
    }

    /**
     * Supplies ChatDialogCache over ChatDialogDao; provideChatsRepository passes it into
     * ChatDialogRepositoryImpl.
     */
    @Provides
    @Singleton
    ChatDialogCache provideChatMessageCache(ChatDialogDao dao, Gson gson, Logger logger){
        return new ChatDialogCacheImpl(dao, gson, logger);
    }

    @Provides
    @Singleton
    ProgramOrSectionCache provideProgramOrSectionCache(ProgramOrSectionDao dao, Gson gson, Logger logger){
        return new ProgramOrSectionCacheImpl(dao, gson, logger);
    }

    /**
     * EventRepository is injected directly and is also a dependency of FavoritesRepository. Dagger
     * builds it, along with EventCache, EventDao and DatabaseService, before any favorites
     * repository, and both paths share the one instance.
     */
    @Provides
    @Singleton
    EventRepository provideEventRepository(ApiService apiService,
                                           EventCache eventCache,
                                           Logger logger,
                                           AuthorizationService authorizationService,
                                           AppSettingsService settingsService) {
        return new EventRepositoryImpl(apiService, eventCache, logger, authorizationService, settingsService);
    }

    /**
     * Uses no cache or DAO from this module; it is built from Context, Logger, ApiService and Gson
     * only.
     */
    @Provides
    @Singleton
    UserRepository provideUserRepository(Context context, Logger logger, ApiService apiService, Gson gson) {
        return new UserRepositoryImpl(context, logger, apiService, gson);
    }

    /**
     * Same inputs as the event repository plus Context, which GalleryRepositoryImpl takes as its
     * last argument.
     */
    @Provides
    @Singleton
    GalleryRepository provideGalleryRepository(ApiService apiService,
                                               GalleryCache galleryCache,
                                               Logger logger,
                                               AuthorizationService authorizationService,
                                               AppSettingsService settingsService,
                                               Context context) {
        return new GalleryRepositoryImpl(apiService, galleryCache, logger, authorizationService, settingsService,context);
    }

    /**
     * The one repository here without ApiService. It combines the favorites cache with the
     * singleton EventRepository and the AppServices object, so it depends on the whole event chain
     * above.
     */
    @Provides
    @Singleton
    FavoritesRepository provideFavoritesRepository(FavoritesCache favoritesCache,
                                                   EventRepository eventRepository,
                                                   Logger logger,
                                                   AppServices services) {
        return new FavoritesRepositoryImpl(favoritesCache, eventRepository, logger, services);
    }
    /**
     * Wires the available-events cache, and through it AvailableEventsDao, to the shared API,
     * authorization and settings services.
     */
    @Provides
    @Singleton
    AvailableEventsRepository provideAvailableEventsRepository(ApiService apiService,
                                                               AvailableEventsCache cache,
                                                               Logger logger,
                                                               AuthorizationService authorizationService,
                                                               AppSettingsService settingsService){
            return new AvailableEventsRepositoryImpl(apiService, cache, logger, authorizationService, settingsService);
    }

    /**
     * Takes no DAO or cache from this module; it is built only from Context, AppServices and Gson.
     */
    @Provides
    @Singleton
    ResentEventsRepository provideResentEventsRepository(Context context, AppServices services, Gson gson){
        return new ResentEventsRepositoryImpl(context, services, gson);
    }

    /**
     * Takes no cache; it combines Context, Logger, ApiService and AuthorizationService, and has no
     * AppSettingsService.
     */
    @Provides
    @Singleton
    FirebaseFcmTokenRepository provideFirebaseTokenRepository(Context context, Logger logger, ApiService apiService,
                                                              AuthorizationService authorizationService){
        return new FirebaseFcmTokenRepositoryImpl(context, logger, apiService, authorizationService);
    }

    /**
     * Takes the most inputs in this module. Besides the API, cache, logger, authorization and
     * settings services, it needs Likes, Favorites and Context, so all three must be resolvable in
     * any component that installs this module.
     */
    @Provides
    @Singleton
    NewsRepository provideNewsRepository(ApiService apiService,
                                         NewsCache newsCache,
                                         Logger logger,
                                         AuthorizationService authorizationService,
                                         AppSettingsService settingsService,
                                         Likes  likes,
                                         Favorites favorites,
                                         Context context){
        return new NewsRepositoryImpl(apiService, newsCache, logger, authorizationService, settingsService, likes, favorites, context);
    }


    /**
     * Standard repository wiring: API service, its own cache, logger, authorization and settings,
     * passed in that order.
     */
    @Provides
    @Singleton
    QuestionOrAnswerRepository provideQuestionOrAnswer(ApiService apiService,
                                                       QuestionOrAnswerCache questionOrAnswerCache,
                                                       Logger logger,
                                                       AuthorizationService authorizationService,
                                                       AppSettingsService settingsService){
        return new QuestionOrAnswerRepositoryImpl(apiService, questionOrAnswerCache, logger, authorizationService, settingsService);
    }

    /**
     * Like the news repository, it also needs Likes and Context, but not Favorites.
     */
    @Provides
    @Singleton
    CommentsRepository provideCommentsRepository(ApiService apiService,
                                                 CommentsCache commentsCache,
                                                 Logger logger,
                                                 AuthorizationService authorizationService,
                                                 AppSettingsService settingsService,
                                                 Likes likes,
                                                 Context context){
        return new CommentsRepositoryImpl(apiService, commentsCache, logger, authorizationService, settingsService, likes, context);
    }

    /**
     * The method name says chat dialog, but the binding is for ChatsRepository, wired to the
     * ChatsCache from provideChatDialogCache.
     */
    @Provides
    @Singleton
    ChatsRepository provideChatDialogRepository(ApiService apiService,
                                                ChatsCache chatDialogCache,
                                                Logger logger,
                                                AuthorizationService authorizationService,
                                                AppSettingsService settingsService){
        return new ChatsRepositoryImpl(apiService, chatDialogCache, logger, authorizationService, settingsService);
    }

    /**
     * ChatDialogRepositoryImpl takes the Logger before the cache, unlike ChatsRepositoryImpl
     * above. It is the only repository here that also receives PreferenceDB.
     */
    @Provides
    @Singleton
    ChatDialogRepository provideChatsRepository(ApiService apiService,
                                                ChatDialogCache chatMessageCache,
                                                Logger logger,
                                                AuthorizationService authorizationService,
                                                AppSettingsService settingsService,
                                                PreferenceDB preferenceDB){
        return new ChatDialogRepositoryImpl(apiService, logger, chatMessageCache, authorizationService, settingsService, preferenceDB);
    }

    /**
     * This and the two methods that follow pass (api, logger, cache, auth, settings), with the
     * logger before the cache. Each receives the same singleton ProgramOrSectionCache.
     */
    @Provides
    @Singleton
    ProgramOrSectionRepository provideProgramOrSectionRepository(ApiService apiService,
                                                                 ProgramOrSectionCache cache,
                                                                 Logger logger,
                                                                 AuthorizationService authorizationService,
                                                                 AppSettingsService settingsService){
        return new ProgramOrSectionRepositoryImpl(apiService, logger, cache, authorizationService, settingsService);
    }
    /**
     * Shares the ProgramOrSectionCache instance with the program and details repositories; only
     * the implementation class differs.
     */
    @Provides
    @Singleton
    SectionsRepository provideSectionsRepository(ApiService apiService,
                                                 ProgramOrSectionCache cache,
                                                 Logger logger,
                                                 AuthorizationService authorizationService,
                                                 AppSettingsService settingsService){
        return new SectionsRepositoryImpl(apiService, logger, cache, authorizationService, settingsService);
    }

    /**
     * The third consumer of the shared ProgramOrSectionCache, with the same argument order as the
     * two repositories above it.
     */
    @Provides
    @Singleton
    ProgramDetailsOrSectionDetailsRepository provideProgramDetailsOrSectionDetailsRepository(ApiService apiService,
                                                                                             ProgramOrSectionCache cache,
                                                                                             Logger logger,
                                                                                             AuthorizationService authorizationService,
                                                                                             AppSettingsService settingsService){
        return new ProgramDetailsOrSectionDetailsRepositoryImpl(apiService, logger, cache, authorizationService, settingsService);
    }

}

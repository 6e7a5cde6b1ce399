/*
 * Tells Dagger how to build the app's shared services: each @Provides method takes its
 * dependencies as parameters and returns one concrete implementation, and @Singleton asks the
 * owning scoped component to reuse that instance. Context comes from the Application, and Logger
 * and MarkdownImageProcessor need nothing. Most other services build on Context, Logger,
 * NavigationService and ApiService. AppServices bundles ten services and TokenChecker depends on
 * AppServices, so asking for TokenChecker builds most of the graph. ApiService, Gson, EventCache,
 * UserRepository and Application are not provided here and must be bound elsewhere in the
 * component.
 */
package ru.melrovio.csis.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.services.navigation.NavigationServiceImpl;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCache;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.AppServicesImpl;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationServiceImpl;
import ru.melrovio.sharedlibrary.services.comments.Comments;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.images.ImageLoaderImpl;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3ConfigImpl;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsServiceImpl;
import ru.melrovio.sharedlibrary.services.questionsOrAnswer.QuestionsOrAnswerServices;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsServiceImpl;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;
import ru.melrovio.sharedlibrary.utils.TokenChecker;

/**
 * Holds no fields, so one module instance can serve every provider method. The bindings must stay
 * free of cycles: making NavigationService take AuthorizationService, for example, would close a
 * loop with provideAuthorizationService, and Dagger rejects a dependency cycle.
 */
@Module
public class AppModule {

    /**
     * Passes ten resolved services into AppServicesImpl in the order of its constructor. Nine of
     * these types are singleton bindings in this module, so the bundle holds the same instances
     * that other classes get when they inject those types directly.
     */
    @Provides
    @Singleton
    AppServices provideAppServices(
            NavigationService navigationService,
            Logger logger,
            AuthorizationService authorizationService,
            AppSettingsService appSettingsService,
            ApiService apiService,
            MarkdownV3Config markdownV3Config,
            Likes likes,
            Comments comments,
            Favorites favorites,
            QuestionsOrAnswerServices questionOrAnswer
    ) {
        return new AppServicesImpl(
                navigationService,
                logger,
                authorizationService,
                appSettingsService,
                apiService,
                markdownV3Config,
                likes,
                comments,
                favorites,
                questionOrAnswer
        );
    }

    /**
     * Takes NavigationService, so the navigation singleton must exist before this one is built.
     * The same navigation instance also reaches MarkdownV3Config, PushNotificationsService and
     * AppServices.
     */
    @Provides
    @Singleton
    AuthorizationService provideAuthorizationService(
            Context context,
            ApiService apiService,
            EventCache eventCache,
            Logger logger,
            UserRepository userRepository,
            NavigationService navigationService
    ) {
        return new AuthorizationServiceImpl(
                context,
                apiService,
                eventCache,
                logger,
                userRepository,
                navigationService
        );
    }

    /**
     * Depends only on Context and Logger, which keeps it low in the graph where the authorization,
     * markdown and push services can all take it.
     */
    @Provides
    @Singleton
    NavigationService provideNavigationService(
            Context context,
            Logger logger
    ) {
        return new NavigationServiceImpl(
                context,
                logger
        );
    }

    @Provides
    @Singleton
    AppSettingsService provideAppSettingsService(
            Context context
    ) {
        return new AppSettingsServiceImpl(context);
    }

    /**
     * Takes six dependencies. PreferenceDB comes from providePreferences below, while Gson has no
     * provider in this module.
     */
    @Provides
    @Singleton
    PushNotificationsService providePushNotificationService(
            Context context,
            Logger logger,
            AuthorizationService authorizationService,
            NavigationService navigationService,
            Gson gson,
            PreferenceDB preferenceDB
    ) {

        return new PushNotificationsServiceImpl(
                context,
                logger,
                authorizationService,
                navigationService,
                gson,
                preferenceDB
        );
    }

    /**
     * Has no dependencies, so any other provider can take a Logger without ordering concerns. One
     * Logger is shared by navigation, authorization, push, likes, comments, favorites and the
     * question service.
     */
    @Provides
    @Singleton
    Logger provideLogger() { return new Logger(); }

    @Provides
    @Singleton
    ImageLoader provideImageLoader(
            Context context,
            AppSettingsService appSettingsService
    ) {
        return new ImageLoaderImpl(
                context,
                appSettingsService
        );
    }

    /**
     * Takes both AuthorizationService and NavigationService, so it is built after them, and it is
     * in turn one of the inputs to provideAppServices.
     */
    @Provides
    @Singleton
    MarkdownV3Config provideMarkdownV3Config(
            Context context,
            AuthorizationService authorizationService,
            NavigationService navigationService,
            AppSettingsService appSettingsService
    ) {
        return new MarkdownV3ConfigImpl(
                context,
                authorizationService,
                navigationService,
                appSettingsService
        );
    }

    /**
     * Obtains the processor from the static create() call and needs no dependencies.
     */
    @Provides
    @Singleton
    MarkdownImageProcessor markdownImageProcessor() {return MarkdownImageProcessor.create();}

    /**
     * Likes and Comments take the same three dependencies: Context, ApiService and Logger.
     */
    @Provides
    @Singleton
    Likes provideLikes(
            Context context,
            ApiService apiService,
            Logger logger
    ) {
        return new Likes(
                context,
                apiService,
                logger
        );
    }

    @Provides
    @Singleton
    QuestionsOrAnswerServices provideQuestionOrAnswer(
            ApiService apiService,
            Logger logger
    ) {
        return new QuestionsOrAnswerServices(
               apiService,
                logger
        );
    }

    @Provides
    @Singleton
    Comments provideComments(
            Context context,
            ApiService apiService,
            Logger logger
    ) {
        return new Comments(
                context,
                apiService,
                logger
        );
    }

    /**
     * Takes the same dependencies as Likes and Comments, plus a Gson instance bound outside this
     * module.
     */
    @Provides
    @Singleton
    Favorites provideFavorites(
            Context context,
            ApiService apiService,
            Logger logger,
            Gson gson
    ) {
        return new Favorites(
                context,
                apiService,
                logger,
                gson
        );
    }

    @Provides
    @Singleton
    PreferenceDB providePreferences(Context context) {
        return new PreferenceDB(context);
    }

    /**
     * Depends on the whole AppServices bundle rather than on single services, so creating the
     * TokenChecker also creates every service that AppServices takes.
     */
    @Provides
    @Singleton
    TokenChecker  provideCheckTokenLife(
            AppServices appServices
    ) {
        return new TokenChecker(
                appServices
        );
    }

    /**
     * Exposes the Application itself as Context, so every Context parameter in this module gets
     * the application-wide context, which lives as long as the process rather than any single
     * screen.
     */
    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }
}

/*
 * Implements AppServices as a fixed container: the constructor receives every service once and
 * each getter returns the stored instance unchanged, so all callers share the same objects.
 * Nothing is created lazily or checked for null, so a null passed to the constructor comes back
 * from the matching getter.
 */
package ru.melrovio.sharedlibrary.services;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.comments.Comments;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.questionsOrAnswer.QuestionsOrAnswerServices;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class AppServicesImpl implements AppServices {

    /**
     * Fields are set only in the constructor and have no setters, so the set of services cannot
     * change after construction.
     */
    private NavigationService navigationService;
    private Logger logger;
    private AuthorizationService authService;
    private AppSettingsService settings;
    private ApiService apiService;
    private MarkdownV3Config markdownV3Config;
    private Likes likes;
    private Favorites favorites;
    private Comments comments;
    private QuestionsOrAnswerServices questionsOrAnswerServices;

    /**
     * Parameters list comments before favorites, the reverse of the field order, so match
     * arguments by type when adding or reordering parameters.
     */
    public AppServicesImpl(
            NavigationService navigationService,
            Logger logger,
            AuthorizationService authService,
            AppSettingsService settings,
            ApiService apiService,
            MarkdownV3Config markdownV3Config,
            Likes likes,
            Comments comments,
            Favorites favorites,
            QuestionsOrAnswerServices questionsOrAnswerServices)
    {
        this.navigationService = navigationService;
        this.logger = logger;
        this.authService = authService;
        this.settings = settings;
        this.apiService = apiService;
        this.markdownV3Config = markdownV3Config;
        this.likes = likes;
        this.comments = comments;
        this.favorites = favorites;
        this.questionsOrAnswerServices = questionsOrAnswerServices;
    }

    /**
     * Getters return the exact instance passed in, so state kept inside a service is seen by every
     * caller.
     */
    @Override
    public NavigationService getNavigationService() {
        return navigationService;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public AuthorizationService getAuthService() {
        return authService;
    }

    @Override
    public AppSettingsService getSettings() {
        return settings;
    }

    @Override
    public ApiService getApiService() {
        return apiService;
    }

    @Override
    public MarkdownV3Config getMarkdownConfig() {
        return markdownV3Config;
    }

    /**
     * Method names follow the interface (getLikesService, getCommentsService) rather than the
     * field names.
     */
    @Override
    public Likes getLikesService() {
        return likes;
    }

    @Override
    public Comments getCommentsService() {
        return comments;
    }

    @Override
    public Favorites getFavoritesService() {
        return favorites;
    }

    @Override
    public QuestionsOrAnswerServices getQuestionsOrAnswerServices() {
        return questionsOrAnswerServices;
    }
}

/*
 * Defines one access point for the shared services, so a component holding an AppServices can
 * reach navigation, logging, authorization, settings, the API, markdown configuration, likes,
 * comments, favorites and question handling without creating them itself.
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

/**
 * Each method is a plain getter; the interface fixes no rule about when the services are created.
 */
public interface AppServices {

    NavigationService getNavigationService();
    Logger getLogger();
    AuthorizationService getAuthService();
    AppSettingsService getSettings();
    ApiService getApiService();
    MarkdownV3Config getMarkdownConfig();
    Likes getLikesService();
    Comments getCommentsService();
    Favorites getFavoritesService();
    QuestionsOrAnswerServices getQuestionsOrAnswerServices();

}

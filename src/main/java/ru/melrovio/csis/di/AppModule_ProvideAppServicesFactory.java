/*
 * Builds AppServices on request by resolving ten dependency providers and passing their results to
 * AppModule.provideAppServices. The constructor and create() only store the module and providers,
 * and no dependency is resolved until get() runs. The static proxy makes the same module call for
 * a caller that already has all ten instances.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.comments.Comments;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.questionsOrAnswer.QuestionsOrAnswerServices;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class AppModule_ProvideAppServicesFactory implements Factory<AppServices> {
  /**
   * The module whose provideAppServices does the actual construction.
   */
  private final AppModule module;

  /**
   * Holds one Provider per module parameter, kept in the parameter order of provideAppServices.
   * Whether get() reuses dependencies depends on whether the Providers passed in cache their
   * values, not on this class.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MarkdownV3Config> markdownV3ConfigProvider;

  private final Provider<Likes> likesProvider;

  private final Provider<Comments> commentsProvider;

  private final Provider<Favorites> favoritesProvider;

  private final Provider<QuestionsOrAnswerServices> questionsOrAnswerServicesProvider;

  public AppModule_ProvideAppServicesFactory(AppModule module,
      Provider<NavigationService> navigationServiceProvider, Provider<Logger> loggerProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<ApiService> apiServiceProvider,
      Provider<MarkdownV3Config> markdownV3ConfigProvider, Provider<Likes> likesProvider,
      Provider<Comments> commentsProvider, Provider<Favorites> favoritesProvider,
      Provider<QuestionsOrAnswerServices> questionsOrAnswerServicesProvider) {
    // Only stores references. Calling get() on a provider here would start building services
    // before anything asked for AppServices.
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsProvider = settingsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.markdownV3ConfigProvider = markdownV3ConfigProvider;
    this.likesProvider = likesProvider;
    this.commentsProvider = commentsProvider;
    this.favoritesProvider = favoritesProvider;
    this.questionsOrAnswerServicesProvider = questionsOrAnswerServicesProvider;
  }

  @Override
  public AppServices get() {
    // Java evaluates arguments left to right, so navigation is resolved first and
    // questions-or-answer last. If the Likes provider throws, for example, Comments, Favorites and
    // QuestionsOrAnswerServices are never requested. A null from provideAppServices becomes a
    // NullPointerException carrying the given message.
    return Preconditions.checkNotNull(module.provideAppServices(navigationServiceProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get(), apiServiceProvider.get(), markdownV3ConfigProvider.get(), likesProvider.get(), commentsProvider.get(), favoritesProvider.get(), questionsOrAnswerServicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAppServicesFactory create(AppModule module,
      Provider<NavigationService> navigationServiceProvider, Provider<Logger> loggerProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<ApiService> apiServiceProvider,
      Provider<MarkdownV3Config> markdownV3ConfigProvider, Provider<Likes> likesProvider,
      Provider<Comments> commentsProvider, Provider<Favorites> favoritesProvider,
      Provider<QuestionsOrAnswerServices> questionsOrAnswerServicesProvider) {
    // Equivalent to the constructor, with the arguments in the same order.
    return new AppModule_ProvideAppServicesFactory(module, navigationServiceProvider, loggerProvider, authServiceProvider, settingsProvider, apiServiceProvider, markdownV3ConfigProvider, likesProvider, commentsProvider, favoritesProvider, questionsOrAnswerServicesProvider);
  }

  /**
   * Proxies {@link AppModule#provideAppServices(NavigationService, Logger, AuthorizationService,
   * AppSettingsService, ApiService, MarkdownV3Config, Likes, Comments, Favorites,
   * QuestionsOrAnswerServices)}.
   */
  public static AppServices proxyProvideAppServices(AppModule instance,
      NavigationService navigationService, Logger logger,
      AuthorizationService authorizationService, AppSettingsService appSettingsService,
      ApiService apiService, MarkdownV3Config markdownV3Config, Likes likes, Comments comments,
      Favorites favorites, QuestionsOrAnswerServices questionsOrAnswerServices) {
    // Skips the providers entirely: the caller supplies finished instances, and only the null
    // check remains.
    return Preconditions.checkNotNull(instance.provideAppServices(navigationService, logger, authorizationService, appSettingsService, apiService, markdownV3Config, likes, comments, favorites, questionsOrAnswerServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}

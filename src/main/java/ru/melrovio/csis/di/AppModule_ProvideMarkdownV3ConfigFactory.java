/*
 * Adapts AppModule.provideMarkdownV3Config to Dagger's Factory interface so the object graph can
 * request a MarkdownV3Config on demand. An instance holds the module and four providers, resolves
 * them on every get() and hands the results to the module method. The static proxy method takes
 * already-resolved arguments instead. Both paths reject a null result with a NullPointerException
 * carrying the @Provides message, so the module method must not return null.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class AppModule_ProvideMarkdownV3ConfigFactory implements Factory<MarkdownV3Config> {
  /**
   * The module whose provide method does the actual construction; the factory adds no logic of its
   * own.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AppSettingsService> appSettingsServiceProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get() runs; the arguments
   * are not null-checked here.
   */
  public AppModule_ProvideMarkdownV3ConfigFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AppSettingsService> appSettingsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.appSettingsServiceProvider = appSettingsServiceProvider;
  }

  /**
   * Each call pulls a fresh value from every provider, in the order context, authorization,
   * navigation, settings; whether those are shared instances depends on how the providers were
   * bound.
   */
  @Override
  public MarkdownV3Config get() {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when the
    // module returns null, and otherwise returns the value unchanged.
    return Preconditions.checkNotNull(module.provideMarkdownV3Config(contextProvider.get(), authorizationServiceProvider.get(), navigationServiceProvider.get(), appSettingsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring the factory; it does the same as calling the constructor.
   */
  public static AppModule_ProvideMarkdownV3ConfigFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AuthorizationService> authorizationServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AppSettingsService> appSettingsServiceProvider) {
    return new AppModule_ProvideMarkdownV3ConfigFactory(module, contextProvider, authorizationServiceProvider, navigationServiceProvider, appSettingsServiceProvider);
  }

  /**
   * Used when the caller already holds the four dependencies, so no provider is consulted; the
   * same null rule as get() applies.
   */
  public static MarkdownV3Config proxyProvideMarkdownV3Config(AppModule instance, Context context,
      AuthorizationService authorizationService, NavigationService navigationService,
      AppSettingsService appSettingsService) {
    return Preconditions.checkNotNull(instance.provideMarkdownV3Config(context, authorizationService, navigationService, appSettingsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

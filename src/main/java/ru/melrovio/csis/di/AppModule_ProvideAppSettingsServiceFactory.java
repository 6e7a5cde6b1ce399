/*
 * Supplies AppSettingsService by passing the Context from its provider to
 * AppModule.provideAppSettingsService, and turns a null result into a NullPointerException.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class AppModule_ProvideAppSettingsServiceFactory implements Factory<AppSettingsService> {
  private final AppModule module;

  /**
   * Resolved inside get(), never in the constructor.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppSettingsServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettingsService get() {
    // Keeps no instance, so each call returns whatever a fresh module call produces.
    return Preconditions.checkNotNull(module.provideAppSettingsService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAppSettingsServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppSettingsServiceFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideAppSettingsService(Context)}.
   */
  public static AppSettingsService proxyProvideAppSettingsService(AppModule instance,
      Context context) {
    // Makes the same call with a Context the caller already has.
    return Preconditions.checkNotNull(instance.provideAppSettingsService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

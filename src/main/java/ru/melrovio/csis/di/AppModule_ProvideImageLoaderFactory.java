/*
 * Supplies ImageLoader by resolving Context and then AppSettingsService and passing both to
 * AppModule.provideImageLoader. The constructor and create() only store the providers.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the settings service passed as the second argument to provideImageLoader.
   */
  private final Provider<AppSettingsService> settingsProvider;

  public AppModule_ProvideImageLoaderFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AppSettingsService> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ImageLoader get() {
    // Context is resolved before settings, and a null loader is rejected with NullPointerException
    // carrying the given message.
    return Preconditions.checkNotNull(module.provideImageLoader(contextProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideImageLoaderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AppSettingsService> settingsProvider) {
    // Equivalent to the constructor.
    return new AppModule_ProvideImageLoaderFactory(module, contextProvider, settingsProvider);
  }

  /**
   * Proxies {@link AppModule#provideImageLoader(Context, AppSettingsService)}.
   */
  public static ImageLoader proxyProvideImageLoader(AppModule instance, Context context,
      AppSettingsService appSettingsService) {
    // Calls the module directly with instances the caller already has, keeping the null check.
    return Preconditions.checkNotNull(instance.provideImageLoader(context, appSettingsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

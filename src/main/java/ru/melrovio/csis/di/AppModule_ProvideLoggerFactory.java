/*
 * Supplies Logger by calling AppModule.provideLogger, which takes no dependencies, so the factory
 * needs only the module.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class AppModule_ProvideLoggerFactory implements Factory<Logger> {
  private final AppModule module;

  public AppModule_ProvideLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    // Each call asks the module again and rejects null with NullPointerException.
    return Preconditions.checkNotNull(module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideLoggerFactory create(AppModule module) {
    return new AppModule_ProvideLoggerFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideLogger()}.
   */
  public static Logger proxyProvideLogger(AppModule instance) {
    // Makes a direct module call with the same null check.
    return Preconditions.checkNotNull(instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies MarkdownImageProcessor by calling AppModule.markdownImageProcessor and rejecting a null
 * result.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;

public final class AppModule_MarkdownImageProcessorFactory implements Factory<MarkdownImageProcessor> {
  private final AppModule module;

  public AppModule_MarkdownImageProcessorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MarkdownImageProcessor get() {
    // Keeps no instance, so each get() calls the module again. A null return throws
    // NullPointerException with the given message instead of reaching the caller.
    return Preconditions.checkNotNull(module.markdownImageProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_MarkdownImageProcessorFactory create(AppModule module) {
    return new AppModule_MarkdownImageProcessorFactory(module);
  }

  /**
   * Proxies {@link AppModule#markdownImageProcessor()}.
   */
  public static MarkdownImageProcessor proxyMarkdownImageProcessor(AppModule instance) {
    // Applies the same null check for a caller that holds a module instance but not this factory.
    return Preconditions.checkNotNull(instance.markdownImageProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

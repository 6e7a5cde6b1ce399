/*
 * Supplies a PreferenceDB by passing the provider's Context into AppModule.providePreferences on
 * every get(); the static proxy does the same with a Context given directly. Either path throws
 * NullPointerException if the module returns null.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.utils.PreferenceDB;

public final class AppModule_ProvidePreferencesFactory implements Factory<PreferenceDB> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceDB get() {
    // Nothing is kept between calls, so each get() runs providePreferences again with a freshly
    // requested Context.
    return Preconditions.checkNotNull(module.providePreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesFactory(module, contextProvider);
  }

  public static PreferenceDB proxyProvidePreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

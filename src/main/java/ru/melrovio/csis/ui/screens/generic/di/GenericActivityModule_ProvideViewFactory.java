/*
 * Dagger factory that supplies the GenericView. It asks the activity provider for the
 * GenericActivity and passes it through GenericActivityModule.provideView, which returns it
 * unchanged. A null result makes get() and the static proxy throw instead of returning null.
 */
package ru.melrovio.csis.ui.screens.generic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.generic.GenericActivity;
import ru.melrovio.csis.ui.screens.generic.GenericView;

public final class GenericActivityModule_ProvideViewFactory implements Factory<GenericView> {
  private final GenericActivityModule module;

  private final Provider<GenericActivity> activityProvider;

  public GenericActivityModule_ProvideViewFactory(
      GenericActivityModule module, Provider<GenericActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GenericView get() {  
    // The activity provider is queried on each call, so the view always comes from whatever
    // activity that provider currently gives.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GenericActivityModule_ProvideViewFactory create(
      GenericActivityModule module, Provider<GenericActivity> activityProvider) {
    // Only wraps the module and provider; nothing is resolved here.
    return new GenericActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /** Proxies {@link GenericActivityModule#provideView(GenericActivity)}. */
  public static GenericView proxyProvideView(
      GenericActivityModule instance, GenericActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that supplies the CustomPageView for injection. It asks
 * CustomPageActivityModule.provideView to expose the activity taken from its provider as the view.
 * Each get call resolves the activity provider again, and a null result is rejected with an
 * exception.
 */
package ru.melrovio.csis.ui.screens.customPage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity;
import ru.melrovio.csis.ui.screens.customPage.CustomPageView;

public final class CustomPageActivityModule_ProvideViewFactory implements Factory<CustomPageView> {
  private final CustomPageActivityModule module;

  private final Provider<CustomPageActivity> activityProvider;

  public CustomPageActivityModule_ProvideViewFactory(
      CustomPageActivityModule module, Provider<CustomPageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CustomPageView get() {
    // provideView returns the activity unchanged, so a null activity from the provider fails at
    // this check.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomPageActivityModule_ProvideViewFactory create(
      CustomPageActivityModule module, Provider<CustomPageActivity> activityProvider) {
    return new CustomPageActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /** Proxies {@link CustomPageActivityModule#provideView(CustomPageActivity)}. */
  public static CustomPageView proxyProvideView(
      CustomPageActivityModule instance, CustomPageActivity activity) {
    // For callers that already hold the activity; the same null rule applies, without a provider.
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the AboutView binding. get() fetches the AboutActivity from its provider and passes it
 * to AboutActivityModule.provideView, which returns that activity; a null result fails with the
 * given message.
 */
package ru.melrovio.csis.ui.screens.about.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.about.AboutActivity;
import ru.melrovio.csis.ui.screens.about.AboutView;

public final class AboutActivityModule_ProvideViewFactory implements Factory<AboutView> {
  private final AboutActivityModule module;

  private final Provider<AboutActivity> activityProvider;

  public AboutActivityModule_ProvideViewFactory(
      AboutActivityModule module, Provider<AboutActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AboutView get() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AboutActivityModule_ProvideViewFactory create(
      AboutActivityModule module, Provider<AboutActivity> activityProvider) {
    return new AboutActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Static form for when the activity is already at hand; it skips the provider but keeps the
   * non-null check.
   */
  public static AboutView proxyProvideView(
      AboutActivityModule instance, AboutActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

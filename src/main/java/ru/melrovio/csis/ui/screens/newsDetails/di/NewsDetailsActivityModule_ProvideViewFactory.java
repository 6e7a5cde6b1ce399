/*
 * Dagger factory that supplies the NewsDetailsView by passing the activity from its provider to
 * the module's provideView. A null result is rejected with a NullPointerException. The create
 * method builds the factory from providers, and proxyProvideView makes the same checked call with
 * a ready activity instance.
 */
package ru.melrovio.csis.ui.screens.newsDetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsView;

public final class NewsDetailsActivityModule_ProvideViewFactory implements Factory<NewsDetailsView> {
  private final NewsDetailsActivityModule module;

  private final Provider<NewsDetailsActivity> activityProvider;

  public NewsDetailsActivityModule_ProvideViewFactory(
      NewsDetailsActivityModule module, Provider<NewsDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NewsDetailsView get() {
    // The activity provider is queried on each get, so the view returned is whatever activity that
    // provider yields at that moment.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsDetailsActivityModule_ProvideViewFactory create(
      NewsDetailsActivityModule module, Provider<NewsDetailsActivity> activityProvider) {
    return new NewsDetailsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static NewsDetailsView proxyProvideView(
      NewsDetailsActivityModule instance, NewsDetailsActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that resolves NewsView. get() asks the activity provider for the current
 * NewsActivity and passes it through NewsActivityModule.provideView, so the view and the activity
 * are the same object. A null result raises an exception. create() builds the factory, and
 * proxyProvideView makes the same checked call with an activity passed in directly.
 */
package ru.melrovio.csis.ui.screens.news.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.news.NewsView;

public final class NewsActivityModule_ProvideViewFactory implements Factory<NewsView> {
  private final NewsActivityModule module;

  private final Provider<NewsActivity> activityProvider;

  public NewsActivityModule_ProvideViewFactory(NewsActivityModule module,
      Provider<NewsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NewsView get() {
    // No new object is made here; the activity returned by the provider is handed back typed as
    // the view.
    return Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsActivityModule_ProvideViewFactory create(NewsActivityModule module,
      Provider<NewsActivity> activityProvider) {
    return new NewsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static NewsView proxyProvideView(NewsActivityModule instance, NewsActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

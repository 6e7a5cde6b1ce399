/*
 * Dagger factory that makes a NewsPresenter on each get() call. It pulls a repository and an
 * AppServices instance from their providers and hands both to NewsActivityModule.providePresenter.
 * A null result is rejected with an exception instead of being injected. create() builds the
 * factory, and proxyProvidePresenter makes the same null-checked call for callers that already
 * hold the dependencies.
 */
package ru.melrovio.csis.ui.screens.news.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.news.NewsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class NewsActivityModule_ProvidePresenterFactory implements Factory<NewsPresenter> {
  private final NewsActivityModule module;

  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public NewsActivityModule_ProvidePresenterFactory(NewsActivityModule module,
      Provider<NewsRepository> repositoryProvider, Provider<AppServices> servicesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public NewsPresenter get() {
    // Both providers are asked again on every call, and providePresenter always constructs a new
    // presenter, so each get() yields a distinct instance.
    return Preconditions.checkNotNull(module.providePresenter(repositoryProvider.get(), servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsActivityModule_ProvidePresenterFactory create(NewsActivityModule module,
      Provider<NewsRepository> repositoryProvider, Provider<AppServices> servicesProvider) {
    return new NewsActivityModule_ProvidePresenterFactory(module, repositoryProvider, servicesProvider);
  }

  public static NewsPresenter proxyProvidePresenter(NewsActivityModule instance,
      NewsRepository repository, AppServices services) {
    return Preconditions.checkNotNull(instance.providePresenter(repository, services), "Cannot return null from a non-@Nullable @Provides method");
  }
}

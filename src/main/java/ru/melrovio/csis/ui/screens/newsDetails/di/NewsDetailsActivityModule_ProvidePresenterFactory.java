/*
 * Dagger factory that produces a NewsDetailsPresenter by calling the module's providePresenter.
 * The four providers are stored at construction, and each is asked for its value only when get
 * runs. Every get therefore fetches current dependencies and builds a presenter through the
 * module. The static proxy method makes the same null-checked call with arguments that are already
 * resolved instead of providers.
 */
package ru.melrovio.csis.ui.screens.newsDetails.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class NewsDetailsActivityModule_ProvidePresenterFactory implements Factory<NewsDetailsPresenter> {
  private final NewsDetailsActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public NewsDetailsActivityModule_ProvidePresenterFactory(
      NewsDetailsActivityModule module,
      Provider<Context> contextProvider,
      Provider<NewsRepository> repositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public NewsDetailsPresenter get() {
    // Arguments are resolved in the declared order: context, news repository, comments repository,
    // services. A null result from the module throws a NullPointerException with the given
    // message, because the provides method is not marked nullable.
    return Preconditions.checkNotNull(
        module.providePresenter(
            contextProvider.get(),
            repositoryProvider.get(),
            commentsRepositoryProvider.get(),
            servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; generated component code can build the factory without
   * resolving any provider yet.
   */
  public static NewsDetailsActivityModule_ProvidePresenterFactory create(
      NewsDetailsActivityModule module,
      Provider<Context> contextProvider,
      Provider<NewsRepository> repositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new NewsDetailsActivityModule_ProvidePresenterFactory(
        module,
        contextProvider,
        repositoryProvider,
        commentsRepositoryProvider,
        servicesProvider);
  }

  /**
   * For callers that already hold concrete dependencies, so no Provider is involved; the same
   * non-null rule applies to the result.
   */
  public static NewsDetailsPresenter proxyProvidePresenter(
      NewsDetailsActivityModule instance,
      Context context,
      NewsRepository repository,
      CommentsRepository commentsRepository,
      AppServices services) {
    return Preconditions.checkNotNull(
        instance.providePresenter(context, repository, commentsRepository, services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies ChatsPresenter instances for Dagger. Each get() pulls a repository and services from
 * their providers and passes them to the module's providePresenter, which constructs a new
 * presenter every time. create only wires the providers, while proxyProvidePresenter takes ready
 * instances instead.
 */
package ru.melrovio.csis.ui.screens.chats.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.chats.ChatsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.chats.ChatsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class ChatsActivityModule_ProvidePresenterFactory
    implements Factory<ChatsPresenter> {
  private final ChatsActivityModule module;

  private final Provider<ChatsRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public ChatsActivityModule_ProvidePresenterFactory(
      ChatsActivityModule module,
      Provider<ChatsRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ChatsPresenter get() {
    // checkNotNull throws with this message if the module returns null, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatsActivityModule_ProvidePresenterFactory create(
      ChatsActivityModule module,
      Provider<ChatsRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new ChatsActivityModule_ProvidePresenterFactory(
        module, repositoryProvider, servicesProvider);
  }

  /**
   * Same null check as get(), but with the module, repository and services passed in directly
   * instead of through providers.
   */
  public static ChatsPresenter proxyProvidePresenter(
      ChatsActivityModule instance, ChatsRepository repository, AppServices services) {
    return Preconditions.checkNotNull(
        instance.providePresenter(repository, services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

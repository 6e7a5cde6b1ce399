/*
 * Adapts ChatDialogActivityModule.providePresenter to Dagger's Factory interface. The constructor
 * stores the module and three providers. get() asks each provider for a value in the order
 * repository, services, preferences, passes them to the module, and throws NullPointerException
 * with the message shown if the module returns null. create is a static equivalent of the
 * constructor.
 */
package ru.melrovio.csis.ui.screens.chatDialog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogPresenter;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.ChatDialogRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

/**
 * Dagger factory for ChatDialogPresenter; each get() builds a new presenter from the current
 * repository, services and preferences providers.
 */
public final class ChatDialogActivityModule_ProvidePresenterFactory
    implements Factory<ChatDialogPresenter> {
  private final ChatDialogActivityModule module;

  private final Provider<ChatDialogRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  private final Provider<PreferenceDB> preferenceDBProvider;

  public ChatDialogActivityModule_ProvidePresenterFactory(
      ChatDialogActivityModule module,
      Provider<ChatDialogRepository> repositoryProvider,
      Provider<AppServices> servicesProvider,
      Provider<PreferenceDB> preferenceDBProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
    this.preferenceDBProvider = preferenceDBProvider;
  }

  /**
   * Nothing is cached: each call reads all three providers again and returns whatever presenter
   * the module builds from them.
   */
  @Override
  public ChatDialogPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            repositoryProvider.get(), servicesProvider.get(), preferenceDBProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatDialogActivityModule_ProvidePresenterFactory create(
      ChatDialogActivityModule module,
      Provider<ChatDialogRepository> repositoryProvider,
      Provider<AppServices> servicesProvider,
      Provider<PreferenceDB> preferenceDBProvider) {
    return new ChatDialogActivityModule_ProvidePresenterFactory(
        module, repositoryProvider, servicesProvider, preferenceDBProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies skip the providers and still get the
   * null check; the module instance must not be null.
   */
  public static ChatDialogPresenter proxyProvidePresenter(
      ChatDialogActivityModule instance,
      ChatDialogRepository repository,
      AppServices services,
      PreferenceDB preferenceDB) {
    return Preconditions.checkNotNull(
        instance.providePresenter(repository, services, preferenceDB),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

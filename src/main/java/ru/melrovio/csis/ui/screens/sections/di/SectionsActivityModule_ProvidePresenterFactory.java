/*
 * Wraps SectionsActivityModule.providePresenter as a Dagger Factory. The two providers are held
 * and resolved only when get is called, and the module's result is null-checked before it is
 * handed out. The static create builds the factory, while proxyProvidePresenter calls the module
 * directly with values the caller already holds.
 */
package ru.melrovio.csis.ui.screens.sections.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.sections.SectionsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections.SectionsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class SectionsActivityModule_ProvidePresenterFactory implements Factory<SectionsPresenter> {
  private final SectionsActivityModule module;

  private final Provider<SectionsRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public SectionsActivityModule_ProvidePresenterFactory(
      SectionsActivityModule module,
      Provider<SectionsRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  /**
   * Resolves both providers on every call, and because the module uses new, each call returns a
   * distinct presenter. A null from the module becomes a NullPointerException carrying the message
   * below.
   */
  @Override
  public SectionsPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            repositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SectionsActivityModule_ProvidePresenterFactory create(
      SectionsActivityModule module,
      Provider<SectionsRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new SectionsActivityModule_ProvidePresenterFactory(module, repositoryProvider, servicesProvider);
  }

  public static SectionsPresenter proxyProvidePresenter(
      SectionsActivityModule instance,
      SectionsRepository repository,
      AppServices services) {
    return Preconditions.checkNotNull(
        instance.providePresenter(repository, services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

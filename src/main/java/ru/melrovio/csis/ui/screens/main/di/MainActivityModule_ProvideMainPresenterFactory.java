/*
 * get() reads the repository, services and context from their providers on every call. It passes
 * them to the module and turns a null result into a NullPointerException with the message shown.
 * create is a static way to build the factory. proxyProvideMainPresenter calls the module with
 * given values and skips the providers, under the same null rule.
 */
package ru.melrovio.csis.ui.screens.main.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.main.MainPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

/**
 * Factory that builds a new MainPresenter on every get() through the module.
 */
public final class MainActivityModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  /**
   * This module instance does the actual construction.
   */
  private final MainActivityModule module;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideMainPresenterFactory(
      MainActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.servicesProvider = servicesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPresenter get() {
    // The providers are queried in constructor order: repository, services, context. Whether they
    // return shared or fresh objects depends on their own bindings.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(eventRepositoryProvider.get(), servicesProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityModule_ProvideMainPresenterFactory create(
      MainActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider,
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvideMainPresenterFactory(module, eventRepositoryProvider, servicesProvider, contextProvider);
  }

  /**
   * Used when the arguments are already at hand. The module builds the presenter directly and a
   * null result still throws.
   */
  public static MainPresenter proxyProvideMainPresenter(
      MainActivityModule instance,
      EventRepository eventRepository,
      AppServices appServices,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(eventRepository, appServices, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

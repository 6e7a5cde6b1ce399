/*
 * Adapts the module's presenter method to Dagger's Factory interface. Each get() takes AppServices
 * from its provider, passes it to providePresenter and rejects a null result. The static proxy
 * method does the same with a services instance the caller already holds.
 */
package ru.melrovio.csis.ui.screens.webContent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.webContent.WebContentPresenter;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class WebContentActivityModule_ProvidePresenterFactory implements Factory<WebContentPresenter> {
  private final WebContentActivityModule module;

  private final Provider<AppServices> servicesProvider;

  public WebContentActivityModule_ProvidePresenterFactory(
      WebContentActivityModule module, Provider<AppServices> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public WebContentPresenter get() {
    // Each call returns a new presenter, since providePresenter constructs one and nothing here
    // caches it. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebContentActivityModule_ProvidePresenterFactory create(
      WebContentActivityModule module, Provider<AppServices> servicesProvider) {
    return new WebContentActivityModule_ProvidePresenterFactory(module, servicesProvider);
  }

  public static WebContentPresenter proxyProvidePresenter(
      WebContentActivityModule instance, AppServices services) {
    return Preconditions.checkNotNull(
        instance.providePresenter(services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

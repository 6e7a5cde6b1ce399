/*
 * Wraps SignPhoneActivityModule.provideEnterPhonePresenter as a Dagger Factory so a phone
 * presenter can be built on demand from three providers. get pulls one value from each provider,
 * passes them to the module and rejects a null result. create is the static way to build the
 * factory, and the proxy method calls the module directly with values the caller already holds.
 */
package ru.melrovio.csis.ui.screens.signPhone.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhonePresenter;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneView;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class SignPhoneActivityModule_ProvideEnterPhonePresenterFactory implements Factory<EnterPhonePresenter> {
  private final SignPhoneActivityModule module;

  /**
   * Queried on every get, so it must be able to supply an EnterPhoneView at that moment; through
   * the module's binding, that means an EnterPhoneFragment.
   */
  private final Provider<EnterPhoneView> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppServices> servicesProvider;

  public SignPhoneActivityModule_ProvideEnterPhonePresenterFactory(SignPhoneActivityModule module,
      Provider<EnterPhoneView> viewProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public EnterPhonePresenter get() {
    // Providers are read in argument order (view, API service, services). A null from the module
    // throws a NullPointerException with this message, and since the module always constructs a
    // new presenter, each get returns a distinct object.
    return Preconditions.checkNotNull(
        module.provideEnterPhonePresenter(viewProvider.get(), apiServiceProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignPhoneActivityModule_ProvideEnterPhonePresenterFactory create(
      SignPhoneActivityModule module, Provider<EnterPhoneView> viewProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppServices> servicesProvider) {
    return new SignPhoneActivityModule_ProvideEnterPhonePresenterFactory(module, viewProvider, apiServiceProvider, servicesProvider);
  }

  /**
   * Bypasses the providers: the caller supplies all three arguments, and the same null check
   * applies.
   */
  public static EnterPhonePresenter proxyProvideEnterPhonePresenter(SignPhoneActivityModule instance,
      EnterPhoneView mView, ApiService apiService, AppServices services) {
    return Preconditions.checkNotNull(instance.provideEnterPhonePresenter(mView, apiService, services), "Cannot return null from a non-@Nullable @Provides method");
  }
}

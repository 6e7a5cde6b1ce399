/*
 * Wraps SignPhoneActivityModule.provideEnterCodePresenter as a Dagger Factory so a code presenter
 * can be built on demand from three providers. get pulls one value from each provider, passes them
 * to the module and rejects a null result. create is the static way to build the factory, and the
 * proxy method calls the module directly with values the caller already holds.
 */
package ru.melrovio.csis.ui.screens.signPhone.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodePresenter;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeView;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class SignPhoneActivityModule_ProvideEnterCodePresenterFactory implements Factory<EnterCodePresenter> {
  private final SignPhoneActivityModule module;

  /**
   * Queried on every get, so it must be able to supply an EnterCodeView at that moment; through
   * the module's binding, that means an EnterCodeFragment.
   */
  private final Provider<EnterCodeView> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppServices> servicesProvider;

  public SignPhoneActivityModule_ProvideEnterCodePresenterFactory(SignPhoneActivityModule module,
      Provider<EnterCodeView> viewProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public EnterCodePresenter get() {
    // Providers are read in argument order (view, API service, services). A null from the module
    // throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideEnterCodePresenter(viewProvider.get(), apiServiceProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignPhoneActivityModule_ProvideEnterCodePresenterFactory create(SignPhoneActivityModule module,
      Provider<EnterCodeView> viewProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppServices> servicesProvider) {
    return new SignPhoneActivityModule_ProvideEnterCodePresenterFactory(module, viewProvider, apiServiceProvider, servicesProvider);
  }

  /**
   * Bypasses the providers: the caller supplies all three arguments, and the same null check
   * applies.
   */
  public static EnterCodePresenter proxyProvideEnterCodePresenter(SignPhoneActivityModule instance,
      EnterCodeView mView, ApiService apiService, AppServices services) {
    return Preconditions.checkNotNull(instance.provideEnterCodePresenter(mView, apiService, services), "Cannot return null from a non-@Nullable @Provides method");
  }
}

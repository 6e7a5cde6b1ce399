/*
 * Builds the activity-level SignPhonePresenter for Dagger through the module's providePresenter,
 * using only AppServices from its single provider. get reads that provider on each call and throws
 * if the module returns null. create and the proxy method follow the same pattern as the other
 * factories in this package.
 */
package ru.melrovio.csis.ui.screens.signPhone.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.signPhone.SignPhonePresenter;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class SignPhoneActivityModule_ProvidePresenterFactory implements Factory<SignPhonePresenter> {
  private final SignPhoneActivityModule module;

  private final Provider<AppServices> servicesProvider;

  public SignPhoneActivityModule_ProvidePresenterFactory(SignPhoneActivityModule module,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public SignPhonePresenter get() {
    // The module constructs a presenter on every call, so each get returns a new
    // SignPhonePresenter rather than a cached one.
    return Preconditions.checkNotNull(module.providePresenter(servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignPhoneActivityModule_ProvidePresenterFactory create(SignPhoneActivityModule module,
      Provider<AppServices> servicesProvider) {
    return new SignPhoneActivityModule_ProvidePresenterFactory(module, servicesProvider);
  }

  public static SignPhonePresenter proxyProvidePresenter(SignPhoneActivityModule instance,
      AppServices services) {
    return Preconditions.checkNotNull(instance.providePresenter(services), "Cannot return null from a non-@Nullable @Provides method");
  }
}

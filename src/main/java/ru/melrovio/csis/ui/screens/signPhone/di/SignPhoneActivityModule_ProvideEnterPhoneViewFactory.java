/*
 * Adapts the module's provideEnterPhoneView binding to a Dagger Factory. get asks the fragment
 * provider for an EnterPhoneFragment and returns it through the module as an EnterPhoneView,
 * failing on null. create builds the factory, and the proxy method performs the same mapping with
 * a fragment the caller passes in.
 */
package ru.melrovio.csis.ui.screens.signPhone.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneView;

public final class SignPhoneActivityModule_ProvideEnterPhoneViewFactory implements Factory<EnterPhoneView> {
  private final SignPhoneActivityModule module;

  private final Provider<EnterPhoneFragment> fragmentProvider;

  public SignPhoneActivityModule_ProvideEnterPhoneViewFactory(SignPhoneActivityModule module,
      Provider<EnterPhoneFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EnterPhoneView get() {
    // The module returns its argument unchanged, so this check fails exactly when the fragment
    // provider yields null.
    return Preconditions.checkNotNull(module.provideEnterPhoneView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignPhoneActivityModule_ProvideEnterPhoneViewFactory create(SignPhoneActivityModule module,
      Provider<EnterPhoneFragment> fragmentProvider) {
    return new SignPhoneActivityModule_ProvideEnterPhoneViewFactory(module, fragmentProvider);
  }

  public static EnterPhoneView proxyProvideEnterPhoneView(SignPhoneActivityModule instance,
      EnterPhoneFragment fragment) {
    return Preconditions.checkNotNull(instance.provideEnterPhoneView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

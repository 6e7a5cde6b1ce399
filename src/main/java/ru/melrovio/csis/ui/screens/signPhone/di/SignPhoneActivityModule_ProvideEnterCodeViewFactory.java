/*
 * Adapts the module's provideEnterCodeView binding to a Dagger Factory. get asks the fragment
 * provider for an EnterCodeFragment and returns it through the module as an EnterCodeView, failing
 * on null. create builds the factory, and the proxy method performs the same mapping with a
 * fragment the caller passes in.
 */
package ru.melrovio.csis.ui.screens.signPhone.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeView;

public final class SignPhoneActivityModule_ProvideEnterCodeViewFactory implements Factory<EnterCodeView> {
  private final SignPhoneActivityModule module;

  private final Provider<EnterCodeFragment> fragmentProvider;

  public SignPhoneActivityModule_ProvideEnterCodeViewFactory(SignPhoneActivityModule module,
      Provider<EnterCodeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EnterCodeView get() {
    // The module returns its argument unchanged, so this check fails exactly when the fragment
    // provider yields null.
    return Preconditions.checkNotNull(module.provideEnterCodeView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignPhoneActivityModule_ProvideEnterCodeViewFactory create(SignPhoneActivityModule module,
      Provider<EnterCodeFragment> fragmentProvider) {
    return new SignPhoneActivityModule_ProvideEnterCodeViewFactory(module, fragmentProvider);
  }

  public static EnterCodeView proxyProvideEnterCodeView(SignPhoneActivityModule instance,
      EnterCodeFragment fragment) {
    return Preconditions.checkNotNull(instance.provideEnterCodeView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

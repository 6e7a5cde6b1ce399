/*
 * Injects an EnterCodeFragment's dependencies. The child fragment injector and the
 * EnterCodePresenter are taken from providers and written into the fragment through the
 * DaggerFragment and BaseFragment member injectors.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseFragment_MembersInjector;

public final class EnterCodeFragment_MembersInjector
    implements MembersInjector<EnterCodeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  private final Provider<EnterCodePresenter> presenterProvider;

  public EnterCodeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EnterCodePresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<EnterCodeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EnterCodePresenter> presenterProvider) {
    return new EnterCodeFragment_MembersInjector(
        childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnterCodeFragment instance) {
    // Each call fetches values from both providers again. Whether the presenter is new or shared
    // depends on how its provider is bound.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

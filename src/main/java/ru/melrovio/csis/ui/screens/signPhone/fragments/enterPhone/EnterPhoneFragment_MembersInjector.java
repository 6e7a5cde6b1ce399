/*
 * Dagger members injector for the phone-entry fragment. It holds one provider for the
 * child-fragment injector and one for the presenter, and each injectMembers call asks both
 * providers for an instance. It stores the first through the DaggerFragment injector and the
 * second through BaseFragment's presenter injector.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseFragment_MembersInjector;

public final class EnterPhoneFragment_MembersInjector implements MembersInjector<EnterPhoneFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EnterPhonePresenter> presenterProvider;

  public EnterPhoneFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EnterPhonePresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterPhoneFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EnterPhonePresenter> presenterProvider) {
    return new EnterPhoneFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnterPhoneFragment instance) {
    // The child-fragment injector is set before the presenter; whether get() returns a new
    // instance depends on the provider's scope.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

/*
 * Fills a BaseFragment's two injected fields: the child fragment injector inherited from
 * DaggerFragment, and the presenter. The providers are stored in the constructor or through
 * create, and injectMembers reads each provider once per call, so every injection gets whatever
 * the providers return at that moment.
 */
package ru.melrovio.csis.ui.screens;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<TPresenter extends BaseFragmentPresenter> implements MembersInjector<BaseFragment<TPresenter>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<TPresenter> presenterProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <TPresenter extends BaseFragmentPresenter> MembersInjector<BaseFragment<TPresenter>> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TPresenter> presenterProvider) {
    return new BaseFragment_MembersInjector<TPresenter>(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<TPresenter> instance) {
    // The DaggerFragment field is set before the presenter, so superclass members are filled
    // before the subclass's own.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so subclass injectors can reuse it. presenter is a package-private field of
   * BaseFragment, so this assignment only compiles from within this package.
   */
  public static <TPresenter extends BaseFragmentPresenter> void injectPresenter(
      BaseFragment<TPresenter> instance, TPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Binds a factory for EnterCodeFragment into the support-fragment injector map, keyed by the
 * fragment class through FragmentKey, which is a separate map from the activity one.
 */
package ru.melrovio.csis.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeFragment;

@dagger.Module(
  subcomponents = ActivityBuilder_BindEnterCodeFragment.EnterCodeFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindEnterCodeFragment {
  private ActivityBuilder_BindEnterCodeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EnterCodeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
    EnterCodeFragmentSubcomponent.Builder builder);

  /**
   * SignPhoneActivityModule is installed here as well as for the sign-phone activity, so this
   * fragment's subcomponent makes its own objects from that module and shares none with the
   * activity's.
   */
  @Subcomponent(modules = SignPhoneActivityModule.class)
  public interface EnterCodeFragmentSubcomponent extends AndroidInjector<EnterCodeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterCodeFragment> {}
  }
}

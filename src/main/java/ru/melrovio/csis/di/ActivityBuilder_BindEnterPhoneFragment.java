/*
 * Binds a factory for EnterPhoneFragment into the support-fragment injector map under FragmentKey,
 * so a fragment of that class can be injected.
 */
package ru.melrovio.csis.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneFragment;

@dagger.Module(
  subcomponents = ActivityBuilder_BindEnterPhoneFragment.EnterPhoneFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindEnterPhoneFragment {
  private ActivityBuilder_BindEnterPhoneFragment() {}

  /**
   * The value type is a factory for support fragments, which is why this entry cannot land in the
   * activity map. The Builder below is that factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(EnterPhoneFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
    EnterPhoneFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = SignPhoneActivityModule.class)
  public interface EnterPhoneFragmentSubcomponent extends AndroidInjector<EnterPhoneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterPhoneFragment> {}
  }
}

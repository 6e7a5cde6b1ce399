package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule;

/**
 * Generated from ActivityBuilder.bindSignPhoneActivity. It registers the injector factory for
 * SignPhoneActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSignPhoneActivity {
  private ActivityBuilder_BindSignPhoneActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SignPhoneActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    SignPhoneActivitySubcomponent.Builder builder);

  @Subcomponent(modules = SignPhoneActivityModule.class)
  public interface SignPhoneActivitySubcomponent extends AndroidInjector<SignPhoneActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignPhoneActivity> {}
  }
}

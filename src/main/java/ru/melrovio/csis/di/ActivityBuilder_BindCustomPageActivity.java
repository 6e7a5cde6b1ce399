/*
 * Makes CustomPageActivity injectable by binding its subcomponent builder into the activity
 * injector map under the CustomPageActivity class key.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity;
import ru.melrovio.csis.ui.screens.customPage.di.CustomPageActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCustomPageActivity {
  private ActivityBuilder_BindCustomPageActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CustomPageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    CustomPageActivitySubcomponent.Builder builder);

  /**
   * The subcomponent adds CustomPageActivityModule on top of the parent component's bindings. It
   * lives only for one injection call, and a new one is built for each activity instance.
   */
  @Subcomponent(modules = CustomPageActivityModule.class)
  public interface CustomPageActivitySubcomponent extends AndroidInjector<CustomPageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CustomPageActivity> {}
  }
}

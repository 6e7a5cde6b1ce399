/*
 * Keys GenericActivity's subcomponent builder in the activity injector map, so injection of that
 * activity goes through GenericActivityModule.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.generic.GenericActivity;
import ru.melrovio.csis.ui.screens.generic.di.GenericActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGenericActivity {
  private ActivityBuilder_BindGenericActivity() {}

  /**
   * Binds the builder as the map value. This works because AndroidInjector.Builder is itself a
   * factory that seeds the instance and then builds.
   */
  @Binds
  @IntoMap
  @ActivityKey(GenericActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    GenericActivitySubcomponent.Builder builder);

  @Subcomponent(modules = GenericActivityModule.class)
  public interface GenericActivitySubcomponent extends AndroidInjector<GenericActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenericActivity> {}
  }
}

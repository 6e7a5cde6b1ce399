/*
 * Maps the GenericItemActivity class to a factory for a subcomponent holding
 * GenericItemActivityModule. The class name follows the binding method's name, not the activity's.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity;
import ru.melrovio.csis.ui.screens.genericItem.di.GenericItemActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGenericActivityItem {
  private ActivityBuilder_BindGenericActivityItem() {}

  @Binds
  @IntoMap
  @ActivityKey(GenericItemActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    GenericItemActivitySubcomponent.Builder builder);

  @Subcomponent(modules = GenericItemActivityModule.class)
  public interface GenericItemActivitySubcomponent extends AndroidInjector<GenericItemActivity> {
    /**
     * The Builder receives the GenericItemActivity instance through seedInstance, so bindings in
     * GenericItemActivityModule can depend on that activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenericItemActivity> {}
  }
}

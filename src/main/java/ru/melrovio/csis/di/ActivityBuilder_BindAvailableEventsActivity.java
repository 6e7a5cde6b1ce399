/*
 * Adds AvailableEventsActivity to the activity injector map. Its key is the activity class, and
 * its value is the builder of a subcomponent that carries AvailableEventsActivityModule.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity;
import ru.melrovio.csis.ui.screens.availableEvents.di.AvailableEventsActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAvailableEventsActivity {
  private ActivityBuilder_BindAvailableEventsActivity() {}

  /**
   * Needs no body because the subcomponent's Builder already is an AndroidInjector.Factory, so
   * Dagger places that builder straight into the map under this key. A second entry with the same
   * key would stop the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(AvailableEventsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    AvailableEventsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = AvailableEventsActivityModule.class)
  public interface AvailableEventsActivitySubcomponent extends AndroidInjector<AvailableEventsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AvailableEventsActivity> {}
  }
}

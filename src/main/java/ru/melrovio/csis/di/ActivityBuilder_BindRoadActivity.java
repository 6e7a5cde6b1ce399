package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.road.RoadActivity;
import ru.melrovio.csis.ui.screens.road.di.RoadActivityModule;

/**
 * Generated from ActivityBuilder.bindRoadActivity. It registers the injector factory for
 * RoadActivity in the activity-injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent.class)
public abstract class ActivityBuilder_BindRoadActivity {
  private ActivityBuilder_BindRoadActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RoadActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    RoadActivitySubcomponent.Builder builder);

  @Subcomponent(modules = RoadActivityModule.class)
  public interface RoadActivitySubcomponent extends AndroidInjector<RoadActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RoadActivity> {}
  }
}

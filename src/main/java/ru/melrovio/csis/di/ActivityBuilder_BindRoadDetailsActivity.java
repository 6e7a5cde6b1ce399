package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;
import ru.melrovio.csis.ui.screens.roadDetails.di.RoadDetailsActivityModule;

/**
 * Generated from ActivityBuilder.bindRoadDetailsActivity. It registers the injector factory for
 * RoadDetailsActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindRoadDetailsActivity {
  private ActivityBuilder_BindRoadDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RoadDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    RoadDetailsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = RoadDetailsActivityModule.class)
  public interface RoadDetailsActivitySubcomponent extends AndroidInjector<RoadDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RoadDetailsActivity> {}
  }
}

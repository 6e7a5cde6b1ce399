package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;
import ru.melrovio.csis.ui.screens.programDetails.di.ProgramDetailsActivityModule;

/**
 * Generated from ActivityBuilder.bindProgramDetailsActivity. It registers the injector factory for
 * ProgramDetailsActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindProgramDetailsActivity {
  private ActivityBuilder_BindProgramDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ProgramDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    ProgramDetailsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ProgramDetailsActivityModule.class)
  public interface ProgramDetailsActivitySubcomponent extends AndroidInjector<ProgramDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProgramDetailsActivity> {}
  }
}

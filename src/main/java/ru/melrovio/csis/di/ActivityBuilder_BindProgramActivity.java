package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.program.di.ProgramActivityModule;

/**
 * Generated from ActivityBuilder.bindProgramActivity. It registers the injector factory for
 * ProgramActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindProgramActivity {
  private ActivityBuilder_BindProgramActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ProgramActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    ProgramActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ProgramActivityModule.class)
  public interface ProgramActivitySubcomponent extends AndroidInjector<ProgramActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProgramActivity> {}
  }
}

package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.sections.SectionsActivity;
import ru.melrovio.csis.ui.screens.sections.di.SectionsActivityModule;

/**
 * Generated from ActivityBuilder.bindSectionsActivity. It registers the injector factory for
 * SectionsActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSectionsActivity {
  private ActivityBuilder_BindSectionsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SectionsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    SectionsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = SectionsActivityModule.class)
  public interface SectionsActivitySubcomponent extends AndroidInjector<SectionsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SectionsActivity> {}
  }
}

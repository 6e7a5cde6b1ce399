package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity;
import ru.melrovio.csis.ui.screens.sectionInformation.di.SectionsInformationActivityModule;

/**
 * Generated from ActivityBuilder.bindSectionsInformationActivity. The class name follows that
 * method name, while the key below is SectionInformationActivity.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSectionsInformationActivity {
  private ActivityBuilder_BindSectionsInformationActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SectionInformationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    SectionInformationActivitySubcomponent.Builder builder);

  @Subcomponent(modules = SectionsInformationActivityModule.class)
  public interface SectionInformationActivitySubcomponent extends AndroidInjector<SectionInformationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SectionInformationActivity> {}
  }
}

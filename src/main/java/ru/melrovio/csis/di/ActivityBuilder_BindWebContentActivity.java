package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.webContent.WebContentActivity;
import ru.melrovio.csis.ui.screens.webContent.di.WebContentActivityModule;

/**
 * Generated from ActivityBuilder.bindWebContentActivity. It registers the injector factory for
 * WebContentActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindWebContentActivity {
  private ActivityBuilder_BindWebContentActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(WebContentActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    WebContentActivitySubcomponent.Builder builder);

  @Subcomponent(modules = WebContentActivityModule.class)
  public interface WebContentActivitySubcomponent extends AndroidInjector<WebContentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebContentActivity> {}
  }
}

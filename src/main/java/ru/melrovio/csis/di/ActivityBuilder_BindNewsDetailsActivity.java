package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.di.NewsDetailsActivityModule;

/**
 * Generated from ActivityBuilder.bindNewsDetailsActivity. It registers the injector factory for
 * NewsDetailsActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindNewsDetailsActivity {
  private ActivityBuilder_BindNewsDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NewsDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    NewsDetailsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = NewsDetailsActivityModule.class)
  public interface NewsDetailsActivitySubcomponent extends AndroidInjector<NewsDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsDetailsActivity> {}
  }
}

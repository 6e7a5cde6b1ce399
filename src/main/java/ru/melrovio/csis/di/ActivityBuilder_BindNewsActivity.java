package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.news.di.NewsActivityModule;

/**
 * Generated from ActivityBuilder.bindNewsActivity. It registers the injector factory for
 * NewsActivity in the activity-injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindNewsActivity {
  private ActivityBuilder_BindNewsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NewsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    NewsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = NewsActivityModule.class)
  public interface NewsActivitySubcomponent extends AndroidInjector<NewsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsActivity> {}
  }
}

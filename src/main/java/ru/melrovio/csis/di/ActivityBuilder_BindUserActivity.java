package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.user.UserActivity;
import ru.melrovio.csis.ui.screens.user.di.UserActivityModule;

/**
 * Generated from ActivityBuilder.bindUserActivity. It registers the injector factory for
 * UserActivity in the activity-injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindUserActivity.UserActivitySubcomponent.class)
public abstract class ActivityBuilder_BindUserActivity {
  private ActivityBuilder_BindUserActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(UserActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    UserActivitySubcomponent.Builder builder);

  @Subcomponent(modules = UserActivityModule.class)
  public interface UserActivitySubcomponent extends AndroidInjector<UserActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserActivity> {}
  }
}

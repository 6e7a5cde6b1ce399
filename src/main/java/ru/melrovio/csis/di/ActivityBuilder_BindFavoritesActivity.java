/*
 * Registers FavoritesActivity with the activity injector map. The class is the key, and the value
 * builds a subcomponent carrying FavoritesActivityModule.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity;
import ru.melrovio.csis.ui.screens.favorites.di.FavoritesActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFavoritesActivity {
  private ActivityBuilder_BindFavoritesActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FavoritesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    FavoritesActivitySubcomponent.Builder builder);

  /**
   * This child component holds FavoritesActivityModule plus everything of its parent. Each time a
   * FavoritesActivity requests injection, a new child is built for that instance.
   */
  @Subcomponent(modules = FavoritesActivityModule.class)
  public interface FavoritesActivitySubcomponent extends AndroidInjector<FavoritesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoritesActivity> {}
  }
}

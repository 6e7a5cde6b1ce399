/*
 * Dagger factory that turns the provided FavoritesActivity into a FavoritesView through
 * FavoritesActivityModule.provideView. Since that method returns its argument, get yields the very
 * instance the activity provider returns. A null fails the Preconditions check.
 */
package ru.melrovio.csis.ui.screens.favorites.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity;
import ru.melrovio.csis.ui.screens.favorites.FavoritesView;

public final class FavoritesActivityModule_ProvideViewFactory implements Factory<FavoritesView> {
  private final FavoritesActivityModule module;

  private final Provider<FavoritesActivity> activityProvider;

  public FavoritesActivityModule_ProvideViewFactory(
      FavoritesActivityModule module, Provider<FavoritesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FavoritesView get() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FavoritesActivityModule_ProvideViewFactory create(
      FavoritesActivityModule module, Provider<FavoritesActivity> activityProvider) {
    return new FavoritesActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Same mapping for an activity passed in directly, without a Provider.
   */
  public static FavoritesView proxyProvideView(
      FavoritesActivityModule instance, FavoritesActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

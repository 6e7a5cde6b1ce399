/*
 * Hands out the UserActivity as its UserView by delegating to UserActivityModule.provideView,
 * resolving the activity from its provider on each get and refusing a null result.
 */
package ru.melrovio.csis.ui.screens.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.user.UserActivity;
import ru.melrovio.csis.ui.screens.user.UserView;

public final class UserActivityModule_ProvideViewFactory implements Factory<UserView> {
  private final UserActivityModule module;

  private final Provider<UserActivity> activityProvider;

  public UserActivityModule_ProvideViewFactory(
      UserActivityModule module, Provider<UserActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public UserView get() {
    // Because provideView returns its argument, the result is whatever activity the provider
    // yields, and a null activity makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserActivityModule_ProvideViewFactory create(
      UserActivityModule module, Provider<UserActivity> activityProvider) {
    return new UserActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Takes the activity directly and applies the same null check.
   */
  public static UserView proxyProvideView(
      UserActivityModule instance, UserActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

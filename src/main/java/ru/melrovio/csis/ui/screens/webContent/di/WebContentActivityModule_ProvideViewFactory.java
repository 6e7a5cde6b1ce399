/*
 * Adapts the module's view method to Dagger's Factory interface. get() takes the activity from its
 * provider and returns it as the WebContentView, failing on null. The static proxy method does the
 * same for an activity passed in directly.
 */
package ru.melrovio.csis.ui.screens.webContent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.webContent.WebContentActivity;
import ru.melrovio.csis.ui.screens.webContent.WebContentView;

public final class WebContentActivityModule_ProvideViewFactory implements Factory<WebContentView> {
  private final WebContentActivityModule module;

  private final Provider<WebContentActivity> activityProvider;

  public WebContentActivityModule_ProvideViewFactory(
      WebContentActivityModule module, Provider<WebContentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WebContentView get() {
    // The result is the same activity object the provider returns, not a wrapper, so it lives only
    // as long as that activity. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebContentActivityModule_ProvideViewFactory create(
      WebContentActivityModule module, Provider<WebContentActivity> activityProvider) {
    return new WebContentActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static WebContentView proxyProvideView(
      WebContentActivityModule instance, WebContentActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

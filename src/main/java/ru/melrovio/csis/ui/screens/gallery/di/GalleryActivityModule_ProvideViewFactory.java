/*
 * Supplies GalleryView by passing the activity from activityProvider to
 * GalleryActivityModule.provideView, which returns that activity unchanged. get fetches the
 * activity on every call and throws with the stated message if the module returns null.
 * proxyProvideView runs the same check on an activity passed in directly, and create only wraps
 * the constructor.
 */
package ru.melrovio.csis.ui.screens.gallery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.gallery.GalleryView;

public final class GalleryActivityModule_ProvideViewFactory implements Factory<GalleryView> {
  private final GalleryActivityModule module;

  private final Provider<GalleryActivity> activityProvider;

  public GalleryActivityModule_ProvideViewFactory(
      GalleryActivityModule module, Provider<GalleryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GalleryView get() {
    // provideView returns its argument, so a null here can only come from activityProvider
    // returning null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GalleryActivityModule_ProvideViewFactory create(
      GalleryActivityModule module, Provider<GalleryActivity> activityProvider) {
    return new GalleryActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /** Proxies {@link GalleryActivityModule#provideView(GalleryActivity)}. */
  public static GalleryView proxyProvideView(
      GalleryActivityModule instance, GalleryActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

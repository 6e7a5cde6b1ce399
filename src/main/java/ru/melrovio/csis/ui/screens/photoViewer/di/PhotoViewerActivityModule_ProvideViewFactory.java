/*
 * Dagger factory that supplies the view interface by passing the activity from its provider
 * through the module's provideView method. Null results are refused the same way as in the
 * presenter factory.
 */
package ru.melrovio.csis.ui.screens.photoViewer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerView;

public final class PhotoViewerActivityModule_ProvideViewFactory implements Factory<PhotoViewerView> {
  private final PhotoViewerActivityModule module;

  private final Provider<PhotoViewerActivity> activityProvider;

  public PhotoViewerActivityModule_ProvideViewFactory(
      PhotoViewerActivityModule module, Provider<PhotoViewerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PhotoViewerView get() {
    // The returned view is the same object as the activity, so it lives only as long as that
    // activity.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that Dagger's component code uses to build this factory.
   */
  public static PhotoViewerActivityModule_ProvideViewFactory create(
      PhotoViewerActivityModule module, Provider<PhotoViewerActivity> activityProvider) {
    return new PhotoViewerActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Resolves the view from an activity passed in directly rather than through a Provider.
   */
  public static PhotoViewerView proxyProvideView(
      PhotoViewerActivityModule instance, PhotoViewerActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

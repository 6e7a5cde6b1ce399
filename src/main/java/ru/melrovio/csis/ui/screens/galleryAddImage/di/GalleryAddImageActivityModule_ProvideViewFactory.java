/*
 * Adapts the module's view method to Dagger's Factory interface. It keeps the module and an
 * activity provider, and get passes the provided activity to provideView, which hands that same
 * activity back typed as GalleryAddImageView.
 */
package ru.melrovio.csis.ui.screens.galleryAddImage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageView;

public final class GalleryAddImageActivityModule_ProvideViewFactory implements Factory<GalleryAddImageView> {
  private final GalleryAddImageActivityModule module;

  private final Provider<GalleryAddImageActivity> activityProvider;

  public GalleryAddImageActivityModule_ProvideViewFactory(GalleryAddImageActivityModule module,
      Provider<GalleryAddImageActivity> activityProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GalleryAddImageView get() {  
    // provideView returns its argument, so this null check fails only if the activity provider
    // yields null. It then throws NullPointerException rather than passing null on.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GalleryAddImageActivityModule_ProvideViewFactory create(GalleryAddImageActivityModule module,
      Provider<GalleryAddImageActivity> activityProvider) {  
    return new GalleryAddImageActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /** Proxies {@link GalleryAddImageActivityModule#provideView(GalleryAddImageActivity)}. */
  public static GalleryAddImageView proxyProvideView(GalleryAddImageActivityModule instance, GalleryAddImageActivity activity) {  
    // Same null check as get, for callers that already hold the module and the activity.
    return Preconditions.checkNotNull(
        instance.provideView(activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

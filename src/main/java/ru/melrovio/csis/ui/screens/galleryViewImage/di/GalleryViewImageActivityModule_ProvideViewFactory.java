/*
 * Dagger factory that supplies the image screen's view interface. Each get() resolves the activity
 * from its provider and passes it through the module's provideView, which returns the activity
 * unchanged. A null activity from the provider therefore fails the Preconditions check.
 */
package ru.melrovio.csis.ui.screens.galleryViewImage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageView;

public final class GalleryViewImageActivityModule_ProvideViewFactory implements Factory<GalleryViewImageView> {
  private final GalleryViewImageActivityModule module;

  private final Provider<GalleryViewImageActivity> activityProvider;

  public GalleryViewImageActivityModule_ProvideViewFactory(GalleryViewImageActivityModule module, Provider<GalleryViewImageActivity> activityProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GalleryViewImageView get() {  
    // The activity is fetched on every call rather than held, so the result follows whatever
    // instance the provider currently yields.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GalleryViewImageActivityModule_ProvideViewFactory create(GalleryViewImageActivityModule module, Provider<GalleryViewImageActivity> activityProvider) {  
    return new GalleryViewImageActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /** Proxies {@link GalleryViewImageActivityModule#provideView(GalleryViewImageActivity)}. */
  public static GalleryViewImageView proxyProvideView(GalleryViewImageActivityModule instance, GalleryViewImageActivity activity) {
    // Variant for a caller that already has the activity, with the same non-null rule.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

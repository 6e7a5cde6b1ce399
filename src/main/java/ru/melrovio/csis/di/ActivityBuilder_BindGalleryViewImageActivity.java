/*
 * Registers GalleryViewImageActivity with the dispatching injector, mapping its class to the
 * builder of a subcomponent that carries GalleryViewImageActivityModule.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.di.GalleryViewImageActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGalleryViewImageActivity {
  private ActivityBuilder_BindGalleryViewImageActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(GalleryViewImageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    GalleryViewImageActivitySubcomponent.Builder builder);

  /**
   * GalleryViewImageActivityModule is visible only inside this child component. A new child is
   * made on every injection, so unscoped objects are not reused between GalleryViewImageActivity
   * instances.
   */
  @Subcomponent(modules = GalleryViewImageActivityModule.class)
  public interface GalleryViewImageActivitySubcomponent extends AndroidInjector<GalleryViewImageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GalleryViewImageActivity> {}
  }
}

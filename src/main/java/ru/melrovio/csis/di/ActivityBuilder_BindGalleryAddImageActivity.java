/*
 * Lets GalleryAddImageActivity be injected: its class keys a subcomponent builder in the activity
 * injector map, and that subcomponent installs GalleryAddImageActivityModule.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity;
import ru.melrovio.csis.ui.screens.galleryAddImage.di.GalleryAddImageActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGalleryAddImageActivity {
  private ActivityBuilder_BindGalleryAddImageActivity() {}

  /**
   * The Builder parameter already implements AndroidInjector.Factory, so a plain Binds into the
   * map is enough. The map key must stay unique across all modules in the component.
   */
  @Binds
  @IntoMap
  @ActivityKey(GalleryAddImageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    GalleryAddImageActivitySubcomponent.Builder builder);

  @Subcomponent(modules = GalleryAddImageActivityModule.class)
  public interface GalleryAddImageActivitySubcomponent extends AndroidInjector<GalleryAddImageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GalleryAddImageActivity> {}
  }
}

/*
 * Maps the GalleryActivity class to a factory for its own subcomponent, so that injecting a
 * GalleryActivity goes through GalleryActivityModule.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.gallery.di.GalleryActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGalleryActivity {
  private ActivityBuilder_BindGalleryActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(GalleryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    GalleryActivitySubcomponent.Builder builder);

  @Subcomponent(modules = GalleryActivityModule.class)
  public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {
    /**
     * seedInstance on this Builder makes the GalleryActivity being injected available as a binding
     * before its subcomponent is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GalleryActivity> {}
  }
}

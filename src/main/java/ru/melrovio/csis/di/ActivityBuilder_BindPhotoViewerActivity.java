package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity;
import ru.melrovio.csis.ui.screens.photoViewer.di.PhotoViewerActivityModule;

/**
 * Generated from ActivityBuilder.bindPhotoViewerActivity. It registers the injector factory for
 * PhotoViewerActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindPhotoViewerActivity {
  private ActivityBuilder_BindPhotoViewerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PhotoViewerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    PhotoViewerActivitySubcomponent.Builder builder);

  @Subcomponent(modules = PhotoViewerActivityModule.class)
  public interface PhotoViewerActivitySubcomponent extends AndroidInjector<PhotoViewerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotoViewerActivity> {}
  }
}

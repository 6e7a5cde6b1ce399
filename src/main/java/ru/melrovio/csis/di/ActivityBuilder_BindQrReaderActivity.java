package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.qr.QrReaderActivity;
import ru.melrovio.csis.ui.screens.qr.di.QrReaderActivityModule;

/**
 * Generated from ActivityBuilder.bindQrReaderActivity. It registers the injector factory for
 * QrReaderActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindQrReaderActivity {
  private ActivityBuilder_BindQrReaderActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(QrReaderActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    QrReaderActivitySubcomponent.Builder builder);

  @Subcomponent(modules = QrReaderActivityModule.class)
  public interface QrReaderActivitySubcomponent extends AndroidInjector<QrReaderActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QrReaderActivity> {}
  }
}

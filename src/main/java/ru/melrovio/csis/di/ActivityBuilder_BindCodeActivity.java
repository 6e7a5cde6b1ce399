/*
 * Maps CodeActivity's class to the builder of a subcomponent holding CodeActivityModule, so that
 * injecting a CodeActivity builds that subcomponent for the instance.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.csis.ui.screens.code.di.CodeActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindCodeActivity.CodeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCodeActivity {
  /**
   * Private constructor: the class only carries Dagger declarations and is never created.
   */
  private ActivityBuilder_BindCodeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CodeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    CodeActivitySubcomponent.Builder builder);

  @Subcomponent(modules = CodeActivityModule.class)
  public interface CodeActivitySubcomponent extends AndroidInjector<CodeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CodeActivity> {}
  }
}

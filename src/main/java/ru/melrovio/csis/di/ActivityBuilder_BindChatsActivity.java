/*
 * Registers ChatsActivity with the dispatching injector by mapping the activity class to a factory
 * for a subcomponent that carries ChatsActivityModule.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.csis.ui.screens.chats.di.ChatsActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChatsActivity {
  private ActivityBuilder_BindChatsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChatsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    ChatsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ChatsActivityModule.class)
  public interface ChatsActivitySubcomponent extends AndroidInjector<ChatsActivity> {
    /**
     * Builder accepts the activity through seedInstance before building, so the ChatsActivity
     * instance itself is available as a binding inside its subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatsActivity> {}
  }
}

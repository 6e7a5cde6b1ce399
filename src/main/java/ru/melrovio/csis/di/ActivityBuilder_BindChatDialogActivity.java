/*
 * Lets ChatDialogActivity be injected by keying its subcomponent builder under the activity class
 * in the activity injector map.
 */
package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.chatDialog.di.ChatDialogActivityModule;

@dagger.Module(subcomponents = ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChatDialogActivity {
  private ActivityBuilder_BindChatDialogActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChatDialogActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    ChatDialogActivitySubcomponent.Builder builder);

  /**
   * ChatDialogActivityModule is installed only in this child component. Each injection builds a
   * new subcomponent, so its unscoped objects are made separately for every ChatDialogActivity
   * instance.
   */
  @Subcomponent(modules = ChatDialogActivityModule.class)
  public interface ChatDialogActivitySubcomponent extends AndroidInjector<ChatDialogActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatDialogActivity> {}
  }
}

/*
 * Adapts ChatDialogActivityModule.provideView to Dagger's Factory interface. get() takes the
 * activity from its provider and returns it typed as ChatDialogView, throwing NullPointerException
 * with the message shown if the result is null. create and proxyProvideView are static forms of
 * the constructor and of that checked call.
 */
package ru.melrovio.csis.ui.screens.chatDialog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.sharedlibrary.ui.screen.ChatDialog.ChatDialogView;

/**
 * Dagger factory exposing the injected ChatDialogActivity as ChatDialogView.
 */
public final class ChatDialogActivityModule_ProvideViewFactory implements Factory<ChatDialogView> {
  private final ChatDialogActivityModule module;

  private final Provider<ChatDialogActivity> activityProvider;

  public ChatDialogActivityModule_ProvideViewFactory(
      ChatDialogActivityModule module, Provider<ChatDialogActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * provideView returns its argument unchanged, so a null here can only come from the activity
   * provider.
   */
  @Override
  public ChatDialogView get() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatDialogActivityModule_ProvideViewFactory create(
      ChatDialogActivityModule module, Provider<ChatDialogActivity> activityProvider) {
    return new ChatDialogActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static ChatDialogView proxyProvideView(
      ChatDialogActivityModule instance, ChatDialogActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies ChatsView for Dagger by asking the activity provider for the ChatsActivity and passing
 * it through the module's provideView, which returns that same activity. create only wires the
 * providers, and proxyProvideView takes the activity directly.
 */
package ru.melrovio.csis.ui.screens.chats.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.sharedlibrary.ui.screen.Chats.ChatsView;

public final class ChatsActivityModule_ProvideViewFactory implements Factory<ChatsView> {
  private final ChatsActivityModule module;

  private final Provider<ChatsActivity> activityProvider;

  public ChatsActivityModule_ProvideViewFactory(
      ChatsActivityModule module, Provider<ChatsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatsView get() {
    // A null result from provideView raises an error with this message, so get() never returns
    // null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatsActivityModule_ProvideViewFactory create(
      ChatsActivityModule module, Provider<ChatsActivity> activityProvider) {
    return new ChatsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static ChatsView proxyProvideView(ChatsActivityModule instance, ChatsActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

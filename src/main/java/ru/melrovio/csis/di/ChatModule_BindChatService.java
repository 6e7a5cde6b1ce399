/*
 * Registers an AndroidInjector factory for ChatService in the component's map keyed by Service
 * class. The ChatServiceSubcomponent declared here backs that entry, so a ChatService is injected
 * through the subcomponent's builder.
 */
package ru.melrovio.csis.di;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

import ru.melrovio.sharedlibrary.services.chat.ChatService;

@dagger.Module(
    subcomponents = ChatModule_BindChatService.ChatServiceSubcomponent.class
)
public abstract class ChatModule_BindChatService {
  /**
   * The private constructor stops instantiation; only the annotations and abstract bindings are
   * used.
   */
  private ChatModule_BindChatService() {}

  @Binds
  @IntoMap
  @ServiceKey(ChatService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      ChatServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface ChatServiceSubcomponent extends AndroidInjector<ChatService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatService> {}
  }
}

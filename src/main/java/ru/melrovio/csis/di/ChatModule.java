/*
 * Declares an abstract Dagger module with one abstract method returning ChatService.
 */
package ru.melrovio.csis.di;

import ru.melrovio.sharedlibrary.services.chat.ChatService;

@dagger.Module
public abstract class ChatModule {
  abstract ChatService bindChatService();
}

/*
 * Dagger MembersInjector for ChatService. ChatService.onCreate calls AndroidInjection.inject
 * before it builds the hub connection. That call reaches injectMembers, which takes one value from
 * each Provider and writes it into the service.
 */
package ru.melrovio.sharedlibrary.services.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

/**
 * Sets authService and settingsService on ChatService by direct field writes, so those fields must
 * stay non-private and keep their names.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatService_MembersInjector implements MembersInjector<ChatService> {
  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsServiceProvider;

  // Keeps the providers only. Nothing is fetched until injectMembers runs, so each injection asks
  // the providers afresh.
  public ChatService_MembersInjector(Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  // Static factory with the same arguments as the constructor.
  public static MembersInjector<ChatService> create(
      Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsServiceProvider) {
    return new ChatService_MembersInjector(authServiceProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(ChatService instance) {
    // Calls get() once per provider for each ChatService instance. Whether instances share an
    // object depends on the provider's scope.
    injectAuthService(instance, authServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  // Static, so a service's field can be set without an injector instance.
  public static void injectAuthService(ChatService instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  public static void injectSettingsService(ChatService instance,
      AppSettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}

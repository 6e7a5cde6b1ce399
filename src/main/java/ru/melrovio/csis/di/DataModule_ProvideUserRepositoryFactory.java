/*
 * Builds a UserRepository for Dagger from a Context, a logger, an API service and a Gson instance
 * taken from its providers. get passes them in that order to the static proxy, which calls the
 * module's provideUserRepository and throws if it returns null.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Named apiProvider here where the other repository factories use apiServiceProvider; it
   * supplies the same ApiService type.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideUserRepositoryFactory(DataModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<ApiService> apiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserRepository get() {
    // Argument order is context, logger, API, Gson, unlike the API-first order of the program and
    // question factories, and must match the proxy's parameter list.
    return proxyProvideUserRepository(module, contextProvider.get(), loggerProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvideUserRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<ApiService> apiProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideUserRepositoryFactory(module, contextProvider, loggerProvider, apiProvider, gsonProvider);
  }

  public static UserRepository proxyProvideUserRepository(DataModule instance, Context context,
      Logger logger, ApiService api, Gson gson) {
    // A null repository from the module fails here with this message.
    return Preconditions.checkNotNull(instance.provideUserRepository(context, logger, api, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a ResentEventsRepository for Dagger from an Android Context, an AppServices instance and
 * a Gson instance, each taken from its provider. get passes them in that order to the static
 * proxy, which calls the module's provideResentEventsRepository and throws if it returns null.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class DataModule_ProvideResentEventsRepositoryFactory implements Factory<ResentEventsRepository> {
  private final DataModule module;

  /**
   * The Context comes from the graph; which Context (application or other) is decided by whoever
   * binds it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppServices> servicesProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideResentEventsRepositoryFactory(DataModule module,
      Provider<Context> contextProvider, Provider<AppServices> servicesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.servicesProvider = servicesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ResentEventsRepository get() {
    // All three providers are called on each get, and the module is asked for a repository every
    // time.
    return proxyProvideResentEventsRepository(module, contextProvider.get(), servicesProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvideResentEventsRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<AppServices> servicesProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideResentEventsRepositoryFactory(module, contextProvider, servicesProvider, gsonProvider);
  }

  public static ResentEventsRepository proxyProvideResentEventsRepository(DataModule instance,
      Context context, AppServices services, Gson gson) {
    // checkNotNull turns a null repository into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideResentEventsRepository(context, services, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

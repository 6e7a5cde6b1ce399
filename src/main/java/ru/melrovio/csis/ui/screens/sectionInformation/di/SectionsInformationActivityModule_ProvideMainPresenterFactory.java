package ru.melrovio.csis.ui.screens.sectionInformation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationPresenter;
import ru.melrovio.sharedlibrary.services.AppServices;

/**
 * Factory that builds a new SectionInformationPresenter on every get() through the module.
 */
public final class SectionsInformationActivityModule_ProvideMainPresenterFactory implements Factory<SectionInformationPresenter> {
  private final SectionsInformationActivityModule module;

  private final Provider<AppServices> servicesProvider;

  public SectionsInformationActivityModule_ProvideMainPresenterFactory(
      SectionsInformationActivityModule module,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    // servicesProvider is read on every get(), so AppServices follows its own provider's scope.
    this.servicesProvider = servicesProvider;
  }

  @Override
  public SectionInformationPresenter get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor, so callers need not name the class's constructor.
   */
  public static SectionsInformationActivityModule_ProvideMainPresenterFactory create(
      SectionsInformationActivityModule module,
      Provider<AppServices> servicesProvider) {
    return new SectionsInformationActivityModule_ProvideMainPresenterFactory(module, servicesProvider);
  }

  /**
   * Static path used when the caller already holds the dependencies; it applies the same non-null
   * rule as get().
   */
  public static SectionInformationPresenter proxyProvideMainPresenter(
      SectionsInformationActivityModule instance,
      AppServices appServices) {
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(appServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

package ru.melrovio.csis.ui.screens.sectionInformation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationView;

/**
 * Factory for the view binding: the activity itself, as SectionInformationView.
 */
public final class SectionsInformationActivityModule_ProvideViewFactory implements Factory<SectionInformationView> {
  private final SectionsInformationActivityModule module;

  private final Provider<SectionInformationActivity> activityProvider;

  public SectionsInformationActivityModule_ProvideViewFactory(
      SectionsInformationActivityModule module,
      Provider<SectionInformationActivity> activityProvider) {
    this.module = module;
    // activityProvider is read on every get(), so the view is always the activity that provider
    // returns.
    this.activityProvider = activityProvider;
  }

  @Override
  public SectionInformationView get() {
    // The module returns the activity it is given, so any non-null activity from activityProvider
    // passes this check.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SectionsInformationActivityModule_ProvideViewFactory create(
      SectionsInformationActivityModule module,
      Provider<SectionInformationActivity> activityProvider) {
    // Static entry point equal to the constructor.
    return new SectionsInformationActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Same null rule as get(), with the activity passed in directly.
   */
  public static SectionInformationView proxyProvideView(
      SectionsInformationActivityModule instance,
      SectionInformationActivity sectionInformationActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(sectionInformationActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

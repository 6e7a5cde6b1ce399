package ru.melrovio.csis.di;
import android.app.Application;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.about.AboutActivity;
import ru.melrovio.csis.ui.screens.about.AboutActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.about.AboutPresenter;
import ru.melrovio.csis.ui.screens.about.di.AboutActivityModule;
import ru.melrovio.csis.ui.screens.about.di.AboutActivityModule_ProvideMainPresenterFactory;
import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity;
import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.favorites.FavoritesPresenter;
import ru.melrovio.csis.ui.screens.favorites.di.FavoritesActivityModule;
import ru.melrovio.csis.ui.screens.favorites.di.FavoritesActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsPresenter;
import ru.melrovio.csis.ui.screens.participantDetails.di.ParticipantDetailsActivityModule;
import ru.melrovio.csis.ui.screens.participantDetails.di.ParticipantDetailsActivityModule_ProvideMainPresenterFactory;
import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.program.ProgramActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.program.ProgramPresenter;
import ru.melrovio.csis.ui.screens.program.di.ProgramActivityModule;
import ru.melrovio.csis.ui.screens.program.di.ProgramActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsPresenter;
import ru.melrovio.csis.ui.screens.programDetails.di.ProgramDetailsActivityModule;
import ru.melrovio.csis.ui.screens.programDetails.di.ProgramDetailsActivityModule_ProvidePresenterFactory;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.favorites.FavoritesRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails.ProgramDetailsOrSectionDetailsRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs.ProgramOrSectionRepository;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.QuestionOrAnswerRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

/*
 * Dependency-injection wiring for the about, program, program details,
 * favorites and participant details screens, and the providers they draw on.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application-wide providers shared by every activity subcomponent below; each nested
   * subcomponent reads these fields directly, so they must be assigned before any subcomponent is
   * built or injected.
   */
  private Provider<AppServices> provideAppServicesProvider;

  private Provider<EventRepository> provideEventRepositoryProvider;

  private Provider<CommentsRepository> provideCommentsRepositoryProvider;

  private Provider<NavigationService> provideNavigationServiceProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<MarkdownV3Config> provideMarkdownV3ConfigProvider;

  private Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<PreferenceDB> providePreferencesProvider;

  /**
   * Feeds only the program details presenter, as its third argument after the details repository
   * and app services.
   */
  private Provider<QuestionOrAnswerRepository> provideQuestionOrAnswerProvider2;

  private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;

  private Provider<ProgramDetailsOrSectionDetailsRepository>
      provideProgramDetailsOrSectionDetailsRepositoryProvider;

  private Provider<ProgramOrSectionRepository> provideProgramOrSectionRepositoryProvider;

  /**
   * Per-screen graph for AboutActivity. It holds only its own module; every other dependency comes
   * from the enclosing component's providers, which is why this is an inner (non-static) class.
   */
  private final class AboutActivitySubcomponentImpl
      implements ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent {
    private AboutActivityModule aboutActivityModule;

    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * A new presenter is built on every call, so each injection gets its own presenter, while the
     * repositories and app services come from the shared providers.
     */
    private AboutPresenter getAboutPresenter() {
      return AboutActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(aboutActivityModule,
          provideEventRepositoryProvider.get(),
          provideCommentsRepositoryProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final AboutActivitySubcomponentBuilder builder) {
      this.aboutActivityModule = builder.aboutActivityModule;
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    /**
     * Order follows the class hierarchy: the fragment injectors first, then BaseActivity fields,
     * then BaseDataStateActivity, then the AboutActivity fields. The image loader is set twice,
     * once for the base class field and once for the subclass field, and both values come from the
     * same provider.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      // The presenter is created here, during injection, not when the subcomponent is built.
      BaseActivity_MembersInjector.injectPresenter(instance, getAboutPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      AboutActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      AboutActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      AboutActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      AboutActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      return instance;
    }
  }

  /**
   * Collects the module and the activity for one AboutActivity subcomponent. The activity must be
   * seeded before build; the module is optional.
   */
  private final class AboutActivitySubcomponentBuilder
      extends ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent.Builder {
    private AboutActivityModule aboutActivityModule;

    private AboutActivity seedInstance;

    @Override
    public ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent build() {
      // A missing module is replaced by a default instance, so callers only need to supply one
      // when they want to override its bindings.
      if (aboutActivityModule == null) {
        this.aboutActivityModule = new AboutActivityModule();
      }
      // The activity is required even though the built subcomponent never reads it; build fails
      // fast with the class name in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity activity) {
      // Rejects null right away, so the null check in build only catches the case where
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-screen graph for ProgramDetailsActivity; the same structure as the about subcomponent,
   * with its own module and presenter factory.
   */
  private final class ProgramDetailsActivitySubcomponentImpl
      implements ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent {
    private ProgramDetailsActivityModule programDetailsActivityModule;

    private ProgramDetailsActivitySubcomponentImpl(ProgramDetailsActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Argument order must match the factory method: details repository, app services, then the
     * question or answer repository.
     */
    private ProgramDetailsPresenter getProgramDetailsPresenter() {
      return ProgramDetailsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(programDetailsActivityModule,
          provideProgramDetailsOrSectionDetailsRepositoryProvider.get(),
          provideAppServicesProvider.get(),
          provideQuestionOrAnswerProvider2.get());
    }

    private void initialize(final ProgramDetailsActivitySubcomponentBuilder builder) {
      this.programDetailsActivityModule = builder.programDetailsActivityModule;
    }

    @Override
    public void inject(ProgramDetailsActivity activity) {
      injectProgramDetailsActivity(activity);
    }

    /**
     * Same base-class order as the other screens. AppServices is injected both into the presenter
     * (through its factory) and directly into the activity, and both come from the same provider.
     */
    private ProgramDetailsActivity injectProgramDetailsActivity(ProgramDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getProgramDetailsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ProgramDetailsActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ProgramDetailsActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ProgramDetailsActivity_MembersInjector.injectAppServices(instance, provideAppServicesProvider.get());
      ProgramDetailsActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      ProgramDetailsActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      return instance;
    }
  }

  private final class ProgramDetailsActivitySubcomponentBuilder
      extends ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent.Builder {
    private ProgramDetailsActivityModule programDetailsActivityModule;

    private ProgramDetailsActivity seedInstance;

    /**
     * Defaults the module when it is absent and requires the seeded activity, as in the about
     * builder.
     */
    @Override
    public ActivityBuilder_BindProgramDetailsActivity.ProgramDetailsActivitySubcomponent build() {
      if (programDetailsActivityModule == null) {
        this.programDetailsActivityModule = new ProgramDetailsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ProgramDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ProgramDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProgramDetailsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-screen graph for FavoritesActivity. Its presenter combines the favorites and event
   * repositories.
   */
  private final class FavoritesActivitySubcomponentImpl
      implements ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent {
    private FavoritesActivityModule favoritesActivityModule;

    private FavoritesActivitySubcomponentImpl(FavoritesActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private FavoritesPresenter getFavoritesPresenter() {
      // Argument order: favorites repository, event repository, app services.
      return FavoritesActivityModule_ProvidePresenterFactory.proxyProvidePresenter(favoritesActivityModule,
          provideFavoritesRepositoryProvider.get(),
          provideEventRepositoryProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final FavoritesActivitySubcomponentBuilder builder) {
      this.favoritesActivityModule = builder.favoritesActivityModule;
    }

    @Override
    public void inject(FavoritesActivity activity) {
      injectFavoritesActivity(activity);
    }

    /**
     * The image loader goes into both the BaseDataStateActivity field and the FavoritesActivity
     * field.
     */
    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getFavoritesPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      FavoritesActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      FavoritesActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  private final class FavoritesActivitySubcomponentBuilder
      extends ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent.Builder {
    private FavoritesActivityModule favoritesActivityModule;

    private FavoritesActivity seedInstance;

    /**
     * Defaults the module when it is absent and requires the seeded activity, as in the about
     * builder.
     */
    @Override
    public ActivityBuilder_BindFavoritesActivity.FavoritesActivitySubcomponent build() {
      if (favoritesActivityModule == null) {
        this.favoritesActivityModule = new FavoritesActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FavoritesActivity.class.getCanonicalName() + " must be set");
      }
      return new FavoritesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoritesActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-screen graph for ProgramActivity. It takes the fewest screen-specific fields: just the
   * auth service beyond the base-class fields.
   */
  private final class ProgramActivitySubcomponentImpl
      implements ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent {
    private ProgramActivityModule programActivityModule;

    private ProgramActivitySubcomponentImpl(ProgramActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Argument order: program or section repository, then app services.
     */
    private ProgramPresenter getProgramPresenter() {
      return ProgramActivityModule_ProvidePresenterFactory.proxyProvidePresenter(programActivityModule,
          provideProgramOrSectionRepositoryProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final ProgramActivitySubcomponentBuilder builder) {
      this.programActivityModule = builder.programActivityModule;
    }

    @Override
    public void inject(ProgramActivity activity) {
      injectProgramActivity(activity);
    }

    private ProgramActivity injectProgramActivity(ProgramActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getProgramPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ProgramActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  private final class ProgramActivitySubcomponentBuilder
      extends ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent.Builder {
    private ProgramActivityModule programActivityModule;

    private ProgramActivity seedInstance;

    /**
     * Defaults the module when it is absent and requires the seeded activity, as in the about
     * builder.
     */
    @Override
    public ActivityBuilder_BindProgramActivity.ProgramActivitySubcomponent build() {
      if (programActivityModule == null) {
        this.programActivityModule = new ProgramActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ProgramActivity.class.getCanonicalName() + " must be set");
      }
      return new ProgramActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProgramActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-screen graph for ParticipantDetailsActivity. It is the only screen here that receives
   * PreferenceDB.
   */
  private final class ParticipantDetailsActivitySubcomponentImpl
      implements ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent {
    private ParticipantDetailsActivityModule participantDetailsActivityModule;

    private ParticipantDetailsActivitySubcomponentImpl(ParticipantDetailsActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * The participant details presenter is built from the event repository and app services only.
     */
    private ParticipantDetailsPresenter getParticipantDetailsPresenter() {
      return ParticipantDetailsActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(participantDetailsActivityModule,
          provideEventRepositoryProvider.get(),
          provideAppServicesProvider.get());
    }

    private void initialize(final ParticipantDetailsActivitySubcomponentBuilder builder) {
      this.participantDetailsActivityModule = builder.participantDetailsActivityModule;
    }

    @Override
    public void inject(ParticipantDetailsActivity activity) {
      injectParticipantDetailsActivity(activity);
    }

    private ParticipantDetailsActivity injectParticipantDetailsActivity(
        ParticipantDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getParticipantDetailsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ParticipantDetailsActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ParticipantDetailsActivity_MembersInjector.injectPreferenceDB(instance, providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Root builder. The three modules fall back to no-argument instances; only the Application must
   * be supplied. Because build passes itself to the component constructor, every field must be
   * resolved before that call.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private NetModule netModule;

    private DataModule dataModule;

    private Application application;

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Checked after the module defaults so that a missing Application is the only way build can
      // fail.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Rejects null at the call site and returns this so calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}

package ru.melrovio.csis.di;

import android.app.Application;
import android.content.Context;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImagePresenter;
import ru.melrovio.csis.ui.screens.galleryAddImage.di.GalleryAddImageActivityModule;
import ru.melrovio.csis.ui.screens.galleryAddImage.di.GalleryAddImageActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImagePresenter;
import ru.melrovio.csis.ui.screens.galleryViewImage.di.GalleryViewImageActivityModule;
import ru.melrovio.csis.ui.screens.galleryViewImage.di.GalleryViewImageActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.qr.QrReaderActivity;
import ru.melrovio.csis.ui.screens.qr.QrReaderPresenter;
import ru.melrovio.csis.ui.screens.qr.di.QrReaderActivityModule;
import ru.melrovio.csis.ui.screens.qr.di.QrReaderActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationPresenter;
import ru.melrovio.csis.ui.screens.sectionInformation.di.SectionsInformationActivityModule;
import ru.melrovio.csis.ui.screens.sectionInformation.di.SectionsInformationActivityModule_ProvideMainPresenterFactory;
import ru.melrovio.csis.ui.screens.sections.di.SectionsActivityModule;
import ru.melrovio.csis.ui.screens.user.UserActivity;
import ru.melrovio.csis.ui.screens.user.UserActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.user.UserPresenter;
import ru.melrovio.csis.ui.screens.user.di.UserActivityModule;
import ru.melrovio.csis.ui.screens.user.di.UserActivityModule_ProvidePresenterFactory;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.utils.TokenChecker;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The providers below are shared by every subcomponent. Each subcomponent calls get() on them
   * whenever it injects or builds a presenter.
   */
  private Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  private Provider<AppServices> provideAppServicesProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<TokenChecker> provideCheckTokenLifeProvider;

  private Provider<CommentsRepository> provideCommentsRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<GalleryRepository> provideGalleryRepositoryProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<MarkdownV3Config> provideMarkdownV3ConfigProvider;

  private Provider<NavigationService> provideNavigationServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * The builder fills in defaults for the three modules but requires the Application to be
   * supplied through application().
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private NetModule netModule;

    private DataModule dataModule;

    private Application application;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // A null Application is rejected here, at the call, rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Modules left unset by the caller are created with their no-argument constructors. Only the
      // Application has no default, so build() throws when it was never supplied.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // This check runs after the module defaults are filled in. A missing Application therefore
      // still fails with the message naming Application's class.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  private final class AvailableEventsActivitySubcomponentBuilder
      extends ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent.Builder {
    private AvailableEventsActivity seedInstance;

    @Override
    public void seedInstance(AvailableEventsActivity instance) {
      // This builder stores the seed but has no build() of its own in this class. Only null is
      // rejected here.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class QrReaderActivitySubcomponentImpl
      implements ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent {
    private QrReaderActivityModule qrReaderActivityModule;

    /**
     * The subcomponent keeps only the module taken from its builder. Every other dependency is
     * read from the outer component's providers each time it is needed.
     */
    private QrReaderActivitySubcomponentImpl(QrReaderActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final QrReaderActivitySubcomponentBuilder builder) {
      // The builder's build() always sets this module before construction, so it is non-null here.
      this.qrReaderActivityModule = builder.qrReaderActivityModule;
    }

    @Override
    public void inject(QrReaderActivity activity) {
      injectQrReaderActivity(activity);
    }

    private QrReaderPresenter getQrReaderPresenter() {
      // A new presenter is built on every call, from the module kept by this subcomponent and the
      // current AppServices. Each inject call therefore gives the activity its own presenter.
      return QrReaderActivityModule_ProvidePresenterFactory.proxyProvidePresenter(qrReaderActivityModule, provideAppServicesProvider.get());
    }

    private QrReaderActivity injectQrReaderActivity(QrReaderActivity instance) {
      // Members are injected in a fixed order: the fragment injectors first, then the BaseActivity
      // fields, then subclass fields. A subclass field with the same role as a base field is set
      // after it, so on the same instance the later assignment is the one that stays.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getQrReaderPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      return instance;
    }
  }

  private final class QrReaderActivitySubcomponentBuilder
      extends ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.Builder {
    private QrReaderActivityModule qrReaderActivityModule;

    private QrReaderActivity seedInstance;

    @Override
    public ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent build() {
      // The module is created lazily if it was never set. The seed activity, however, is
      // mandatory, and building without seedInstance() throws IllegalStateException.
      if (qrReaderActivityModule == null) {
        this.qrReaderActivityModule = new QrReaderActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(QrReaderActivity.class.getCanonicalName() + " must be set");
      }
      return new QrReaderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrReaderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GalleryViewImageActivitySubcomponentImpl
      implements ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent {
    private GalleryViewImageActivityModule galleryViewImageActivityModule;

    private GalleryViewImageActivitySubcomponentImpl(GalleryViewImageActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final GalleryViewImageActivitySubcomponentBuilder builder) {
      this.galleryViewImageActivityModule = builder.galleryViewImageActivityModule;
    }

    @Override
    public void inject(GalleryViewImageActivity activity) {
      injectGalleryViewImageActivity(activity);
    }

    private GalleryViewImagePresenter getGalleryViewImagePresenter() {
      // The presenter factory arguments must stay in this order: context, gallery repository,
      // comments repository, app services. They follow the parameter order of the module's provide
      // method.
      return GalleryViewImageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(galleryViewImageActivityModule, provideContextProvider.get(), provideGalleryRepositoryProvider.get(), provideCommentsRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    private GalleryViewImageActivity injectGalleryViewImageActivity(GalleryViewImageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getGalleryViewImagePresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      // The image loader is handed to both the BaseDataStateActivity field and the
      // GalleryViewImageActivity field, with a separate provider get() for each. The two fields
      // hold the same instance only if that provider returns one shared object.
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GalleryViewImageActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      // Two authorization fields are filled from the same provider, and the logger is injected a
      // second time on line 203. Removing any of these calls leaves the matching field of this
      // class unset, even though the base class field is set.
      GalleryViewImageActivity_MembersInjector.injectAuthorizationService(instance, provideAuthorizationServiceProvider.get());
      GalleryViewImageActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      GalleryViewImageActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      return instance;
    }
  }

  private final class GalleryViewImageActivitySubcomponentBuilder
      extends ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent.Builder {
    private GalleryViewImageActivityModule galleryViewImageActivityModule;

    private GalleryViewImageActivity seedInstance;

    @Override
    public ActivityBuilder_BindGalleryViewImageActivity.GalleryViewImageActivitySubcomponent build() {
      // This is the same pattern as the other subcomponent builders: a default module if none was
      // set, and a required non-null seed activity.
      if (galleryViewImageActivityModule == null) {
        this.galleryViewImageActivityModule = new GalleryViewImageActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GalleryViewImageActivity.class.getCanonicalName() + " must be set");
      }
      return new GalleryViewImageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GalleryViewImageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GalleryAddImageActivitySubcomponentImpl
      implements ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent {
    private GalleryAddImageActivityModule galleryAddImageActivityModule;

    private GalleryAddImageActivitySubcomponentImpl(GalleryAddImageActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final GalleryAddImageActivitySubcomponentBuilder builder) {
      this.galleryAddImageActivityModule = builder.galleryAddImageActivityModule;
    }

    @Override
    public void inject(GalleryAddImageActivity activity) {
      injectGalleryAddImageActivity(activity);
    }

    /**
     * The presenter depends only on the gallery repository and app services. It is rebuilt on each
     * call.
     */
    private GalleryAddImagePresenter getGalleryAddImagePresenter() {
      return GalleryAddImageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(galleryAddImageActivityModule, provideGalleryRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    private GalleryAddImageActivity injectGalleryAddImageActivity(GalleryAddImageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getGalleryAddImagePresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      // The fields that belong only to GalleryAddImageActivity are set after the BaseActivity
      // ones.
      GalleryAddImageActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GalleryAddImageActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  private final class GalleryAddImageActivitySubcomponentBuilder
      extends ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent.Builder {
    private GalleryAddImageActivityModule galleryAddImageActivityModule;

    private GalleryAddImageActivity seedInstance;

    @Override
    public ActivityBuilder_BindGalleryAddImageActivity.GalleryAddImageActivitySubcomponent build() {
      if (galleryAddImageActivityModule == null) {
        this.galleryAddImageActivityModule = new GalleryAddImageActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GalleryAddImageActivity.class.getCanonicalName() + " must be set");
      }
      return new GalleryAddImageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GalleryAddImageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UserActivitySubcomponentImpl
      implements ActivityBuilder_BindUserActivity.UserActivitySubcomponent {
    private UserActivityModule userActivityModule;

    private UserActivitySubcomponentImpl(UserActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final UserActivitySubcomponentBuilder builder) {
      this.userActivityModule = builder.userActivityModule;
    }

    @Override
    public void inject(UserActivity activity) {
      injectUserActivity(activity);
    }

    private UserPresenter getUserPresenter() {
      // The arguments are passed positionally: user repository, gallery repository, app services,
      // token checker. Both repositories come from separate providers, so reordering them would
      // pass the wrong type.
      return UserActivityModule_ProvidePresenterFactory.proxyProvidePresenter(userActivityModule, provideUserRepositoryProvider.get(), provideGalleryRepositoryProvider.get(), provideAppServicesProvider.get(), provideCheckTokenLifeProvider.get());
    }

    private UserActivity injectUserActivity(UserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getUserPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      UserActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      return instance;
    }
  }

  private final class UserActivitySubcomponentBuilder
      extends ActivityBuilder_BindUserActivity.UserActivitySubcomponent.Builder {
    private UserActivityModule userActivityModule;

    private UserActivity seedInstance;

    @Override
    public ActivityBuilder_BindUserActivity.UserActivitySubcomponent build() {
      if (userActivityModule == null) {
        this.userActivityModule = new UserActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(UserActivity.class.getCanonicalName() + " must be set");
      }
      return new UserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SectionInformationActivitySubcomponentImpl
      implements ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent {
    private SectionsInformationActivityModule sectionsInformationActivityModule;

    private SectionInformationActivitySubcomponentImpl(SectionInformationActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private void initialize(final SectionInformationActivitySubcomponentBuilder builder) {
      this.sectionsInformationActivityModule = builder.sectionsInformationActivityModule;
    }

    @Override
    public void inject(SectionInformationActivity activity) {
      injectSectionInformationActivity(activity);
    }

    private SectionInformationPresenter getSectionInformationPresenter() {
      // This call uses the provideMainPresenter factory method of the sections-information module,
      // and its only dependency is app services.
      return SectionsInformationActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(sectionsInformationActivityModule, provideAppServicesProvider.get());
    }

    /**
     * This activity receives the most members: base fields, the data-state image loader, auth, and
     * the markdown dependencies.
     */
    private SectionInformationActivity injectSectionInformationActivity(SectionInformationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getSectionInformationPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      SectionInformationActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      SectionInformationActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      // The markdown config and the image processor come from different providers. Only this
      // activity receives both.
      SectionInformationActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      return instance;
    }
  }

  private final class SectionInformationActivitySubcomponentBuilder
      extends ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent.Builder {
    private SectionsInformationActivityModule sectionsInformationActivityModule;

    private SectionInformationActivity seedInstance;

    @Override
    public ActivityBuilder_BindSectionsInformationActivity.SectionInformationActivitySubcomponent build() {
      if (sectionsInformationActivityModule == null) {
        this.sectionsInformationActivityModule = new SectionsInformationActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SectionInformationActivity.class.getCanonicalName() + " must be set");
      }
      return new SectionInformationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SectionInformationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This class holds only the module field and so far declares no builder or inject method.
   */
  private final class SectionsActivitySubcomponentImpl
      implements ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent {
    private SectionsActivityModule sectionsActivityModule;
  }
}

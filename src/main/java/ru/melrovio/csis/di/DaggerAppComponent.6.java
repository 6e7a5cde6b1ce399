package ru.melrovio.csis.di;

import android.app.Application;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.gallery.GalleryPresenter;
import ru.melrovio.csis.ui.screens.gallery.di.GalleryActivityModule;
import ru.melrovio.csis.ui.screens.gallery.di.GalleryActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.generic.GenericActivity;
import ru.melrovio.csis.ui.screens.generic.GenericActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.generic.GenericPresenter;
import ru.melrovio.csis.ui.screens.generic.di.GenericActivityModule;
import ru.melrovio.csis.ui.screens.generic.di.GenericActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemPresenter;
import ru.melrovio.csis.ui.screens.genericItem.di.GenericItemActivityModule;
import ru.melrovio.csis.ui.screens.genericItem.di.GenericItemActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerPresenter;
import ru.melrovio.csis.ui.screens.photoViewer.di.PhotoViewerActivityModule;
import ru.melrovio.csis.ui.screens.photoViewer.di.PhotoViewerActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.sections.SectionsActivity;
import ru.melrovio.csis.ui.screens.sections.SectionsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.sections.SectionsPresenter;
import ru.melrovio.csis.ui.screens.sections.di.SectionsActivityModule;
import ru.melrovio.csis.ui.screens.sections.di.SectionsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.signPhone.SignPhonePresenter;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule_ProvidePresenterFactory;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections.SectionsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

/**
 * Unchecked warnings are suppressed for the whole component, so a raw or mismatched Provider type
 * on any of the fields below compiles silently and fails only at the cast site when get() is
 * called.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Logger> provideLoggerProvider;

  private Provider<AppSettingsService> provideAppSettingsServiceProvider;

  private Provider<AppServices> provideAppServicesProvider;

  private Provider<GalleryRepository> provideGalleryRepositoryProvider;

  private Provider<EventRepository> provideEventRepositoryProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<SectionsRepository> provideSectionsRepositoryProvider;

  private Provider<NavigationService> provideNavigationServiceProvider;

  private Provider<MarkdownV3Config> provideMarkdownV3ConfigProvider;

  private Provider<MarkdownImageProcessor> markdownImageProcessorProvider;


  /**
   * Only application is mandatory. Each module falls back to a default-constructed instance when
   * none is supplied, so a module that needs constructor arguments must be set explicitly or
   * build() will quietly use the no-arg one.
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
      // A missing Application is reported here at build time, not later when the first dependency
      // that needs it is requested.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // A null application is rejected at this call, so the later check in build() only catches
      // the case where the setter was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Per-activity builder. The seed instance is the activity being injected and is required, while
   * the module is optional and defaults to its no-arg constructor. The five builders below follow
   * the same rules.
   */
  private final class GalleryActivitySubcomponentBuilder
      extends ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent.Builder {
    private GalleryActivityModule galleryActivityModule;

    private GalleryActivity seedInstance;

    @Override
    public ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent build() {
      if (galleryActivityModule == null) {
        this.galleryActivityModule = new GalleryActivityModule();
      }
      // The seed must be supplied before build(), otherwise no subcomponent is created.
      if (seedInstance == null) {
        throw new IllegalStateException(GalleryActivity.class.getCanonicalName() + " must be set");
      }
      return new GalleryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GalleryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SectionsActivitySubcomponentBuilder
      extends ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent.Builder {
    private SectionsActivityModule sectionsActivityModule;

    private SectionsActivity seedInstance;

    @Override
    public ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent build() {
      if (sectionsActivityModule == null) {
        this.sectionsActivityModule = new SectionsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SectionsActivity.class.getCanonicalName() + " must be set");
      }
      return new SectionsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SectionsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GenericActivitySubcomponentBuilder
      extends ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent.Builder {
    private GenericActivityModule genericActivityModule;

    private GenericActivity seedInstance;

    @Override
    public ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent build() {
      if (genericActivityModule == null) {
        this.genericActivityModule = new GenericActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GenericActivity.class.getCanonicalName() + " must be set");
      }
      return new GenericActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GenericActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GenericItemActivitySubcomponentBuilder
      extends ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent.Builder {
    private GenericItemActivityModule genericItemActivityModule;

    private GenericItemActivity seedInstance;

    @Override
    public ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent build() {
      if (genericItemActivityModule == null) {
        this.genericItemActivityModule = new GenericItemActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GenericItemActivity.class.getCanonicalName() + " must be set");
      }
      return new GenericItemActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GenericItemActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PhotoViewerActivitySubcomponentBuilder
      extends ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Builder {
    private PhotoViewerActivityModule photoViewerActivityModule;

    private PhotoViewerActivity seedInstance;

    @Override
    public ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent build() {
      if (photoViewerActivityModule == null) {
        this.photoViewerActivityModule = new PhotoViewerActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PhotoViewerActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotoViewerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotoViewerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SignPhoneActivitySubcomponentBuilder
      extends ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent.Builder {
    private SignPhoneActivityModule signPhoneActivityModule;

    private SignPhoneActivity seedInstance;

    @Override
    public ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent build() {
      if (signPhoneActivityModule == null) {
        this.signPhoneActivityModule = new SignPhoneActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SignPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new SignPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignPhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GalleryActivitySubcomponentImpl
      implements ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent {
    private GalleryActivityModule galleryActivityModule;

    private GalleryActivitySubcomponentImpl(GalleryActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each call runs the module's provide method again and calls get() on both providers. Whether
     * the repository and services are shared between calls depends on how those providers were
     * bound, not on this method.
     */
    private GalleryPresenter getGalleryPresenter() {
      return GalleryActivityModule_ProvidePresenterFactory.proxyProvidePresenter(galleryActivityModule, provideGalleryRepositoryProvider.get(), provideAppServicesProvider.get());
    }
  }

  private final class SectionsActivitySubcomponentImpl
      implements ActivityBuilder_BindSectionsActivity.SectionsActivitySubcomponent {
    private SectionsActivityModule sectionsActivityModule;

    private SectionsActivitySubcomponentImpl(SectionsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a presenter from the sections repository plus app services. The module instance is
     * the one taken from the builder, so a module set on the builder changes the presenter
     * produced here.
     */
    private SectionsPresenter getSectionsPresenter() {
      return SectionsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(sectionsActivityModule, provideSectionsRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    /**
     * Copies the module chosen or defaulted in the builder. It must run before any presenter is
     * requested, or the module field is still null.
     */
    private void initialize(SectionsActivitySubcomponentBuilder builder) {
      this.sectionsActivityModule = builder.sectionsActivityModule;
    }

    @Override
    public void inject(SectionsActivity activity) {
      injectSectionsActivity(activity);
    }

    /**
     * Supertype members are set first (fragment injectors, then BaseActivity, then
     * BaseDataStateActivity), then the activity's own fields. Keep that order when adding fields
     * so subclass injection can rely on base fields already being present. The same order applies
     * in every inject method below.
     */
    private SectionsActivity injectSectionsActivity(SectionsActivity instance) {
      // Both the support and framework fragment injectors are set, so fragments of either kind
      // attached to this activity can be injected.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      // A fresh presenter is requested for each injected activity instance, so a recreated
      // activity receives a new presenter from the module.
      BaseActivity_MembersInjector.injectPresenter(instance, getSectionsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      SectionsActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  private final class GenericActivitySubcomponentImpl
      implements ActivityBuilder_BindGenericActivity.GenericActivitySubcomponent {
    private GenericActivityModule genericActivityModule;

    private GenericActivitySubcomponentImpl(GenericActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Generic and GenericItem presenters both draw on the event repository, so a change to that
     * binding affects both screens.
     */
    private GenericPresenter getGenericPresenter() {
      return GenericActivityModule_ProvidePresenterFactory.proxyProvidePresenter(genericActivityModule, provideEventRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    private void initialize(GenericActivitySubcomponentBuilder builder) {
      this.genericActivityModule = builder.genericActivityModule;
    }

    @Override
    public void inject(GenericActivity activity) {
      injectGenericActivity(activity);
    }

    private GenericActivity injectGenericActivity(GenericActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getGenericPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GenericActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  private final class GenericItemActivitySubcomponentImpl
      implements ActivityBuilder_BindGenericActivityItem.GenericItemActivitySubcomponent {
    private GenericItemActivityModule genericItemActivityModule;

    private GenericItemActivitySubcomponentImpl(GenericItemActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private GenericItemPresenter getGenericItemPresenter() {
      return GenericItemActivityModule_ProvidePresenterFactory.proxyProvidePresenter(genericItemActivityModule, provideEventRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    private void initialize(GenericItemActivitySubcomponentBuilder builder) {
      this.genericItemActivityModule = builder.genericItemActivityModule;
    }

    @Override
    public void inject(GenericItemActivity activity) {
      injectGenericItemActivity(activity);
    }

    /**
     * This activity gets the most dependencies: base fields, then its own auth service, image
     * loader, markdown config and markdown image processor.
     */
    private GenericItemActivity injectGenericItemActivity(GenericItemActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getGenericItemPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      // The image loader goes to the BaseDataStateActivity field here.
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GenericItemActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      // The image loader is requested again, for this class's own field. Each get() is a separate
      // request, so the two fields hold the same object only if the provider returns one.
      GenericItemActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      // Markdown config and image processor are set last. Any code in the activity that uses them
      // must run after injection has completed.
      GenericItemActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      GenericItemActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      return instance;
    }
  }

  private final class PhotoViewerActivitySubcomponentImpl
      implements ActivityBuilder_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent {
    private PhotoViewerActivityModule photoViewerActivityModule;

    private PhotoViewerActivitySubcomponentImpl(PhotoViewerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * This presenter takes only app services, with no repository.
     */
    private PhotoViewerPresenter getPhotoViewerPresenter() {
      return PhotoViewerActivityModule_ProvidePresenterFactory.proxyProvidePresenter(photoViewerActivityModule, provideAppServicesProvider.get());
    }

    private void initialize(PhotoViewerActivitySubcomponentBuilder builder) {
      this.photoViewerActivityModule = builder.photoViewerActivityModule;
    }

    @Override
    public void inject(PhotoViewerActivity activity) {
      injectPhotoViewerActivity(activity);
    }

    /**
     * The base-state image loader is not injected here. The image loader, logger and settings set
     * below are this activity's own fields.
     */
    private PhotoViewerActivity injectPhotoViewerActivity(PhotoViewerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getPhotoViewerPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      PhotoViewerActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      // The logger is requested a second time, for the activity's own field in addition to the
      // BaseActivity one. Both come from the same provider.
      PhotoViewerActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      // App settings are injected only into this activity among the screens shown.
      PhotoViewerActivity_MembersInjector.injectSettings(instance, provideAppSettingsServiceProvider.get());
      return instance;
    }
  }

  private final class SignPhoneActivitySubcomponentImpl
      implements ActivityBuilder_BindSignPhoneActivity.SignPhoneActivitySubcomponent {
    private SignPhoneActivityModule signPhoneActivityModule;

    private SignPhoneActivitySubcomponentImpl(SignPhoneActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Like the photo viewer, this presenter depends only on app services.
     */
    private SignPhonePresenter getSignPhonePresenter() {
      return SignPhoneActivityModule_ProvidePresenterFactory.proxyProvidePresenter(signPhoneActivityModule, provideAppServicesProvider.get());
    }

    private void initialize(SignPhoneActivitySubcomponentBuilder builder) {
      this.signPhoneActivityModule = builder.signPhoneActivityModule;
    }

    @Override
    public void inject(SignPhoneActivity activity) {
      injectSignPhoneActivity(activity);
    }

    private SignPhoneActivity injectSignPhoneActivity(SignPhoneActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getSignPhonePresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      // The navigation service is set both on the BaseActivity field and on this class's own
      // field. Each comes from a separate get() call on the same provider.
      SignPhoneActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      return instance;
    }
  }
}

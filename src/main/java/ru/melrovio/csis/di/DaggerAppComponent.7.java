package ru.melrovio.csis.di;

import android.app.Application;
import android.content.Context;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.about.di.AboutActivityModule;
import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.gallery.GalleryActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.gallery.di.GalleryActivityModule;
import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.news.NewsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.news.NewsPresenter;
import ru.melrovio.csis.ui.screens.news.di.NewsActivityModule;
import ru.melrovio.csis.ui.screens.news.di.NewsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsPresenter;
import ru.melrovio.csis.ui.screens.newsDetails.di.NewsDetailsActivityModule;
import ru.melrovio.csis.ui.screens.newsDetails.di.NewsDetailsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.road.RoadActivity;
import ru.melrovio.csis.ui.screens.road.RoadActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.road.RoadPresenter;
import ru.melrovio.csis.ui.screens.road.di.RoadActivityModule;
import ru.melrovio.csis.ui.screens.road.di.RoadActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsPresenter;
import ru.melrovio.csis.ui.screens.roadDetails.di.RoadDetailsActivityModule;
import ru.melrovio.csis.ui.screens.roadDetails.di.RoadDetailsActivityModule_ProvidePresenterFactory;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;

/**
 * Dagger component for the app. The scoped providers in the fields are shared by every activity
 * subcomponent below, so each activity that asks for the same binding receives whatever that
 * provider hands out, shared or fresh according to its binding.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These fields are read from the inner subcomponent classes, which are non-static so they can
     * reach them. A subcomponent used before these fields are set would fail with a
     * NullPointerException on the first get().
     */
    private Provider<MarkdownImageProcessor> markdownImageProcessorProvider;
    private Provider<AppServices> provideAppServicesProvider;
    private Provider<AuthorizationService> provideAuthorizationServiceProvider;
    private Provider<CommentsRepository> provideCommentsRepositoryProvider;
    private Provider<Context> provideContextProvider;
    private Provider<EventRepository> provideEventRepositoryProvider;
    private Provider<Favorites> provideFavoritesProvider;
    private Provider<ImageLoader> provideImageLoaderProvider;
    private Provider<Likes> provideLikesProvider;
    private Provider<Logger> provideLoggerProvider;
    private Provider<MarkdownV3Config> provideMarkdownV3ConfigProvider;
    private Provider<NavigationService> provideNavigationServiceProvider;
    private Provider<NewsRepository> provideNewsRepositoryProvider;
    private Provider<PushNotificationsService> providePushNotificationServiceProvider;

    /**
     * Holds only its module field and declares no inject method here, so it supplies no members to
     * its activity.
     */
    private final class AboutActivitySubcomponentImpl
            implements ActivityBuilder_BindAboutActivity.AboutActivitySubcomponent {
        private AboutActivityModule aboutActivityModule;
    }

    /**
     * Builder that Dagger-Android uses to make a subcomponent for one NewsActivity. The framework
     * calls seedInstance with the activity before build.
     */
    private final class NewsActivitySubcomponentBuilder
            extends ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent.Builder {
        private NewsActivityModule newsActivityModule;

        private NewsActivity seedInstance;

        @Override
        public ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent build() {
            // The module has a no-argument constructor, so a default is made when none was
            // supplied. This step runs before the seed check, so a module is created even when
            // build then throws.
            if (newsActivityModule == null) {
                this.newsActivityModule = new NewsActivityModule();
            }
            // The seed activity is required. Building without it fails at once instead of handing
            // back a subcomponent with no activity behind it.
            if (seedInstance == null) {
                throw new IllegalStateException(NewsActivity.class.getCanonicalName() + " must be set");
            }
            return new NewsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewsActivity instance) {
            // A null activity is rejected here, so a set seed is never null when build checks it.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one NewsActivity. It keeps the module taken from its builder and reads the
     * shared providers from the outer component.
     */
    private final class NewsActivitySubcomponentImpl
            implements ActivityBuilder_BindNewsActivity.NewsActivitySubcomponent {
        private NewsActivityModule newsActivityModule;

        private NewsActivitySubcomponentImpl(NewsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * A new presenter is made on each call. Call it once per injection, or the activity and
         * the presenter will not be the same object.
         */
        private NewsPresenter getNewsPresenter() {
            return NewsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    newsActivityModule,
                    provideNewsRepositoryProvider.get(),
                    provideAppServicesProvider.get());
        }

        /**
         * Copies the module the builder settled on. build already put a default in place, so the
         * field is not null here.
         */
        private void initialize(final NewsActivitySubcomponentBuilder builder) {
            this.newsActivityModule = builder.newsActivityModule;
        }

        @Override
        public void inject(NewsActivity instance) {
            injectNewsActivity(instance);
        }

        /**
         * Fields are set in a fixed order, starting with the superclass injectors and moving down
         * to the subclass fields. A later setter on the same field would overwrite an earlier one.
         */
        private NewsActivity injectNewsActivity(NewsActivity instance) {
            // The fragment injectors come from the outer component, so fragments inside this
            // activity use the same injector maps as the others.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            // This is the only step that builds a new object per injection. The rest take values
            // from shared providers.
            BaseActivity_MembersInjector.injectPresenter(instance, getNewsPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            BaseDataStateActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            NewsActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            // App services are requested here and again inside getNewsPresenter. Both point at the
            // same instance only when that provider is scoped.
            NewsActivity_MembersInjector.injectAppServices(instance, provideAppServicesProvider.get());
            NewsActivity_MembersInjector.injectPushNotificationsService(
                    instance, providePushNotificationServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the NewsDetailsActivity subcomponent. It follows the same order as the news
     * builder: fill in a default module, then require the seed.
     */
    private final class NewsDetailsActivitySubcomponentBuilder
            extends ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent.Builder {
        private NewsDetailsActivityModule newsDetailsActivityModule;

        private NewsDetailsActivity seedInstance;

        @Override
        public ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent build() {
            if (newsDetailsActivityModule == null) {
                this.newsDetailsActivityModule = new NewsDetailsActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        NewsDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new NewsDetailsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewsDetailsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one NewsDetailsActivity. Its presenter also gets a Context and the comments
     * repository.
     */
    private final class NewsDetailsActivitySubcomponentImpl
            implements ActivityBuilder_BindNewsDetailsActivity.NewsDetailsActivitySubcomponent {
        private NewsDetailsActivityModule newsDetailsActivityModule;

        private NewsDetailsActivitySubcomponentImpl(
                final NewsDetailsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Arguments are passed in the order the module's provider method declares them: context,
         * news, comments, app services. Changing that order breaks compilation or swaps values of
         * the same type.
         */
        private NewsDetailsPresenter getNewsDetailsPresenter() {
            return NewsDetailsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    newsDetailsActivityModule,
                    provideContextProvider.get(),
                    provideNewsRepositoryProvider.get(),
                    provideCommentsRepositoryProvider.get(),
                    provideAppServicesProvider.get());
        }

        private void initialize(final NewsDetailsActivitySubcomponentBuilder builder) {
            this.newsDetailsActivityModule = builder.newsDetailsActivityModule;
        }

        @Override
        public void inject(NewsDetailsActivity instance) {
            injectNewsDetailsActivity(instance);
        }

        /**
         * The image loader and the logger are injected twice: first through the base-class
         * injectors, then through this activity's own. If both write the same field, the later
         * call decides its value.
         */
        private NewsDetailsActivity injectNewsDetailsActivity(
                NewsDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            BaseActivity_MembersInjector.injectPresenter(instance, getNewsDetailsPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            BaseDataStateActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            NewsDetailsActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            NewsDetailsActivity_MembersInjector.injectAppServices(instance, provideAppServicesProvider.get());
            NewsDetailsActivity_MembersInjector.injectLikes(instance, provideLikesProvider.get());
            NewsDetailsActivity_MembersInjector.injectFavorites(instance, provideFavoritesProvider.get());
            // This is the second image-loader injection. The base-data-state one already ran
            // above.
            NewsDetailsActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
            // This is the second logger injection. The base-activity one already ran above.
            NewsDetailsActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            NewsDetailsActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
            // Markdown image processing comes from markdownImageProcessorProvider, which is
            // separate from the generic providers and is not listed with the provide* fields.
            NewsDetailsActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
            return instance;
        }
    }


    /**
     * Builder for the RoadActivity subcomponent. It uses the same default-then-seed-check order as
     * the other builders.
     */
    private final class RoadActivitySubcomponentBuilder
            extends ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent.Builder {
        private RoadActivityModule roadActivityModule;

        private RoadActivity seedInstance;

        @Override
        public ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent build() {
            if (roadActivityModule == null) {
                this.roadActivityModule = new RoadActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(RoadActivity.class.getCanonicalName() + " must be set");
            }
            return new RoadActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RoadActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one RoadActivity. Its presenter reads from the event repository, not the
     * news repository.
     */
    private final class RoadActivitySubcomponentImpl
            implements ActivityBuilder_BindRoadActivity.RoadActivitySubcomponent {
        private RoadActivityModule roadActivityModule;

        private RoadActivitySubcomponentImpl(RoadActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Arguments are the module, then the event repository, then app services, matching the
         * module's provider signature.
         */
        private RoadPresenter getRoadPresenter() {
            return RoadActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    roadActivityModule,
                    provideEventRepositoryProvider.get(),
                    provideAppServicesProvider.get());
        }

        private void initialize(final RoadActivitySubcomponentBuilder builder) {
            this.roadActivityModule = builder.roadActivityModule;
        }

        @Override
        public void inject(RoadActivity instance) {
            injectRoadActivity(instance);
        }

        /**
         * RoadActivity gets only the auth service beyond the base-class fields. It is not given
         * push notifications or app services directly.
         */
        private RoadActivity injectRoadActivity(RoadActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            BaseActivity_MembersInjector.injectPresenter(instance, getRoadPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            BaseDataStateActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            RoadActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the RoadDetailsActivity subcomponent.
     */
    private final class RoadDetailsActivitySubcomponentBuilder
            extends ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent.Builder {
        private RoadDetailsActivityModule roadDetailsActivityModule;

        private RoadDetailsActivity seedInstance;

        @Override
        public ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent build() {
            if (roadDetailsActivityModule == null) {
                this.roadDetailsActivityModule = new RoadDetailsActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        RoadDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new RoadDetailsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RoadDetailsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one RoadDetailsActivity.
     */
    private final class RoadDetailsActivitySubcomponentImpl
            implements ActivityBuilder_BindRoadDetailsActivity.RoadDetailsActivitySubcomponent {
        private RoadDetailsActivityModule roadDetailsActivityModule;

        private RoadDetailsActivitySubcomponentImpl(
               final RoadDetailsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The argument order here is app services first, then the event repository. That is the
         * reverse of the road presenter's order, and it must match this module's own provider
         * signature.
         */
        private RoadDetailsPresenter getRoadDetailsPresenter() {
            return RoadDetailsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(
                    roadDetailsActivityModule,
                    provideAppServicesProvider.get(),
                    provideEventRepositoryProvider.get());
        }

        private void initialize(final RoadDetailsActivitySubcomponentBuilder builder) {
            this.roadDetailsActivityModule = builder.roadDetailsActivityModule;
        }

        @Override
        public void inject(RoadDetailsActivity instance) {
            injectRoadDetailsActivity(instance);
        }

        /**
         * The image loader goes through RoadDetailsActivity's own injector, not the
         * base-data-state one that the other activities use.
         */
        private RoadDetailsActivity injectRoadDetailsActivity(
                RoadDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            BaseActivity_MembersInjector.injectPresenter(instance, getRoadDetailsPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            RoadDetailsActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            RoadDetailsActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the GalleryActivity subcomponent.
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

    /**
     * Subcomponent for one GalleryActivity. Its module is stored, but the presenter is obtained
     * through getGalleryPresenter.
     */
    private final class GalleryActivitySubcomponentImpl
            implements ActivityBuilder_BindGalleryActivity.GalleryActivitySubcomponent {
        private GalleryActivityModule galleryActivityModule;

        private GalleryActivitySubcomponentImpl(GalleryActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(GalleryActivitySubcomponentBuilder builder) {
            this.galleryActivityModule = builder.galleryActivityModule;
        }

        @Override
        public void inject(GalleryActivity instance) {
            injectGalleryActivity(instance);
        }

        /**
         * This uses the same base-class injection order as the other activities, followed by the
         * auth service.
         */
        private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
            BaseActivity_MembersInjector.injectPresenter(instance, getGalleryPresenter());
            BaseActivity_MembersInjector.injectNavigationService(
                    instance, provideNavigationServiceProvider.get());
            BaseDataStateActivity_MembersInjector.injectImageLoader(
                    instance, provideImageLoaderProvider.get());
            GalleryActivity_MembersInjector.injectAuthService(
                    instance, provideAuthorizationServiceProvider.get());
            return instance;
        }
    }

    /**
     * Root builder. AppModule, NetModule and DataModule are optional and fall back to their
     * no-argument constructors, while the Application is required.
     */
    private static final class Builder
            implements AppComponent.Builder {
        private AppModule appModule;

        private NetModule netModule;

        private DataModule dataModule;

        private Application application;

        @Override
        public AppComponent build() {
            // The defaults are filled in before the application check, so a failed build still
            // creates the modules, although they are then discarded.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (netModule == null) {
                this.netModule = new NetModule();
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            // Without an Application there is no way to build context-based bindings, so build
            // stops here.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        @Override
        public Builder application(Application application) {
            // Returns this so calls can be chained, as in builder().application(app).build(). A
            // null application fails here rather than later in build.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

    }
}

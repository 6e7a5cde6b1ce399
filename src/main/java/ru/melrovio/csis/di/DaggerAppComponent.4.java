package ru.melrovio.csis.di;
import android.app.Application;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerPresenter;
import ru.melrovio.csis.ui.screens.askQuestion.di.QuestionOrAnswerActivityModule;
import ru.melrovio.csis.ui.screens.askQuestion.di.QuestionOrAnswerActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsPresenter;
import ru.melrovio.csis.ui.screens.availableEvents.di.AvailableEventsActivityModule;
import ru.melrovio.csis.ui.screens.availableEvents.di.AvailableEventsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.chatDialog.di.ChatDialogActivityModule;
import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.csis.ui.screens.chats.ChatsActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.chats.ChatsPresenter;
import ru.melrovio.csis.ui.screens.chats.di.ChatsActivityModule;
import ru.melrovio.csis.ui.screens.chats.di.ChatsActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity;
import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.customPage.CustomPagePresenter;
import ru.melrovio.csis.ui.screens.customPage.di.CustomPageActivityModule;
import ru.melrovio.csis.ui.screens.customPage.di.CustomPageActivityModule_ProvidePresenterFactory;
import ru.melrovio.csis.ui.screens.webContent.WebContentActivity;
import ru.melrovio.csis.ui.screens.webContent.WebContentPresenter;
import ru.melrovio.csis.ui.screens.webContent.di.WebContentActivityModule;
import ru.melrovio.csis.ui.screens.webContent.di.WebContentActivityModule_ProvidePresenterFactory;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.chats.ChatsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

/**
 * Dagger component for the app: holds one Provider per app-wide binding and builds a subcomponent
 * per activity. The shown subcomponents keep no state besides their module and read every
 * dependency from these outer providers, so a change to a provider here reaches every activity
 * that uses it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppServices> provideAppServicesProvider;

  private Provider<AvailableEventsRepository> provideAvailableEventsRepositoryProvider;

  private Provider<ResentEventsRepository> provideResentEventsRepositoryProvider;

  private Provider<PushNotificationsService> providePushNotificationServiceProvider;

  private Provider<ChatsRepository> provideChatDialogRepositoryProvider;

  private Provider<EventRepository> provideEventRepositoryProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<MarkdownV3Config> provideMarkdownV3ConfigProvider;

  private Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<NavigationService> provideNavigationServiceProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<PreferenceDB> providePreferencesProvider;

  /**
   * Subcomponent for ChatsActivity. Each inject call builds a new ChatsPresenter, while
   * repositories and services come from the outer component's providers.
   */
  private final class ChatsActivitySubcomponentImpl
      implements ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent {
    private ChatsActivityModule chatsActivityModule;

    private ChatsActivitySubcomponentImpl(ChatsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ChatsPresenter getChatsPresenter() {
      // The presenter is built from the module copied out of the builder, the chats repository and
      // AppServices. Every call to this method builds a new presenter.
      return ChatsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(chatsActivityModule, DaggerAppComponent.this.provideChatDialogRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(ChatsActivitySubcomponentBuilder builder) {
      // The builder has already replaced a null module with a new ChatsActivityModule, so this
      // field is never null once the constructor returns.
      this.chatsActivityModule = builder.chatsActivityModule;
    }

    @Override
    public void inject(ChatsActivity activity) {
      injectChatsActivity(activity);
    }

    /**
     * Injection order follows the class hierarchy: the fragment injectors first, then the
     * BaseActivity and BaseDataStateActivity members, then the ChatsActivity members. The same
     * instance is returned to allow chaining.
     */
    private ChatsActivity injectChatsActivity(ChatsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getChatsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      // The image loader is injected twice, once through BaseDataStateActivity and once through
      // ChatsActivity. Each call fetches from the provider again, so the two fields hold the same
      // object only if that binding returns a shared instance.
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ChatsActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      ChatsActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      ChatsActivity_MembersInjector.injectPreferenceDB(instance, providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for QuestionOrAnswerActivity. Its presenter uses EventRepository, and the only
   * member added on top of the shared base members is the authorization service.
   */
  private final class QuestionOrAnswerActivitySubcomponentImpl
      implements ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent {
    private QuestionOrAnswerActivityModule questionOrAnswerActivityModule;

    private QuestionOrAnswerActivitySubcomponentImpl(QuestionOrAnswerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private QuestionOrAnswerPresenter getQuestionOrAnswerPresenter() {
      // Each call asks the providers again, so a new presenter is built on every injection.
      return QuestionOrAnswerActivityModule_ProvidePresenterFactory.proxyProvidePresenter(questionOrAnswerActivityModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(QuestionOrAnswerActivitySubcomponentBuilder builder) {
      this.questionOrAnswerActivityModule = builder.questionOrAnswerActivityModule;
    }

    @Override
    public void inject(QuestionOrAnswerActivity activity) {
      injectQuestionOrAnswerActivity(activity);
    }

    private QuestionOrAnswerActivity injectQuestionOrAnswerActivity(QuestionOrAnswerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getQuestionOrAnswerPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      QuestionOrAnswerActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for CustomPageActivity. On top of the base members it adds the authorization
   * service, the Markdown config and the Markdown image processor.
   */
  private final class CustomPageActivitySubcomponentImpl
      implements ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent {
    private CustomPageActivityModule customPageActivityModule;

    private CustomPageActivitySubcomponentImpl(CustomPageActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private CustomPagePresenter getCustomPagePresenter() {
      // Uses the same EventRepository provider as QuestionOrAnswerActivity, so whether the two
      // screens share one repository depends on how that binding is scoped.
      return CustomPageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(customPageActivityModule, DaggerAppComponent.this.provideEventRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(CustomPageActivitySubcomponentBuilder builder) {
      this.customPageActivityModule = builder.customPageActivityModule;
    }

    @Override
    public void inject(CustomPageActivity activity) {
      injectCustomPageActivity(activity);
    }

    private CustomPageActivity injectCustomPageActivity(CustomPageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getCustomPagePresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      CustomPageActivity_MembersInjector.injectAuthService(instance, provideAuthorizationServiceProvider.get());
      CustomPageActivity_MembersInjector.injectMarkdownConfig(instance, provideMarkdownV3ConfigProvider.get());
      CustomPageActivity_MembersInjector.injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for WebContentActivity. Its presenter needs only AppServices, and it injects no
   * members beyond the shared base ones.
   */
  private final class WebContentActivitySubcomponentImpl
      implements ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent {
    private WebContentActivityModule webContentActivityModule;

    private WebContentActivitySubcomponentImpl(WebContentActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private WebContentPresenter getWebContentPresenter() {
      return WebContentActivityModule_ProvidePresenterFactory.proxyProvidePresenter(webContentActivityModule, provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(WebContentActivitySubcomponentBuilder builder) {
      this.webContentActivityModule = builder.webContentActivityModule;
    }

    @Override
    public void inject(WebContentActivity activity) {
      injectWebContentActivity(activity);
    }

    private WebContentActivity injectWebContentActivity(WebContentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getWebContentPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for AvailableEventsActivity. Its presenter takes two repositories plus
   * AppServices, and the activity also receives the push notifications service.
   */
  private final class AvailableEventsActivitySubcomponentImpl
      implements ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent {
    private AvailableEventsActivityModule availableEventsActivityModule;

    private AvailableEventsActivitySubcomponentImpl(AvailableEventsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private AvailableEventsPresenter getAvailableEventsPresenter() {
      // Argument order must match the module's provider method: available events repository, then
      // recent events repository, then AppServices.
      return AvailableEventsActivityModule_ProvidePresenterFactory.proxyProvidePresenter(availableEventsActivityModule, provideAvailableEventsRepositoryProvider.get(), provideResentEventsRepositoryProvider.get(), provideAppServicesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(AvailableEventsActivitySubcomponentBuilder builder) {
      this.availableEventsActivityModule = builder.availableEventsActivityModule;
    }

    @Override
    public void inject(AvailableEventsActivity activity) {
      injectAvailableEventsActivity(activity);
    }

    private AvailableEventsActivity injectAvailableEventsActivity(AvailableEventsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, getAvailableEventsPresenter());
      BaseActivity_MembersInjector.injectNavigationService(instance, provideNavigationServiceProvider.get());
      BaseDataStateActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      AvailableEventsActivity_MembersInjector.injectPushNotificationsService(instance, providePushNotificationServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builds the root component. Only the Application has to be supplied; the three modules are
   * created with their no-argument constructors when nothing else has set them.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private NetModule netModule;

    private DataModule dataModule;

    private Application application;

    @Override
    public AppComponent build() {
      // Modules that are still null get default instances, so build() never hands a null module to
      // the component.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // The Application has no default value. If it was never set, build() fails here rather than
      // the component failing later during injection.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Rejects null straight away, so a null shows up at the call site instead of as the "must be
      // set" error in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder for the ChatDialogActivity subcomponent. It follows the same pattern as the other
   * activity builders: the module gets a default instance, and the activity instance is required.
   */
  private final class ChatDialogActivitySubcomponentBuilder extends ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent.Builder {
    private ChatDialogActivityModule chatDialogActivityModule;

    private ChatDialogActivity seedInstance;

    @Override
    public ActivityBuilder_BindChatDialogActivity.ChatDialogActivitySubcomponent build() {
      if (chatDialogActivityModule == null) {
        this.chatDialogActivityModule = new ChatDialogActivityModule();
      }
      // This throws if the framework has not called seedInstance before build(), which ensures
      // every subcomponent is tied to a specific activity.
      if (seedInstance == null) {
        throw new IllegalStateException(ChatDialogActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatDialogActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatDialogActivity instance) {
      // A null activity is rejected here, so seedInstance stays null only when this method was
      // never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the ChatsActivity subcomponent. The module is optional and the seed activity is
   * required.
   */
  private final class ChatsActivitySubcomponentBuilder extends ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent.Builder {
    private ChatsActivityModule chatsActivityModule;

    private ChatsActivity seedInstance;

    @Override
    public ActivityBuilder_BindChatsActivity.ChatsActivitySubcomponent build() {
      if (chatsActivityModule == null) {
        this.chatsActivityModule = new ChatsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChatsActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent's constructor copies chatsActivityModule out of this builder, so the
      // module must be filled in before this line.
      return new ChatsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the QuestionOrAnswerActivity subcomponent. The module is optional and the seed
   * activity is required.
   */
  private final class QuestionOrAnswerActivitySubcomponentBuilder extends ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent.Builder {
    private QuestionOrAnswerActivityModule questionOrAnswerActivityModule;

    private QuestionOrAnswerActivity seedInstance;

    @Override
    public ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent build() {
      if (questionOrAnswerActivityModule == null) {
        this.questionOrAnswerActivityModule = new QuestionOrAnswerActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(QuestionOrAnswerActivity.class.getCanonicalName() + " must be set");
      }
      return new QuestionOrAnswerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuestionOrAnswerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the CustomPageActivity subcomponent. The module is optional and the seed activity
   * is required.
   */
  private final class CustomPageActivitySubcomponentBuilder extends ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent.Builder {
    private CustomPageActivityModule customPageActivityModule;

    private CustomPageActivity seedInstance;

    @Override
    public ActivityBuilder_BindCustomPageActivity.CustomPageActivitySubcomponent build() {
      if (customPageActivityModule == null) {
        this.customPageActivityModule = new CustomPageActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CustomPageActivity.class.getCanonicalName() + " must be set");
      }
      return new CustomPageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CustomPageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the WebContentActivity subcomponent. The module is optional and the seed activity
   * is required.
   */
  private final class WebContentActivitySubcomponentBuilder extends ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent.Builder {
    private WebContentActivityModule webContentActivityModule;

    private WebContentActivity seedInstance;

    @Override
    public ActivityBuilder_BindWebContentActivity.WebContentActivitySubcomponent build() {
      if (webContentActivityModule == null) {
        this.webContentActivityModule = new WebContentActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(WebContentActivity.class.getCanonicalName() + " must be set");
      }
      return new WebContentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebContentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the AvailableEventsActivity subcomponent. The module is optional and the seed
   * activity is required.
   */
  private final class AvailableEventsActivitySubcomponentBuilder extends ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent.Builder {
    private AvailableEventsActivityModule availableEventsActivityModule;

    private AvailableEventsActivity seedInstance;

    @Override
    public ActivityBuilder_BindAvailableEventsActivity.AvailableEventsActivitySubcomponent build() {
      if (availableEventsActivityModule == null) {
        this.availableEventsActivityModule = new AvailableEventsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AvailableEventsActivity.class.getCanonicalName() + " must be set");
      }
      return new AvailableEventsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AvailableEventsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}

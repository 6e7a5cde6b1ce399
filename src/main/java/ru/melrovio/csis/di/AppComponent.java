package ru.melrovio.csis.di;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

import javax.inject.Singleton;

import ru.melrovio.csis.App;

/**
 * The app's root component. DaggerAppComponent implements it; App builds it with its
 * Application in onCreate and injects itself.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        NetModule.class,
        DataModule.class,
        ActivityBuilder.class,
        FirebaseModule.class,
        ChatModule.class})
public interface AppComponent extends AndroidInjector<DaggerApplication> {
    void inject(App app);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}

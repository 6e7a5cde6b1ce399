/*
 * Lets dagger.android inject AppFirebaseInstanceIDService by declaring a subcomponent for it and
 * contributing that subcomponent's builder to the multibound map of service injector factories.
 */
package ru.melrovio.csis.di;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseInstanceIDService;

@dagger.Module(subcomponents = {FirebaseModule_BindFirebaseInstanceIDService.AppFirebaseInstanceIDServiceSubcomponent.class})
public abstract class FirebaseModule_BindFirebaseInstanceIDService {

    private FirebaseModule_BindFirebaseInstanceIDService() {}

    // The builder acts as the factory, so each injection builds a fresh subcomponent bound to that
    // one service instance.
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
            AppFirebaseInstanceIDServiceSubcomponent.Builder builder);

    @Subcomponent
    public interface AppFirebaseInstanceIDServiceSubcomponent extends AndroidInjector<AppFirebaseInstanceIDService> {

        abstract class Builder extends AndroidInjector.Builder<AppFirebaseInstanceIDService> {
        }
    }
}

/*
 * Lets dagger.android inject AppFirebaseMessagingService by declaring a subcomponent for it and
 * contributing that subcomponent's builder to the multibound map of service injector factories.
 */
package ru.melrovio.csis.di;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseMessagingService;

@dagger.Module(subcomponents = {FirebaseModule_BindFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.class})
public abstract class FirebaseModule_BindFirebaseMessagingService {

    // The private constructor keeps the module from being instantiated, since it holds only
    // abstract bindings.
    private FirebaseModule_BindFirebaseMessagingService() {}

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
            AppFirebaseMessagingServiceSubcomponent.Builder builder);

    @Subcomponent
    public interface AppFirebaseMessagingServiceSubcomponent extends AndroidInjector<AppFirebaseMessagingService> {

        abstract class Builder extends AndroidInjector.Builder<AppFirebaseMessagingService> {
        }
    }
}

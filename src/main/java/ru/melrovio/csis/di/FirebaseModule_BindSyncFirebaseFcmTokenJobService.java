/*
 * Lets dagger.android inject SyncFirebaseFcmTokenJobService by declaring a subcomponent for it and
 * contributing that subcomponent's builder to the multibound map of service injector factories.
 */
package ru.melrovio.csis.di;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.SyncFirebaseFcmTokenJobService;

@dagger.Module(subcomponents = {FirebaseModule_BindSyncFirebaseFcmTokenJobService.SyncFirebaseFcmTokenJobServiceSubcomponent.class})
public abstract class FirebaseModule_BindSyncFirebaseFcmTokenJobService {

    private FirebaseModule_BindSyncFirebaseFcmTokenJobService() {}

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
            SyncFirebaseFcmTokenJobServiceSubcomponent.Builder builder);

    @Subcomponent
    public interface SyncFirebaseFcmTokenJobServiceSubcomponent extends AndroidInjector<SyncFirebaseFcmTokenJobService> {

        /**
         * Dagger supplies the implementation, and the seedInstance method inherited from
         * AndroidInjector.Builder takes the job service before build() creates the subcomponent.
         */
        abstract class Builder extends AndroidInjector.Builder<SyncFirebaseFcmTokenJobService> {
        }
    }
}

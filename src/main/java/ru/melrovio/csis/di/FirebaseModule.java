/*
 * Registers three Firebase-related Android services with dagger.android so each can receive member
 * injection when it starts. Each @ContributesAndroidInjector method has Dagger build a
 * subcomponent and injector for its return type.
 */
package ru.melrovio.csis.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseInstanceIDService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.AppFirebaseMessagingService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.SyncFirebaseFcmTokenJobService;

@Module
public abstract class FirebaseModule {

    /**
     * The abstract methods are never called; only the return type is read.
     */
    @ContributesAndroidInjector
    abstract AppFirebaseInstanceIDService bindFirebaseInstanceIDService();

    @ContributesAndroidInjector
    abstract SyncFirebaseFcmTokenJobService bindSyncFirebaseFcmTokenJobService();

    @ContributesAndroidInjector
    abstract AppFirebaseMessagingService bindFirebaseMessagingService();

}

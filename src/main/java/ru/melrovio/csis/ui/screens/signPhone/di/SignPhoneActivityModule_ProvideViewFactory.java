/*
 * Adapts the module's provideView binding to a Dagger Factory. get takes the SignPhoneActivity
 * from its provider and returns that same object as a SignPhoneView, failing on null. create
 * builds the factory, and the proxy method does the mapping with an activity the caller passes in.
 */
package ru.melrovio.csis.ui.screens.signPhone.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneView;

public final class SignPhoneActivityModule_ProvideViewFactory implements Factory<SignPhoneView> {
  private final SignPhoneActivityModule module;

  private final Provider<SignPhoneActivity> activityProvider;

  public SignPhoneActivityModule_ProvideViewFactory(SignPhoneActivityModule module,
      Provider<SignPhoneActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignPhoneView get() {
    // The module returns the activity unchanged, so a NullPointerException here means the activity
    // provider itself returned null.
    return Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignPhoneActivityModule_ProvideViewFactory create(SignPhoneActivityModule module,
      Provider<SignPhoneActivity> activityProvider) {
    return new SignPhoneActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static SignPhoneView proxyProvideView(SignPhoneActivityModule instance,
      SignPhoneActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

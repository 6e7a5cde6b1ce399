/*
 * Dagger factory that asks its provider for AppServices on each get and passes it to
 * QrReaderActivityModule.providePresenter, rejecting a null result. create wraps a module and a
 * provider, and the static proxy makes the same call with an AppServices already at hand.
 */
package ru.melrovio.csis.ui.screens.qr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.qr.QrReaderPresenter;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class QrReaderActivityModule_ProvidePresenterFactory
    implements Factory<QrReaderPresenter> {
  private final QrReaderActivityModule module;

  private final Provider<AppServices> servicesProvider;

  public QrReaderActivityModule_ProvidePresenterFactory(
      QrReaderActivityModule module, Provider<AppServices> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public QrReaderPresenter get() {
    // A null presenter raises a NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.providePresenter(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QrReaderActivityModule_ProvidePresenterFactory create(
      QrReaderActivityModule module, Provider<AppServices> servicesProvider) {
    // Stores its arguments; AppServices is not requested until get runs.
    return new QrReaderActivityModule_ProvidePresenterFactory(module, servicesProvider);
  }

  public static QrReaderPresenter proxyProvidePresenter(
      QrReaderActivityModule instance, AppServices appServices) {
    return Preconditions.checkNotNull(
        instance.providePresenter(appServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

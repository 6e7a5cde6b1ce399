/*
 * Dagger factory for QrReaderView. get fetches the activity from its provider and hands it to
 * QrReaderActivityModule.provideView, which returns it unchanged as the view. The static proxy
 * does the same for an activity supplied directly.
 */
package ru.melrovio.csis.ui.screens.qr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.qr.QrReaderActivity;
import ru.melrovio.csis.ui.screens.qr.QrReaderView;

public final class QrReaderActivityModule_ProvideViewFactory implements Factory<QrReaderView> {
  private final QrReaderActivityModule module;

  private final Provider<QrReaderActivity> activityProvider;

  public QrReaderActivityModule_ProvideViewFactory(
      QrReaderActivityModule module, Provider<QrReaderActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public QrReaderView get() {
    // provideView returns its argument, so the null check fails only if the activity provider
    // yields null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QrReaderActivityModule_ProvideViewFactory create(
      QrReaderActivityModule module, Provider<QrReaderActivity> activityProvider) {
    // Only stores the module and provider; no activity is requested until get.
    return new QrReaderActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static QrReaderView proxyProvideView(
      QrReaderActivityModule instance, QrReaderActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

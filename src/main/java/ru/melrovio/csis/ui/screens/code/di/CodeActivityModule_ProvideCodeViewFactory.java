/*
 * Dagger factory that takes the CodeActivity from its provider and passes it to
 * CodeActivityModule.provideCodeView, rejecting a null result. create builds the factory, and
 * proxyProvideCodeView calls the module directly with an activity already in hand.
 */
package ru.melrovio.csis.ui.screens.code.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.csis.ui.screens.code.CodeView;

public final class CodeActivityModule_ProvideCodeViewFactory implements Factory<CodeView> {
  private final CodeActivityModule module;

  private final Provider<CodeActivity> codeActivityProvider;

  public CodeActivityModule_ProvideCodeViewFactory(
      CodeActivityModule module, Provider<CodeActivity> codeActivityProvider) {
    this.module = module;
    this.codeActivityProvider = codeActivityProvider;
  }

  /**
   * The activity provider is queried on every get. If the module returns null, checkNotNull throws
   * a NullPointerException carrying the message below.
   */
  @Override
  public CodeView get() {
    return Preconditions.checkNotNull(
        module.provideCodeView(codeActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CodeActivityModule_ProvideCodeViewFactory create(
      CodeActivityModule module, Provider<CodeActivity> codeActivityProvider) {
    return new CodeActivityModule_ProvideCodeViewFactory(module, codeActivityProvider);
  }

  public static CodeView proxyProvideCodeView(CodeActivityModule instance, CodeActivity codeActivity) {
    return Preconditions.checkNotNull(
        instance.provideCodeView(codeActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

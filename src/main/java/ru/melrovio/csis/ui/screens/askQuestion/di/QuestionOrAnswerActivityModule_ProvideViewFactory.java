/*
 * Exposes the module's view method as a Provider of QuestionOrAnswerView. get() takes the activity
 * from its provider and returns it through the module, and fails on null. create builds the
 * factory from a module and an activity provider.
 */
package ru.melrovio.csis.ui.screens.askQuestion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerView;

/**
 * Factory for the view binding: the activity itself, as QuestionOrAnswerView.
 */
public final class QuestionOrAnswerActivityModule_ProvideViewFactory implements Factory<QuestionOrAnswerView> {
  private final QuestionOrAnswerActivityModule module;

  /**
   * Read on every get(), so the view handed out is whichever activity this provider returns at
   * that time.
   */
  private final Provider<QuestionOrAnswerActivity> activityProvider;

  public QuestionOrAnswerActivityModule_ProvideViewFactory(
      QuestionOrAnswerActivityModule module,
      Provider<QuestionOrAnswerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public QuestionOrAnswerView get() {
    // A null from the module fails here with a NullPointerException carrying this message, before
    // it can reach an injected field.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionOrAnswerActivityModule_ProvideViewFactory create(
      QuestionOrAnswerActivityModule module,
      Provider<QuestionOrAnswerActivity> activityProvider) {
    return new QuestionOrAnswerActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Same null rule as get(), with the activity passed in directly.
   */
  public static QuestionOrAnswerView proxyProvideView(
      QuestionOrAnswerActivityModule instance,
      QuestionOrAnswerActivity questionOrAnswerActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(questionOrAnswerActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

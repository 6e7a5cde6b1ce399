package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity;
import ru.melrovio.csis.ui.screens.askQuestion.di.QuestionOrAnswerActivityModule;

/**
 * Generated from ActivityBuilder.bindQuestionOrAnswerActivity. It registers the injector factory for
 * QuestionOrAnswerActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindQuestionOrAnswerActivity.QuestionOrAnswerActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindQuestionOrAnswerActivity {
  private ActivityBuilder_BindQuestionOrAnswerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(QuestionOrAnswerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    QuestionOrAnswerActivitySubcomponent.Builder builder);

  @Subcomponent(modules = QuestionOrAnswerActivityModule.class)
  public interface QuestionOrAnswerActivitySubcomponent extends AndroidInjector<QuestionOrAnswerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuestionOrAnswerActivity> {}
  }
}

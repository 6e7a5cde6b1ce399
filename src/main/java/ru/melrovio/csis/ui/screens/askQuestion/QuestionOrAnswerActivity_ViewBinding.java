/*
 * Binds and clears the three view fields of QuestionOrAnswerActivity. The constructor looks up
 * each id under a root view and casts it to the field's type, and unbind sets them back to null.
 */
package ru.melrovio.csis.ui.screens.askQuestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class QuestionOrAnswerActivity_ViewBinding implements Unbinder {
  private QuestionOrAnswerActivity target;

  @UiThread
  public QuestionOrAnswerActivity_ViewBinding(QuestionOrAnswerActivity target) {
    // With no root given, the search starts from the window's decor view, so the content view must
    // already be set; onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionOrAnswerActivity_ViewBinding(QuestionOrAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another type, and the quoted field
    // name goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_question_answer_toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.questionAnswerTxt = Utils.findRequiredViewAsType(source, R.id.act_question_answer_edit, "field 'questionAnswerTxt'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionOrAnswerActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.questionAnswerTxt = null;
  }
}

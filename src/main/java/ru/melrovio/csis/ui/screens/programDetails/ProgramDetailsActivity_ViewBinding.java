/*
 * Connects ProgramDetailsActivity's view fields and its ask-question click to the views of a
 * layout, then undoes both. The constructor looks up each view by id in the source view, casts it
 * to the field's type and writes it straight into the activity's package-visible fields. The
 * one-argument constructor uses the window's decor view as the source. The ask button also gets a
 * debouncing click listener that calls onAskQuestionClick. unbind may run once; after it every
 * bound field and the button's listener are null.
 */
package ru.melrovio.csis.ui.screens.programDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

/**
 * Binds ProgramDetailsActivity's views and the ask button's click; unbind clears them again.
 */
public class ProgramDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ProgramDetailsActivity target;

  /**
   * The ask button as a plain View, kept only so unbind can take its click listener off again.
   */
  private View btnQuestionView;

  @UiThread
  public ProgramDetailsActivity_ViewBinding(ProgramDetailsActivity target) {
    // The whole window is the search root, so any id in the activity's content or decor can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramDetailsActivity_ViewBinding(final ProgramDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a view missing from the layout, or of another type, makes
    // ButterKnife throw, and the quoted field text goes into that message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_activity, "field 'scrollView'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'progressBar'", ProgressBar.class);
    target.noContentMessage = Utils.findRequiredViewAsType(source, R.id.no_content_act, "field 'noContentMessage'", TextView.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.fail_connection_act, "field 'messageFail'", TextView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", BottomNavigationBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.sp_name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.sp_description, "field 'description'", TextView.class);
    target.shortDescription = Utils.findRequiredViewAsType(source, R.id.sp_short_description, "field 'shortDescription'", TextView.class);
    target.speakers = Utils.findRequiredViewAsType(source, R.id.sp_speakers, "field 'speakers'", RecyclerView.class);
    target.attributes = Utils.findRequiredViewAsType(source, R.id.sp_attributes, "field 'attributes'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.sp_location, "field 'location'", TextView.class);
    target.rec_questions_answer = Utils.findRequiredViewAsType(source, R.id.rec_questions_answer, "field 'rec_questions_answer'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'time'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.sp_date, "field 'date'", TextView.class);
    // The button is looked up as a plain View first so the same reference can be cast into the
    // field and also receive the listener; the message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.sp_btn_question, "field 'btn_question' and method 'onAskQuestionClick'");
    target.btn_question = Utils.castView(view, R.id.sp_btn_question, "field 'btn_question'", Button.class);
    // The reference is kept apart from target.btn_question because unbind clears the target's
    // field before it removes the listener.
    btnQuestionView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier debounced click
    // is still being handled, so a quick double tap calls onAskQuestionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAskQuestionClick();
      }
    });
    target.sectionProgram = Utils.findRequiredViewAsType(source, R.id.sectionProgram, "field 'sectionProgram'", TextView.class);
    target.thumbUp = Utils.findRequiredViewAsType(source, R.id.like, "field 'thumbUp'", ImageView.class);
    target.thumbDown = Utils.findRequiredViewAsType(source, R.id.dislike, "field 'thumbDown'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    target.likesRoot = Utils.findRequiredViewAsType(source, R.id.likes_root, "field 'likesRoot'", RelativeLayout.class);
    target.questionsRoot = Utils.findRequiredViewAsType(source, R.id.questions_root, "field 'questionsRoot'", LinearLayout.class);
    target.questionsContent = Utils.findRequiredViewAsType(source, R.id.questions_content, "field 'questionsContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramDetailsActivity target = this.target;
    // A second unbind fails loudly rather than silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding cannot be used again even if clearing
    // the fields below throws.
    this.target = null;

    target.scrollView = null;
    target.progressBar = null;
    target.noContentMessage = null;
    target.messageFail = null;
    target.navigationBar = null;
    target.toolbar = null;
    target.name = null;
    target.description = null;
    target.shortDescription = null;
    target.speakers = null;
    target.attributes = null;
    target.location = null;
    target.rec_questions_answer = null;
    target.time = null;
    target.date = null;
    target.btn_question = null;
    target.sectionProgram = null;
    target.thumbUp = null;
    target.thumbDown = null;
    target.likeCount = null;
    target.dislikeCount = null;
    target.likesRoot = null;
    target.questionsRoot = null;
    target.questionsContent = null;

    // The anonymous listener captured the activity, so it is detached here; otherwise the button
    // would keep the activity reachable after unbind.
    btnQuestionView.setOnClickListener(null);
    btnQuestionView = null;
  }
}

/*
 * Connects every view field of the adapter's ViewHolder to its view inside one item layout, and
 * later disconnects them. The constructor looks up each id under the source view and stores the
 * result on the holder, so the holder can use its fields as soon as construction ends. unbind
 * reverses this once: it forgets the holder and nulls every field it set, and a second call throws
 * IllegalStateException.
 */
package ru.melrovio.csis.ui.adapters.questionAnswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.melrovio.csis.R;

public class QuestionAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set in the constructor and set to null by
   * unbind, which is how a repeated unbind is detected.
   */
  private QuestionAnswerAdapter.ViewHolder target;

  @UiThread
  public QuestionAnswerAdapter$ViewHolder_ViewBinding(QuestionAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout change that drops or retypes one
    // of these ids therefore fails at bind time.
    target.tv_time_question = Utils.findRequiredViewAsType(source, R.id.time_question, "field 'tv_time_question'", TextView.class);
    target.tv_date_question = Utils.findRequiredViewAsType(source, R.id.date_question, "field 'tv_date_question'", TextView.class);
    target.tv_text_question = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'tv_text_question'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.tv_question_down_likes_count = Utils.findRequiredViewAsType(source, R.id.question_thumbsdown_likes_count, "field 'tv_question_down_likes_count'", TextView.class);
    target.tv_question_up_likes_count = Utils.findRequiredViewAsType(source, R.id.question_thumbsup_likes_count, "field 'tv_question_up_likes_count'", TextView.class);
    target.imbtn_question_down_likes = Utils.findRequiredViewAsType(source, R.id.question_thumbsdown_likes_image_button, "field 'imbtn_question_down_likes'", ImageButton.class);
    target.imbtn_question_up_likes = Utils.findRequiredViewAsType(source, R.id.question_thumbsup_likes_image_button, "field 'imbtn_question_up_likes'", ImageButton.class);
    target.questionLikesRoot = Utils.findRequiredViewAsType(source, R.id.question_likes_root, "field 'questionLikesRoot'", ConstraintLayout.class);
    target.question_moder_status_root = Utils.findRequiredViewAsType(source, R.id.question_moder_status_root, "field 'question_moder_status_root'", RelativeLayout.class);
    target.tv_time_answer = Utils.findRequiredViewAsType(source, R.id.time_answer, "field 'tv_time_answer'", TextView.class);
    target.tv_date_answer = Utils.findRequiredViewAsType(source, R.id.date_answer, "field 'tv_date_answer'", TextView.class);
    target.tv_text_answer = Utils.findRequiredViewAsType(source, R.id.text_answer, "field 'tv_text_answer'", TextView.class);
    target.tv_name_moderator = Utils.findRequiredViewAsType(source, R.id.name_moderator, "field 'tv_name_moderator'", TextView.class);
    target.icon_moderator = Utils.findRequiredViewAsType(source, R.id.icon_moderator, "field 'icon_moderator'", CircleImageView.class);
    target.answerLikesRoot = Utils.findRequiredViewAsType(source, R.id.answer_likes_root, "field 'answerLikesRoot'", RelativeLayout.class);
    target.tv_answer_down_likes_count = Utils.findRequiredViewAsType(source, R.id.answer_thumbsdown_likes_count, "field 'tv_answer_down_likes_count'", TextView.class);
    target.tv_answer_up_likes_count = Utils.findRequiredViewAsType(source, R.id.answer_thumbsup_likes_count, "field 'tv_answer_up_likes_count'", TextView.class);
    target.imbtn_answer_down_likes = Utils.findRequiredViewAsType(source, R.id.answer_thumbsdown_likes_image_button, "field 'imbtn_answer_down_likes'", ImageButton.class);
    target.imbtn_answer_up_likes = Utils.findRequiredViewAsType(source, R.id.answer_thumbsup_likes_image_button, "field 'imbtn_answer_up_likes'", ImageButton.class);
    // The divider is stored as a plain View, so it is only looked up, with no type check.
    target.view_divider_answer = Utils.findRequiredView(source, R.id.divider_answer, "field 'view_divider_answer'");
    target.buttonsRoot = Utils.findRequiredViewAsType(source, R.id.buttons_root, "field 'buttonsRoot'", LinearLayout.class);
    target.buttonsAnswerRoot = Utils.findRequiredViewAsType(source, R.id.buttons_answer_root, "field 'buttonsAnswerRoot'", LinearLayout.class);
    // Field names and ids differ here: surfaceRoot is the question_content view and
    // surfaceAnswerRoot is layout_info_answer. The two swipe layouts below are layout_answer for
    // the answer and swipe_layout for the question.
    target.surfaceRoot = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'surfaceRoot'", ConstraintLayout.class);
    target.surfaceAnswerRoot = Utils.findRequiredViewAsType(source, R.id.layout_info_answer, "field 'surfaceAnswerRoot'", RelativeLayout.class);
    target.swipeButtonsAnswerLayout = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'swipeButtonsAnswerLayout'", SwipeLayout.class);
    target.swipeButtonsLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeButtonsLayout'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the holder is touched, so
    // any later call hits the null check and throws.
    QuestionAnswerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views. This list matches the
    // constructor's one to one, so a field added there must be cleared here too.
    target.tv_time_question = null;
    target.tv_date_question = null;
    target.tv_text_question = null;
    target.tv_name = null;
    target.tv_question_down_likes_count = null;
    target.tv_question_up_likes_count = null;
    target.imbtn_question_down_likes = null;
    target.imbtn_question_up_likes = null;
    target.questionLikesRoot = null;
    target.question_moder_status_root = null;
    target.tv_time_answer = null;
    target.tv_date_answer = null;
    target.tv_text_answer = null;
    target.tv_name_moderator = null;
    target.icon_moderator = null;
    target.answerLikesRoot = null;
    target.tv_answer_down_likes_count = null;
    target.tv_answer_up_likes_count = null;
    target.imbtn_answer_down_likes = null;
    target.imbtn_answer_up_likes = null;
    target.view_divider_answer = null;
    target.buttonsRoot = null;
    target.buttonsAnswerRoot = null;
    target.surfaceRoot = null;
    target.surfaceAnswerRoot = null;
    target.swipeButtonsAnswerLayout = null;
    target.swipeButtonsLayout = null;
  }
}

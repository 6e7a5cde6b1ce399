/*
 * Binds ParticipantDetailsActivity's view fields to views found by id under a source view, and
 * wires two click handlers to activity methods. The one-argument constructor searches the
 * activity's decor view, so it only works once the content view is set; a required id that is
 * missing makes ButterKnife's Utils throw with the description string as the message. unbind()
 * reverses the binding: it nulls every field it set and detaches both listeners. A binding may be
 * unbound once, and a second unbind throws.
 */
package ru.melrovio.csis.ui.screens.participantDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

/**
 * ButterKnife binding of ParticipantDetailsActivity: its annotated view fields and the two click
 * handlers (send message, avatar), found in the decor view.
 */
public class ParticipantDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ParticipantDetailsActivity target;

  /**
   * Kept here because unbind nulls the activity's layoutBtnSend before it detaches the listener,
   * so it needs its own reference to the view.
   */
  private View sendMessageButtonView;

  private View avatarView;

  @UiThread
  public ParticipantDetailsActivity_ViewBinding(ParticipantDetailsActivity target) {
    // The decor view holds the whole window, so ids anywhere in the content view are found; before
    // setContentView the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipantDetailsActivity_ViewBinding(final ParticipantDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so the error for a missing id
    // shows everything that depends on it.
    view = Utils.findRequiredView(source, R.id.send_message_button, "field 'layoutBtnSend' and method 'onSendMessageToChatClick'");
    // castView checks that the view really is a ConstraintLayout and throws with the field
    // description if it is not.
    target.layoutBtnSend = Utils.castView(view, R.id.send_message_button, "field 'layoutBtnSend'", ConstraintLayout.class);
    sendMessageButtonView = view;
    // ButterKnife's debouncing listener shares one static flag, so after any tap every bound click
    // is ignored until the main looper runs the reset it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageToChatClick();
      }
    });
    // The card with a photo and the card without one are both bound, so both ids must exist in the
    // layout even when one card is hidden.
    target.likesRoot = Utils.findRequiredViewAsType(source, R.id.card_likes, "field 'likesRoot'", RelativeLayout.class);
    target.likesRootNoPhoto = Utils.findRequiredViewAsType(source, R.id.card_likes_no_photo, "field 'likesRootNoPhoto'", RelativeLayout.class);
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.titleRoot, "field 'titleRoot'", RelativeLayout.class);
    // The avatar is bound the same way as the send button, both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.act_participant_card_avatar, "field 'avatar' and method 'onAvatarClick'");
    target.avatar = Utils.castView(view, R.id.act_participant_card_avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.statementsSection = Utils.findRequiredViewAsType(source, R.id.statements_section, "field 'statementsSection'", ConstraintLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navigationBar'", BottomNavigationBar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'titleTxt'", TextView.class);
    target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.card_subtitle, "field 'subtitleTxt'", TextView.class);
    target.positionTxt = Utils.findRequiredViewAsType(source, R.id.card_position, "field 'positionTxt'", TextView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.card_company, "field 'companyTxt'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.card_likes_card_like_count, "field 'likeCount'", TextView.class);
    target.thumbUp = Utils.findRequiredViewAsType(source, R.id.card_likes_card_thumb_up, "field 'thumbUp'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.card_likes_card_like_count_dislike_count, "field 'dislikeCount'", TextView.class);
    target.thumbDown = Utils.findRequiredViewAsType(source, R.id.card_likes_card_thumb_down, "field 'thumbDown'", ImageView.class);
    target.likeCountNoPhoto = Utils.findRequiredViewAsType(source, R.id.card_likes_like_count_no_photo, "field 'likeCountNoPhoto'", TextView.class);
    target.dislikeCountNoPhoto = Utils.findRequiredViewAsType(source, R.id.card_likes_dislike_count_no_photo, "field 'dislikeCountNoPhoto'", TextView.class);
    target.thumbUpNoPhoto = Utils.findRequiredViewAsType(source, R.id.thumb_up_no_photo, "field 'thumbUpNoPhoto'", ImageView.class);
    target.thumbDownNoPhoto = Utils.findRequiredViewAsType(source, R.id.thumb_down_no_photo, "field 'thumbDownNoPhoto'", ImageView.class);
    target.nameNoPhoto = Utils.findRequiredViewAsType(source, R.id.card_title_subtitle_no_photo, "field 'nameNoPhoto'", TextView.class);
    target.surnameNoPhoto = Utils.findRequiredViewAsType(source, R.id.card_title_title_no_photo, "field 'surnameNoPhoto'", TextView.class);
    target.positionNoPhoto = Utils.findRequiredViewAsType(source, R.id.card_position_part_full_card_no_photo, "field 'positionNoPhoto'", TextView.class);
    target.organizationNoPhoto = Utils.findRequiredViewAsType(source, R.id.card_company_part_full_card_no_photo, "field 'organizationNoPhoto'", TextView.class);
    // attributesList and statementsList are two separate RecyclerViews with different ids.
    target.attributesList = Utils.findRequiredViewAsType(source, R.id.statements_list, "field 'attributesList'", RecyclerView.class);
    target.statementsHeader = Utils.findRequiredViewAsType(source, R.id.part_full_card_statements_title, "field 'statementsHeader'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.statementsList = Utils.findRequiredViewAsType(source, R.id.statements_list_statements, "field 'statementsList'", RecyclerView.class);
    // This button has its own id, apart from send_message_button, and is bound only as a field
    // with no click handler here.
    target.buttonSendMessage = Utils.findRequiredViewAsType(source, R.id.button_send_message_to_chat, "field 'buttonSendMessage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantDetailsActivity target = this.target;
    // The target is cleared before the fields, so a second call fails at once instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads any of these fields gets null.
    target.layoutBtnSend = null;
    target.likesRoot = null;
    target.likesRootNoPhoto = null;
    target.titleRoot = null;
    target.avatar = null;
    target.toolbar = null;
    target.statementsSection = null;
    target.navigationBar = null;
    target.titleTxt = null;
    target.subtitleTxt = null;
    target.positionTxt = null;
    target.companyTxt = null;
    target.likeCount = null;
    target.thumbUp = null;
    target.dislikeCount = null;
    target.thumbDown = null;
    target.likeCountNoPhoto = null;
    target.dislikeCountNoPhoto = null;
    target.thumbUpNoPhoto = null;
    target.thumbDownNoPhoto = null;
    target.nameNoPhoto = null;
    target.surnameNoPhoto = null;
    target.positionNoPhoto = null;
    target.organizationNoPhoto = null;
    target.attributesList = null;
    target.statementsHeader = null;
    target.scroll = null;
    target.statementsList = null;
    target.buttonSendMessage = null;

    // Detaching the listeners means a click that arrives after unbind no longer calls into the
    // activity.
    sendMessageButtonView.setOnClickListener(null);
    sendMessageButtonView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}

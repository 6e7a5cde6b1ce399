/*
 * A blurred comment input bar. It inflates its own layout, binds the text field, send button,
 * inner blur layer and remaining-characters counter, and limits input to 500 characters. A text
 * watcher runs whenever the field switches between empty and non-empty: it recolours the text and
 * the send icon, turns the button's clickability on or off, and refreshes the counter. Tapping
 * send disables the bar, passes the text to the SendClicked callback set by configurationLayout,
 * and fades the inner layer to half opacity. setClickableState must be called afterwards to
 * re-enable the bar and restore full opacity.
 */
package ru.melrovio.csis.ui.controls.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eightbitlab.com.blurview.BlurView;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class CommentLayout extends BlurView {
    @BindView(R.id.text_comment)
    EditText textComment;
    @BindView(R.id.button_send_comment)
    ImageView button_send_comment;
    @BindView(R.id.comment_layout)
    BlurView comment_layout;
    @BindView(R.id.comment_edit_text_counter)
    TextView comment_edit_text_counter;
    /**
     * Receiver of the send action; configurationLayout must set it before the user can tap send,
     * because onSend calls it directly.
     */
    private SendClicked sendClicked;
    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.comment_layout, this, true);
        ButterKnife.bind(this);

        // The button starts unclickable because the field starts empty; the watcher enables it
        // once text appears.
        button_send_comment.setClickable(false);
        // The counter below uses the same 500: with 120 characters typed it shows 380.
        textComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        textComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole current content rather than the changed span. Typing
                // into an empty field switches to the active colours, and deleting the last
                // character switches back.
                if(!TextUtils.isEmpty(textComment.getText().toString())){
                    textComment.setTextColor(context.getResources().getColor(R.color.colorActiveText));
                    // The tinted drawable is set back on the button, because changeDrawableColor
                    // returns a wrapped copy that must replace the old one.
                    button_send_comment.setImageDrawable(changeDrawableColor(button_send_comment.getDrawable(),context.getResources().getColor(R.color.colorActiveIcon)));
                    button_send_comment.setClickable(true);
                }
                else{
                    textComment.setTextColor(context.getResources().getColor(R.color.colorInactiveText));
                    button_send_comment.setImageDrawable(changeDrawableColor(button_send_comment.getDrawable(),context.getResources().getColor(R.color.colorInactiveIcon)));
                    button_send_comment.setClickable(false);
                }
                // Runs on every change, including after hideListenerText, where the counter is
                // still updated but hidden.
                comment_edit_text_counter.setText(String.valueOf(500 - textComment.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Wraps the drawable with DrawableCompat so the tint goes through the compat API, then returns
     * the wrapper, which callers must set on their view.
     */
    public static Drawable changeDrawableColor(Drawable icon, int color) {
        final Drawable mutate = DrawableCompat.wrap(icon);
        DrawableCompat.setTint(mutate, color);
        return mutate;
    }
    public void configurationLayout(SendClicked sendClicked){
        this.sendClicked=sendClicked;
    }
   public void clearEditText(){
        textComment.setText("");
    }
    public void setEditTextHint(String hint){
        textComment.setHint(hint);
    }
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        if (textComment != null)
            textComment.setOnTouchListener(l);
    }
    /**
     * Switches to unlimited mode: hides the counter, replaces the filters with an empty array so
     * the 500-character limit stops applying, and sets 8dp horizontal and 10dp vertical padding.
     */
    public void hideListenerText(){
        comment_edit_text_counter.setVisibility(View.GONE);
        textComment.setFilters(new InputFilter[0]);
        textComment.setPadding(UIUtil.dpToPx(8,textComment.getContext()),UIUtil.dpToPx(10,textComment.getContext()),
                UIUtil.dpToPx(8,textComment.getContext()),UIUtil.dpToPx(10,textComment.getContext()));
    }
    @OnClick(R.id.button_send_comment)
    void onSend() {
        // Both the button and the layer are disabled before the callback runs, so further taps
        // cannot send again until setClickableState re-enables them.
        button_send_comment.setClickable(false);
        comment_layout.setClickable(false);
        sendClicked.sendComment(textComment.getText().toString());
        comment_layout.animate()
                .alpha(0.5f)
                .setDuration(300)
                .setListener(null);

    }

    /**
     * Re-enables the bar after a send. The send button becomes clickable again only if the field
     * still holds text, matching the watcher's rule.
     */
    public void setClickableState(){
        comment_layout.setClickable(true);
        if(textComment.length()!=0){
            button_send_comment.setClickable(true);
        }
        comment_layout.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null);
    }

    public void setEditFocusable(boolean v){
        // Both flags are set together, so touch focus follows keyboard focus.
        textComment.setFocusable(v);
        textComment.setFocusableInTouchMode(v);
    }

    public EditText getTextComment() {
        return textComment;
    }

    public void setTextIntoTextComment(String text){
        textComment.setText(text);
    }
}

/*
 * Assigns CommentLayout's annotated fields from the views in its inflated layout and routes clicks
 * on the send button to onSend. unbind clears the fields and the click listener again.
 */
package ru.melrovio.csis.ui.controls.comment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eightbitlab.com.blurview.BlurView;

import ru.melrovio.csis.R;

public class CommentLayout_ViewBinding implements Unbinder {
    private CommentLayout target;

    /**
     * Keeps the send button view so unbind can remove its click listener.
     */
    private View view2131362134;

    @UiThread
    public CommentLayout_ViewBinding(CommentLayout target) {
        // The layout itself is the tree to search, because CommentLayout inflates its content into
        // itself.
        this(target, target);
    }

    @UiThread
    public CommentLayout_ViewBinding(final CommentLayout target, View source) {
        this.target = target;

        View view;
        target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", EditText.class);
        // Fetched as a plain View first, because the same view serves as both the field value and
        // the click target.
        view = Utils.findRequiredView(source, R.id.button_send_comment, "field 'button_send_comment' and method 'onSend'");
        target.button_send_comment = Utils.castView(view, R.id.button_send_comment, "field 'button_send_comment'", ImageView.class);
        view2131362134 = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
        // double tap reaches onSend once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSend();
            }
        });
        target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", BlurView.class);
        target.comment_edit_text_counter = Utils.findRequiredViewAsType(source, R.id.comment_edit_text_counter, "field 'comment_edit_text_counter'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentLayout target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textComment = null;
        target.button_send_comment = null;
        target.comment_layout = null;
        target.comment_edit_text_counter = null;

        // Removing the listener drops the anonymous listener's reference to target.
        view2131362134.setOnClickListener(null);
        view2131362134 = null;
    }
}

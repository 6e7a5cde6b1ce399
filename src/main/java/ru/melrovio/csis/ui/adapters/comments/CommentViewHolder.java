/*
 * Holds the views of one comment row, looked up once by ButterKnife.bind in the constructor so
 * that CommentAdapter can reuse them on every bind. The fields are package-private because the
 * adapter reads and writes them directly and the binding class assigns them.
 */
package ru.melrovio.csis.ui.adapters.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.melrovio.csis.R;

class CommentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.act_comment__user_image) CircleImageView image;

    @BindView(R.id.act_comment__user_surname) TextView surname;
    @BindView(R.id.act_comment__user_name) TextView name;

    @BindView(R.id.act_comment__time) TextView time;
    @BindView(R.id.act_comment__date) TextView date;

    @BindView(R.id.act_comment__text) TextView content;
    /**
     * likesRoot and infoRoot are shown one at a time, depending on the comment's status.
     */
    @BindView(R.id.act_comment_likes_root) RelativeLayout likesRoot;
    @BindView(R.id.act_comment__thumbsup_likes_count) TextView likesCount;
    @BindView(R.id.act_comment__thumbsdown_likes_count) TextView dislikesCount;
    @BindView(R.id.act_comment__thumbsup_likes_image_button) ImageView likesImageButton;
    @BindView(R.id.act_comment__thumbsdown_likes_image_button) ImageView dislikesImageButton;
    @BindView(R.id.act_comment_info_root) RelativeLayout infoRoot;

    @BindView(R.id.buttons_root) LinearLayout buttonsRoot;

    /**
     * Its background color is what the adapter changes to show whether the row is swiped.
     */
    @BindView(R.id.act_comment__content) LinearLayout surfaceRoot;
    @BindView(R.id.swipe_layout) SwipeLayout swipeButtonsLayout;

    CommentViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}

/*
 * Holds the views of one news row, bound by id when the holder is created, so binding a new item
 * needs no view lookups.
 */
package ru.melrovio.csis.ui.adapters.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.melrovio.csis.R;

class NewsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each id must exist under the view passed in, which NewsAdapter inflates from news_list_item;
     * binding fails otherwise.
     */
    @BindView(R.id.act_news_list__image) ImageView image;
    @BindView(R.id.act_news_list__title) TextView title;
    @BindView(R.id.act_news_list__date) TextView date;
    @BindView(R.id.act_news_list__time) TextView time;
    @BindView(R.id.act_news_list__thumbsup_likes_count) TextView thumbsup_likes_count;
    @BindView(R.id.act_news_list__likesRelativeLayout) RelativeLayout likesRoot;
    @BindView(R.id.act_news_list__thumbsdown_likes_count) TextView thumbsdown_likes_count;
    @BindView(R.id.act_news_list__thumbsup_likes_image_button) ImageButton thumbsup_likes_image_button;
    @BindView(R.id.act_news_list__thumbsdown_likes_image_button) ImageButton thumbsdown_likes_image_button;
    /**
     * The favorite toggle is a plain ImageView; NewsAdapter sets its image and its click listener.
     */
    @BindView(R.id.act_news_list__favorite_image_button) ImageView news_list__favorite_image_button;

    NewsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

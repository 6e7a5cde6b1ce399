/*
 * Assigns the ten view fields of a news row holder from views looked up by id under the row's root
 * view, and clears them on unbind. The constructor fills every field in one pass, and unbind sets
 * every field back to null and forgets the holder.
 */
package ru.melrovio.csis.ui.adapters.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  /**
   * Runs on the UI thread; each required lookup throws if the id is missing under source or the
   * view is of another type, with the field name in the message.
   */
  @UiThread
  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.act_news_list__image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.act_news_list__title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.act_news_list__date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.act_news_list__time, "field 'time'", TextView.class);
    target.thumbsup_likes_count = Utils.findRequiredViewAsType(source, R.id.act_news_list__thumbsup_likes_count, "field 'thumbsup_likes_count'", TextView.class);
    target.likesRoot = Utils.findRequiredViewAsType(source, R.id.act_news_list__likesRelativeLayout, "field 'likesRoot'", RelativeLayout.class);
    target.thumbsdown_likes_count = Utils.findRequiredViewAsType(source, R.id.act_news_list__thumbsdown_likes_count, "field 'thumbsdown_likes_count'", TextView.class);
    target.thumbsup_likes_image_button = Utils.findRequiredViewAsType(source, R.id.act_news_list__thumbsup_likes_image_button, "field 'thumbsup_likes_image_button'", ImageButton.class);
    target.thumbsdown_likes_image_button = Utils.findRequiredViewAsType(source, R.id.act_news_list__thumbsdown_likes_image_button, "field 'thumbsdown_likes_image_button'", ImageButton.class);
    target.news_list__favorite_image_button = Utils.findRequiredViewAsType(source, R.id.act_news_list__favorite_image_button, "field 'news_list__favorite_image_button'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes unbind work once; a second call
    // finds null and throws.
    NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references means the holder no longer keeps the row's views reachable
    // through these fields.
    target.image = null;
    target.title = null;
    target.date = null;
    target.time = null;
    target.thumbsup_likes_count = null;
    target.likesRoot = null;
    target.thumbsdown_likes_count = null;
    target.thumbsup_likes_image_button = null;
    target.thumbsdown_likes_image_button = null;
    target.news_list__favorite_image_button = null;
  }
}

/*
 * Binds the views of a FavoriteItemViewHolder by looking each one up by id in the item view and
 * storing it in the matching holder field; unbind later clears those fields. The source view must
 * contain every listed id. Each lookup fails with an error naming the field if its id is absent or
 * its view has a different type. A binding can be cleared only once, after which the holder's view
 * fields are all null.
 */
package ru.melrovio.csis.ui.screens.favorites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class FavoriteItemsAdapter$FavoriteItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind; null afterwards marks the binding as
   * cleared.
   */
  private FavoriteItemsAdapter.FavoriteItemViewHolder target;

  @UiThread
  public FavoriteItemsAdapter$FavoriteItemViewHolder_ViewBinding(FavoriteItemsAdapter.FavoriteItemViewHolder target,
      View source) {
    this.target = target;

    // Each requested class must match the holder's field type, for example text_root as
    // RelativeLayout and image_root as ConstraintLayout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.textRoot = Utils.findRequiredViewAsType(source, R.id.text_root, "field 'textRoot'", RelativeLayout.class);
    target.imageRoot = Utils.findRequiredViewAsType(source, R.id.image_root, "field 'imageRoot'", ConstraintLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.newsRoot = Utils.findRequiredViewAsType(source, R.id.news_root, "field 'newsRoot'", RelativeLayout.class);
    target.newsRootShadow = Utils.findRequiredViewAsType(source, R.id.news_root_shadow, "field 'newsRootShadow'", RelativeLayout.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsSubtitle = Utils.findRequiredViewAsType(source, R.id.news_subtitle, "field 'newsSubtitle'", TextView.class);
    target.newsRootImage = Utils.findRequiredViewAsType(source, R.id.news_root_image, "field 'newsRootImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteItemsAdapter.FavoriteItemViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor assigned.
    target.title = null;
    target.subtitle = null;
    target.textRoot = null;
    target.imageRoot = null;
    target.image = null;
    target.newsRoot = null;
    target.newsRootShadow = null;
    target.newsTitle = null;
    target.newsSubtitle = null;
    target.newsRootImage = null;
  }
}

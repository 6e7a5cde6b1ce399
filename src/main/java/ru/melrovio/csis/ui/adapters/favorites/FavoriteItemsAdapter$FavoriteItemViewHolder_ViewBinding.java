/*
 * Wires each view field of a favorites row holder to the view with the matching id inside the row,
 * and clears those fields again on unbind. The constructor fills all ten fields from the given
 * source view, and unbind nulls them and drops the holder reference, so each binding can be
 * unbound only once.
 */
package ru.melrovio.csis.ui.adapters.favorites;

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
   * Holder whose fields are filled; set to null by unbind, which marks the binding as already
   * cleared.
   */
  private FavoriteItemsAdapter.FavoriteItemViewHolder target;

  public FavoriteItemsAdapter$FavoriteItemViewHolder_ViewBinding(FavoriteItemsAdapter.FavoriteItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one, so a row layout missing one of these ids fails here at bind
    // time instead of leaving a null field for onBindViewHolder to trip over.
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
  public void unbind() {
    FavoriteItemsAdapter.FavoriteItemViewHolder target = this.target;
    // A second unbind call throws instead of silently nulling fields on a holder that may already
    // be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

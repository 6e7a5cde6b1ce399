/*
 * Connects CoffeeBreakHolder's fields to the coffee row layout's views and routes clicks on the
 * favorites view to onFavButtonClick. unbind nulls those fields and removes the listener, and it
 * throws if called a second time.
 */
package ru.melrovio.csis.ui.adapters.programs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class CoffeeBreakHolder_ViewBinding implements Unbinder {
  private CoffeeBreakHolder target;

  private View view2131362232;

  public CoffeeBreakHolder_ViewBinding(final CoffeeBreakHolder target, View source) {
    this.target = target;

    View view;
    target.nextDate = Utils.findRequiredViewAsType(source, R.id.nextDate, "field 'nextDate'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.duration = Utils.findRequiredViewAsType(source, R.id.time, "field 'duration'", TextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
    // name is read from the title id, just as duration above is read from the time id.
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.coffeIcon = Utils.findRequiredViewAsType(source, R.id.coffee_icon, "field 'coffeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.favorites, "field 'fav' and method 'onFavButtonClick'");
    target.fav = Utils.castView(view, R.id.favorites, "field 'fav'", ImageView.class);
    // This is kept so that unbind can detach the click listener after the target reference has
    // been dropped.
    view2131362232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CoffeeBreakHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextDate = null;
    target.view1 = null;
    target.view2 = null;
    target.duration = null;
    target.venue = null;
    target.name = null;
    target.coffeIcon = null;
    target.fav = null;

    view2131362232.setOnClickListener(null);
    view2131362232 = null;
  }
}

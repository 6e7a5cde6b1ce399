/*
 * ButterKnife binding for ConfiguratorApplyActivity. The constructor finds both labels and the
 * close button in the given view tree and routes clicks on the button to onCloseClick; unbind
 * reverses all of this.
 */
package ru.melrovio.csis.ui.screens.configuratorApply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class ConfiguratorApplyActivity_ViewBinding implements Unbinder {
  private ConfiguratorApplyActivity target;

  private View closeBtnView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ConfiguratorApplyActivity_ViewBinding(ConfiguratorApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfiguratorApplyActivity_ViewBinding(final ConfiguratorApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes these lookups throw with the field or method
    // name in the message.
    target.urlLabel = Utils.findRequiredViewAsType(source, R.id.act_conf_apply__url, "field 'urlLabel'", TextView.class);
    target.statusLabel = Utils.findRequiredViewAsType(source, R.id.act_conf_apply__status, "field 'statusLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_conf_apply__close_btn, "method 'onCloseClick'");
    closeBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfiguratorApplyActivity target = this.target;
    // A second unbind throws. Clearing the fields and the listener drops the binding's references
    // to the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlLabel = null;
    target.statusLabel = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}

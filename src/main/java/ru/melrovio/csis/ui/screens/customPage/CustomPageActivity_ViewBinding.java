/*
 * ButterKnife binding for CustomPageActivity. The constructor finds the scroll view, failure
 * message, page text, toolbar and bottom navigation bar in the view tree and assigns them to the
 * activity's fields. unbind sets those fields back to null.
 */
package ru.melrovio.csis.ui.screens.customPage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

public class CustomPageActivity_ViewBinding implements Unbinder {
  private CustomPageActivity target;

  /**
   * Binds against the window's decor view, which holds the content set by setContentView.
   */
  public CustomPageActivity_ViewBinding(CustomPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomPageActivity_ViewBinding(CustomPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.infoScroll = Utils.findRequiredViewAsType(source, R.id.act_about_company_page, "field 'infoScroll'", ScrollView.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.message_fail, "field 'messageFail'", TextView.class);
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.act_about_company_txt, "field 'infoTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_about_company_toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    CustomPageActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoScroll = null;
    target.messageFail = null;
    target.infoTxt = null;
    target.toolbar = null;
    target.navigationBar = null;
  }
}

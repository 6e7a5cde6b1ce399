/*
 * Butter Knife binding for SectionInformationActivity: the constructor finds four views by id and
 * assigns them to the activity's fields, and unbind clears those fields again.
 */
package ru.melrovio.csis.ui.screens.sectionInformation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

public class SectionInformationActivity_ViewBinding implements Unbinder {
  private SectionInformationActivity target;

  public SectionInformationActivity_ViewBinding(SectionInformationActivity target) {
    // With no source view given, the lookups search the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SectionInformationActivity_ViewBinding(SectionInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the expected
    // class, and names the field in its message.
    target.infoScroll = Utils.findRequiredViewAsType(source, R.id.act_about__info_page, "field 'infoScroll'", ScrollView.class);
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.act_about__info_txt, "field 'infoTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_about__toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    SectionInformationActivity target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoScroll = null;
    target.infoTxt = null;
    target.toolbar = null;
    target.navigationBar = null;
  }
}

/*
 * Looks up the user screen's views once and assigns them to the activity's fields, then wires two
 * click handlers: the avatar-pick button calls onPickAvatarClick and the logout button calls
 * logOutProfile. The binding holds the activity until unbind, which nulls every field it set and
 * removes both listeners; unbind may run only once. Lookups run in order inside the constructor,
 * so the first missing or mistyped view stops binding there with an exception and later fields
 * stay unset.
 */
package ru.melrovio.csis.ui.screens.user;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.sharedlibrary.utils.TextInputLayoutUseful;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UserActivity target;

  /**
   * Keeps the avatar-pick view so unbind can detach its listener after the field on the activity
   * has been nulled.
   */
  private View view2131362055;

  /**
   * Keeps the logout view for the same reason.
   */
  private View view2131362035;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found; the window must already hold the inflated layout.
   */
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, with the quoted field text in the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.act_user__avatar, "field 'avatar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_user__toolbar, "field 'toolbar'", Toolbar.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.act_user__name_txt, "field 'nameTxt'", TextInputEditText.class);
    target.surnameTxt = Utils.findRequiredViewAsType(source, R.id.act_user__surname_txt, "field 'surnameTxt'", TextInputEditText.class);
    target.patronymicTxt = Utils.findRequiredViewAsType(source, R.id.act_user__patronymic_txt, "field 'patronymicTxt'", TextInputEditText.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.act_user__phone_txt, "field 'phoneTxt'", EditText.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.act_user__email_txt, "field 'emailTxt'", TextInputEditText.class);
    // The view is found untyped once so the same reference can both be cast into the field and
    // receive the click listener; the message names the method too, since both depend on this id.
    view = Utils.findRequiredView(source, R.id.act_user__pick_avatar, "field 'pickAvatarBtn' and method 'onPickAvatarClick'");
    target.pickAvatarBtn = Utils.castView(view, R.id.act_user__pick_avatar, "field 'pickAvatarBtn'", TextView.class);
    view2131362055 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself after the current
    // one, so a quick double tap calls onPickAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickAvatarClick();
      }
    });
    target.overlay = Utils.findRequiredViewAsType(source, R.id.act_user__overlay, "field 'overlay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.act_user__logout, "field 'logOutBtn' and method 'logOutProfile'");
    target.logOutBtn = Utils.castView(view, R.id.act_user__logout, "field 'logOutBtn'", TextView.class);
    view2131362035 = view;
    // The same debouncing applies, so a double tap on logout reaches logOutProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOutProfile();
      }
    });
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
    target.surname_layout_icon = Utils.findRequiredViewAsType(source, R.id.act_user__surname_layout_icon, "field 'surname_layout_icon'", ImageView.class);
    target.name_layout_icon = Utils.findRequiredViewAsType(source, R.id.act_user__name_layout_icon, "field 'name_layout_icon'", ImageView.class);
    target.patronymic_layout_icon = Utils.findRequiredViewAsType(source, R.id.act_user__patronymic_layout_icon, "field 'patronymic_layout_icon'", ImageView.class);
    target.email_layout_icon = Utils.findRequiredViewAsType(source, R.id.act_user__email_layout_icon, "field 'email_layout_icon'", ImageView.class);
    target.surname_layout_clear = Utils.findRequiredViewAsType(source, R.id.act_user__surname_layout_clear, "field 'surname_layout_clear'", ImageView.class);
    target.name_layout_clear = Utils.findRequiredViewAsType(source, R.id.act_user__name_layout_clear, "field 'name_layout_clear'", ImageView.class);
    target.patronymic_layout_clear = Utils.findRequiredViewAsType(source, R.id.act_user__patronymic_layout_clear, "field 'patronymic_layout_clear'", ImageView.class);
    target.email_layout_clear = Utils.findRequiredViewAsType(source, R.id.act_user__email_layout_clear, "field 'email_layout_clear'", ImageView.class);
    target.surname_error = Utils.findRequiredViewAsType(source, R.id.act_user__surname_error, "field 'surname_error'", TextView.class);
    target.name_error = Utils.findRequiredViewAsType(source, R.id.act_user__name_error, "field 'name_error'", TextView.class);
    target.patronymic_error = Utils.findRequiredViewAsType(source, R.id.act_user__patronymic_error, "field 'patronymic_error'", TextView.class);
    target.email_error = Utils.findRequiredViewAsType(source, R.id.act_user__email_error, "field 'email_error'", TextView.class);
    // Declared as TextInputLayoutUseful, so the layout must use that class or a subclass for these
    // four ids or the type check fails.
    target.surname_layout = Utils.findRequiredViewAsType(source, R.id.act_user__surname_layout, "field 'surname_layout'", TextInputLayoutUseful.class);
    target.name_layout = Utils.findRequiredViewAsType(source, R.id.act_user__name_layout, "field 'name_layout'", TextInputLayoutUseful.class);
    target.patronymic_layout = Utils.findRequiredViewAsType(source, R.id.act_user__patronymic_layout, "field 'patronymic_layout'", TextInputLayoutUseful.class);
    target.email_layout = Utils.findRequiredViewAsType(source, R.id.act_user__email_layout, "field 'email_layout'", TextInputLayoutUseful.class);
    // Underlines are needed only as plain View, so no type check is done on them.
    target.surname_underline = Utils.findRequiredView(source, R.id.act_user__surname_underline, "field 'surname_underline'");
    target.name_underline = Utils.findRequiredView(source, R.id.act_user__name_underline, "field 'name_underline'");
    target.patronymic_underline = Utils.findRequiredView(source, R.id.act_user__patronymic_underline, "field 'patronymic_underline'");
    target.email_underline = Utils.findRequiredView(source, R.id.act_user__email_underline, "field 'email_underline'");
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind fails fast instead of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity.
    this.target = null;

    // Nulling each view lets the activity drop its view references; the fields nulled here must
    // match those assigned in the constructor.
    target.avatar = null;
    target.toolbar = null;
    target.nameTxt = null;
    target.surnameTxt = null;
    target.patronymicTxt = null;
    target.phoneTxt = null;
    target.emailTxt = null;
    target.pickAvatarBtn = null;
    target.overlay = null;
    target.logOutBtn = null;
    target.navigationBar = null;
    target.surname_layout_icon = null;
    target.name_layout_icon = null;
    target.patronymic_layout_icon = null;
    target.email_layout_icon = null;
    target.surname_layout_clear = null;
    target.name_layout_clear = null;
    target.patronymic_layout_clear = null;
    target.email_layout_clear = null;
    target.surname_error = null;
    target.name_error = null;
    target.patronymic_error = null;
    target.email_error = null;
    target.surname_layout = null;
    target.name_layout = null;
    target.patronymic_layout = null;
    target.email_layout = null;
    target.surname_underline = null;
    target.name_underline = null;
    target.patronymic_underline = null;
    target.email_underline = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which
    // capture the activity.
    view2131362055.setOnClickListener(null);
    view2131362055 = null;
    view2131362035.setOnClickListener(null);
    view2131362035 = null;
  }
}

/*
 * Binds QrReaderActivity's toolbar and scanner view by id and clears both fields on unbind. As
 * with the other bindings, a missing or mistyped view makes construction throw, and unbind may be
 * called only once.
 */
package ru.melrovio.csis.ui.screens.qr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import ru.melrovio.csis.R;

/**
 * ButterKnife binding that finds the toolbar and the scanner view in the activity's decor view.
 */
public class QrReaderActivity_ViewBinding implements Unbinder {
  private QrReaderActivity target;

  @UiThread
  public QrReaderActivity_ViewBinding(QrReaderActivity target) {
    // Searches the whole window so both ids resolve from the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrReaderActivity_ViewBinding(QrReaderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_qr_reader__toolbar, "field 'toolbar'", Toolbar.class);
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.act_qr_reader__scanner, "field 'scannerView'", ZXingScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrReaderActivity target = this.target;
    // A second unbind throws; the target is cleared before the fields so the binding is spent
    // either way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scannerView = null;
  }
}

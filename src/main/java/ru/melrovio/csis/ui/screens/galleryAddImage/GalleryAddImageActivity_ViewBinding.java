/*
 * Looks up the view behind each @BindView field of the activity by its id and assigns it, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after setContentView. A missing id or a view of the wrong type makes the
 * ButterKnife lookup throw, naming the quoted field in its message.
 */
package ru.melrovio.csis.ui.screens.galleryAddImage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.utils.TextInputLayoutUseful;

public class GalleryAddImageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  private GalleryAddImageActivity target;

  @UiThread
  public GalleryAddImageActivity_ViewBinding(GalleryAddImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryAddImageActivity_ViewBinding(GalleryAddImageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_gallery_add__toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.act_gallery_add__image, "field 'imageView'", PhotoView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.act_gallery_add__message, "field 'messageView'", TextView.class);
    target.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.act_gallery_add__description, "field 'descriptionTxt'", TextInputEditText.class);
    target.galleryAddOverlay = Utils.findRequiredViewAsType(source, R.id.act_gallery_add__overlay, "field 'galleryAddOverlay'", ImageView.class);
    target.commentContainerLayout = Utils.findRequiredViewAsType(source, R.id.act_gallery_add__description_layout_container, "field 'commentContainerLayout'", TextInputLayoutUseful.class);
    // commentUnderline is a plain View, so it is looked up without a type cast check.
    target.commentUnderline = Utils.findRequiredView(source, R.id.comment_underline, "field 'commentUnderline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAddImageActivity target = this.target;
    // A second unbind fails at once because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.toolbar = null;
    target.imageView = null;
    target.messageView = null;
    target.descriptionTxt = null;
    target.galleryAddOverlay = null;
    target.commentContainerLayout = null;
    target.commentUnderline = null;
  }
}

/*
 * Shows a picked image with a blurred copy behind it, lets the user type a description, and passes
 * that text to the presenter to send. The presenter drives the screen through the
 * GalleryAddImageView methods. It hands a file path to setImage, which loads the image into the
 * zoomable view and reports success or failure back, and that result turns the send menu item on
 * or off. The image-load subscription lives in compositeDisposable until onDestroy. A touch
 * outside the description area drops its focus and hides the keyboard, and the focus listener
 * restyles the underline.
 */
package ru.melrovio.csis.ui.screens.galleryAddImage;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.jackandphantom.blurimage.BlurImage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseActivity;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.TextInputLayoutUseful;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

public class GalleryAddImageActivity extends BaseActivity<GalleryAddImagePresenter> implements GalleryAddImageView {

    @BindView(R.id.act_gallery_add__toolbar)
    Toolbar toolbar;

    @BindView(R.id.act_gallery_add__image)
    PhotoView imageView;

    @BindView(R.id.act_gallery_add__message)
    TextView messageView;

    @BindView(R.id.act_gallery_add__description)
    TextInputEditText descriptionTxt;
    
    @BindView(R.id.act_gallery_add__overlay)
    ImageView galleryAddOverlay;

    @BindView(R.id.act_gallery_add__description_layout_container)
    TextInputLayoutUseful commentContainerLayout;

    @BindView(R.id.comment_underline)
    View commentUnderline;

    @Inject
    ImageLoader imageLoader;
    
    @Inject
    AuthorizationService authService;

    /**
     * Non-null only between showLoadingDialog and hideLoadingDialog, so the null check in
     * hideLoadingDialog makes a repeated hide do nothing.
     */
    private ProgressDialog progressDialog;

    /**
     * Assigned in onCreateOptionsMenu, which setSendBtnEnabled depends on having already run.
     */
    private MenuItem sendMenuItem;

    /**
     * Holds the subscription started in setImage; clearing it in onDestroy disposes it so its
     * callbacks no longer reach this screen.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_add_image);
        // Binding has to follow setContentView so the @BindView fields resolve against the
        // inflated layout; setupToolbar and the focus listener below use those fields.
        ButterKnife.bind(this);

        setupToolbar();
        addChangeCommentListener();
        // The description text starts empty, so its container starts in the empty state; the focus
        // listener switches it from then on.
        commentContainerLayout.setEmptyState();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        compositeDisposable.clear();
    }

    private void addChangeCommentListener() {
        // On focus the underline grows to 2dp in the text colour; on blur it returns to 1dp in the
        // divider colour, and the container goes back to its empty state only if no text was
        // typed.
        descriptionTxt.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                commentContainerLayout.setNormalState();
                commentUnderline.setBackgroundColor(getResources().getColor(R.color.textColor));
                commentUnderline.getLayoutParams().height = UIUtil.dpToPx(2, this);
            } else {
                if (TextUtils.isEmpty(descriptionTxt.getText().toString()))
                    commentContainerLayout.setEmptyState();
                commentUnderline.setBackgroundColor(getResources().getColor(R.color.editTexDivider));
                commentUnderline.getLayoutParams().height = UIUtil.dpToPx(1, this);
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.act_gallery_title));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close_accent);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_menu, menu);

        // Users who are not authorized never see the send item; for the others a click passes the
        // current description text to the presenter.
        sendMenuItem = menu.findItem(R.id.send_menu_item);
        if (authService.isUserAuthorized())
            sendMenuItem.setOnMenuItemClickListener(item -> {
                getPresenter().sendImage(descriptionTxt.getText().toString());
                return true;
            });
        else
            sendMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void setMessage(int message) {
        // 0 means no message and hides the view with GONE; any other value is used as a string
        // resource id.
        if(message != 0) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }else{
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setImage(String imageUri) {
        // Both outcomes report back to the presenter: onComplete enables sending and fades the
        // image to full opacity over 500 ms, and onError shows the missing-content message and
        // disables sending.
        compositeDisposable.add(
                imageLoader.loadStoredImage(imageUri, imageView)
                        .subscribeWith(new DisposableCompletableObserver() {
                                 @Override
                                 public void onComplete() {
                                     getPresenter().onImageLoadedSuccess(imageUri);
                                     imageView.animate().setDuration(500).alpha(1.0f);
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     getPresenter().onImageLoadedError();

                                 }
                        })
        );
        // The blurred overlay starts right away, whether or not the main load later succeeds.
        setOverlayImage(imageUri);
    }

    @Override
    public void setOverlayImage(String imageUri) {
        // Decodes the file at the given path, blurs it with intensity 20 off the calling thread,
        // then fades the overlay over 500 ms to the alpha in Component.alphaInGallery.
        BlurImage.with(getApplicationContext())
                .load(BitmapFactory.decodeFile(imageUri))
                .intensity(20)
                .Async(true)
                .into(galleryAddOverlay);
        galleryAddOverlay.animate().setDuration(500).alpha(Component.alphaInGallery);
    }

    @Override
    public void setSendBtnEnabled(boolean enabled) {
        sendMenuItem.setEnabled(enabled);
    }

    @Override
    public void showErrorDialog(int errMsgRes) {
        UIUtil.showErrorDialog(this,getString(errMsgRes));
    }

    @Override
    public void showLoadingDialog() {
        // Not cancellable, so the user cannot dismiss it while sending runs; only
        // hideLoadingDialog closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.act_gallery_add_image_sending));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoadingDialog(){
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, checking raw screen coordinates against the container's
        // on-screen rectangle. For example, a tap at y 900 when the container spans y 600 to 800
        // clears focus and hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View commentTextFocusView = commentContainerLayout;
            Rect commentText = new Rect();

            commentTextFocusView.getGlobalVisibleRect(commentText);

                if (!commentText.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    commentTextFocusView.clearFocus();
                    UIUtil.hideKeyboard(commentTextFocusView, getApplicationContext());
                }
        }

        // The event is still passed on, so the tapped view handles it as usual.
        return super.dispatchTouchEvent(ev);
    }
}

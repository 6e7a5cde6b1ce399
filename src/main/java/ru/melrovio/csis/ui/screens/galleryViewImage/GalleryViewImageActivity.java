/*
 * Shows one gallery photo with its author, description, likes, favorite state and comment thread,
 * and lets the user save, delete, like or comment on it. The presenter pushes data in through
 * setImage and setComments. setImage stores the item in the shared image field and rebuilds the
 * options menu. Once the original image has downloaded, it fills the author block, sizes the image
 * view by screen density and aspect ratio, and fades in a blurred overlay before the sharp
 * picture. Menu items, likes and favorites all read the image field and the authorization service,
 * so anything touching image must run after setImage has set it. The image load, the save
 * downloads and the comment-removal stream are held in one CompositeDisposable that onDestroy
 * clears.
 */
package ru.melrovio.csis.ui.screens.galleryViewImage;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jackandphantom.blurimage.BlurImage;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.AlertAuthorization;
import ru.melrovio.csis.ui.adapters.comments.CommentAdapter;
import ru.melrovio.csis.ui.controls.LoadIndicator;
import ru.melrovio.csis.ui.controls.comment.CommentLayout;
import ru.melrovio.csis.ui.controls.comment.SendClicked;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.utils.ImageUtil;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

/**
 * Acts as the presenter's GalleryViewImageView, as the SendClicked receiver for the comment bar,
 * and as an AlertAuthorization whose needAuthorizationAlert only opens the sign-in prompt.
 */
public class GalleryViewImageActivity extends BaseDataStateActivity<GalleryViewImagePresenter> implements LoadIndicator.OnFragmentInteractionListener, GalleryViewImageView, SendClicked , AlertAuthorization {
    @BindView(R.id.act_gallery_view_image__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_gallery_view_image__load_indicator)
    LoadIndicator loadIndicator;
    @BindView(R.id.act_gallery_view_image__message_text)
    TextView messageView;
    @BindView(R.id.act_gallery_view_image__image_view)
    ImageView imageView;
    @BindView(R.id.act_gallery_view_image__image_view_overlay)
    ImageView galleryViewOverlay;
    @BindView(R.id.activity_gallery__root_view)
    ConstraintLayout rootView;
    @BindView(R.id.user_comment_send_layout)
    CommentLayout commentLayout;

    @BindView(R.id.likes_root)
    RelativeLayout likesRoot;
    @BindView(R.id.act_gallery_comments__root)
    RelativeLayout commentsRoot;
    @BindView(R.id.act_gallery_comments__comments_recycler)
    RecyclerView commentsRecycler;
    @BindView(R.id.act_gallery_comments_padding_view)
    View commentsPadding;
    @BindView(R.id.act_gallery_comments__loading_indicator)
    ProgressBar commentsLoadingIndicator;
    @BindView(R.id.act_gallery_view_image__first_comment_container)
    LinearLayout firstCommentRoot;
    @BindView(R.id.act_gallery_view_image__scroll_container)
    ScrollView scrollContainer;
    @BindView(R.id.comment_sender_org)
    TextView imageFirstCommentUserName;
    @BindView(R.id.comment_sender_organization)
    TextView imageFirstCommentUserSurname;
    @BindView(R.id.comment_sender_time)
    TextView imageFirstCommentTime;
    @BindView(R.id.comment_sender_date)
    TextView imageFirstCommentDate;
    @BindView(R.id.comment_text)
    TextView imageFirstCommentText;
    @BindView(R.id.comment_sender_photo)
    CircleImageView imageFirstCommentUserImage;
    @BindView(R.id.thumbsup_image_button)
    ImageButton thumbsup_likes_image_button;
    @BindView(R.id.thumbsdown_image_button)
    ImageButton thumbsdown_likes_image_button;
    @BindView(R.id.thumbsup_image_count)
    TextView thumbsup_likes_count;
    @BindView(R.id.thumbsdown_image_count)
    TextView thumbsdown_likes_count;

    @Inject
    AuthorizationService authorizationService;
    @Inject
    ImageLoader imageLoader;
    /**
     * Replaced on every saveImageToGallery call; the worker thread posts its result to whichever
     * handler is stored here when the insert finishes.
     */
    private Handler downloadResultHandler;
    @Inject
    AuthorizationService authService;
    @Inject
    Logger logger;
    /**
     * True only when the signed-in user's guid equals the image author's id. It drives the delete
     * item in onCreateOptionsMenu and onResume. It keeps its last value while nobody is signed in,
     * but both places hide delete in that case anyway.
     */
    private Boolean isSelfImage = false;
    private MenuItem saveMenuItem;
    private MenuItem deleteMenuItem;
    private MenuItem favoriteMenuItem;
    /**
     * Stored for the presenter through setCommentLoadedStatus and getCommentLoadedStatus; nothing
     * else in this class reads it.
     */
    private Boolean commentsAlreadyLoaded = false;
    /**
     * Holds the subscriptions this screen starts: the comment-remove stream, the original image
     * download, the blur overlay and each save download. onDestroy clears it so their callbacks
     * stop after the activity is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    CommentAdapter imageCommentsAdapter;
    /**
     * Null until setImage runs. Like, dislike and favorite taps change this object in place, so
     * its counters and flags always match what the screen shows.
     */
    GalleryImageGeneralItem image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_view_image);
        // Views must be bound here, before setupToolbar, showLoadIndicator and generateActivity,
        // because all three touch bound fields.
        ButterKnife.bind(this);
        setupToolbar();
        enableKeyboardHidding(true);
        // The indicator stays up until the original image has downloaded in setImage; only that
        // success path hides it.
        showLoadIndicator();
        generateActivity();
        View rootView = getWindow().getDecorView().getRootView();
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        // Runs on every layout pass of the window. It keeps the bottom spacer under the comments
        // as tall as the floating comment bar plus 20dp, so the last comment is not hidden behind
        // the bar. It asks for a new layout only when that height changed, or every pass would ask
        // for the next one.
        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            int height = commentLayout.getHeight() + UIUtil.dpToPx(20, commentLayout.getContext());
            if (commentsPadding.getLayoutParams().height != height) {
                commentsPadding.getLayoutParams().height = height;
                commentsPadding.requestLayout();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sign-in may have happened on the auth screen opened from this activity. So on every
        // resume the comment bar and its spacer are shown again, and the edit field is made
        // focusable only for a signed-in user.
        commentLayout.setVisibility(View.VISIBLE);
        commentsPadding.setVisibility(View.VISIBLE);

        if (!authService.isUserAuthorized()) {
            commentLayout.setEditFocusable(false);
        } else {
            commentLayout.setEditFocusable(true);
        }
        // The delete item exists only after onCreateOptionsMenu has run, hence the null checks. It
        // becomes visible only for a signed-in user viewing their own image.
        if (authService.isUserAuthorized() && isSelfImage && deleteMenuItem != null) {
            deleteMenuItem.setVisible(true);
        } else if (deleteMenuItem != null) {
            deleteMenuItem.setVisible(false);
        }
        setBlurToCommentLayout(1f, rootView);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }
    /**
     * Points the comment bar's blur at the given view group, using RenderScript at the given
     * radius. Both callers pass the root constraint layout and 1f.
     */
    public void setBlurToCommentLayout(float viewBlur, ViewGroup view) {
        commentLayout.setupWith(view)
                .setBlurAlgorithm(new RenderScriptBlur(commentLayout.getContext()))
                .setBlurRadius(viewBlur);
    }

    @Override
    protected int dataStatePlaceholderId() {
        return R.id.act_gallery_view_image__data_state_placeholder;
    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);
        String menuItemname = getPresenter().menuItemName;
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(this);
        // A non-empty name from the presenter is saved under "gallery_title_value" in the default
        // shared preferences. An empty one falls back to the last saved name, or to
        // act_gallery_title if none was ever saved. So opening once with "Photos" and later with
        // "" still shows "Photos".
        if (!menuItemname.isEmpty()) {
            preferenceManager.edit().putString("gallery_title_value", menuItemname).apply();
        } else {
            menuItemname = preferenceManager.getString("gallery_title_value", getString(R.string.act_gallery_title));
        }
        setTitle(menuItemname);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs when the menu is first created and again after each invalidateOptionsMenu from
        // setImage, so the item fields are reassigned every time.
        getMenuInflater().inflate(R.menu.gallery_view_image_menu, menu);
        saveMenuItem = menu.findItem(R.id.image_save_menu_item);
        deleteMenuItem = menu.findItem(R.id.image_remove_menu_item);
        // Listeners are attached once the image is here; setImage builds the menu again when it
        // arrives.
        if (image != null) {
            // Delete is offered only to a signed-in user, and only for their own image; signed-out
            // users never see it.
            if (authorizationService.isUserAuthorized()) {
                deleteMenuItem.setVisible(isSelfImage);
                deleteMenuItem.setOnMenuItemClickListener(item -> {
                    // An offline tap only shows a connection error. Otherwise a yes/no dialog asks
                    // for confirmation, and only "yes" asks the presenter to delete by the gallery
                    // item's id; the outcome comes back through handleRemovePhotoResult.
                    if (!this.hasConnection()) {
                       Toast.makeText(this, getResources().getString(R.string.error_connect_failed), Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        UIUtil.showYesNoDialog(
                                this,
                                getString(R.string.photoRemoveTitleText),
                                getString(R.string.photoRemoveText),
                                () -> {
                                    getPresenter().deletePhoto(image.getGalleryItem().getId());
                                }, () -> {
                                    // Нажатие на кнопку "Нет"

                                });

                        return true;
                    }
                });
            } else {
                deleteMenuItem.setVisible(false);
            }
            // Saving first asks Dexter for WRITE_EXTERNAL_STORAGE. On grant it downloads by the
            // image id, which differs from the gallery item id used for deletion; on denial it
            // shows an error dialog. Returning true marks the tap as handled.
            saveMenuItem.setOnMenuItemClickListener(menuItem -> {
                Dexter.withActivity(GalleryViewImageActivity.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new BasePermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                downloadToGallery(image.getGalleryItem().getImageId());
                            }
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                UIUtil.showErrorDialog(
                                        GalleryViewImageActivity.this,
                                        getString(R.string.error_permission_not_granted)
                                );
                            }
                        }).check();

                return true;
            });

            // favoriteMenuItem is assigned only here, while an image is present. Until then,
            // initFavorites and setIsFavorite keep retrying.
            favoriteMenuItem = menu.findItem(R.id.image_favorite_menu_item);
            initFavorites(
                    favoriteMenuItem,
                    (int)authService.getEventId(),
                    image.getGalleryItem().getGuid()
            );

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void handleRemovePhotoResult(Boolean isSuccess) {
        // After a successful delete the screen closes through onBackPressed; a failure leaves it
        // open with a short toast.
        if (isSuccess) {
            Toast.makeText(this, R.string.photoAlreadyDeletedText, Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            Toast.makeText(this, R.string.photoDeleteFailedText, Toast.LENGTH_SHORT).show();
        }
    }

    private void generateActivity() {
        // Both sections are shown up front, before any image or comment data exists; the comment
        // bar and the adapter are set up in the same pass.
        likesRoot.setVisibility(View.VISIBLE);
        commentsRoot.setVisibility(View.VISIBLE);
        createCommentLayout();

        imageCommentsAdapter = new CommentAdapter(
                commentsRecycler,
                imageLoader,
                getPresenter().getAppServices(),
                getResources().getColor(R.color.colorSwipedItem),
                getResources().getColor(R.color.programBackground),
                this);
        commentsRecycler.setAdapter(imageCommentsAdapter);
        // Each comment the adapter emits as a remove tap goes to the presenter. The disposable is
        // kept so onDestroy ends the subscription.
        Disposable onRemoveTap = imageCommentsAdapter.onRemoveTap.subscribe(comment -> {
            getPresenter().onRemoveCommentTap(comment);
        });
        compositeDisposable.add(onRemoveTap);

    }

    private void createCommentLayout() {
        commentLayout.configurationLayout(this);
        setBlurToCommentLayout(1f, rootView);
        commentLayout.setVisibility(View.VISIBLE);
        commentsPadding.setVisibility(View.VISIBLE);
        if (!authService.isUserAuthorized()) {
            commentLayout.setEditFocusable(false);
        } else {
            commentLayout.setEditFocusable(true);
        }
        // Only ACTION_UP from a signed-out user is intercepted. It shows the sign-in dialog, whose
        // confirm opens the auth screen, and locks the edit field again. Returning true consumes
        // that event so the bar does not react to it; every other event returns false and is
        // handled normally.
        commentLayout.setOnTouchListener((touchView, touchEvent) -> {
            if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!authService.isUserAuthorized()) {
                    UIUtil.showNeedAuthDialog(
                            touchView.getContext().getString(R.string.auth_required_title),
                            touchView.getContext().getString(R.string.auth_required_message),
                            touchView.getContext(), () -> {
                                getPresenter().getNavigationService().showAuthScreen();
                            }
                    );
                    commentLayout.setEditFocusable(false);
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void setMessage(@StringRes int messageStringId) {
        // A resource id of zero means "no message" and hides the text view; any other id is shown.
        if (messageStringId != 0) {
            messageView.setText(messageStringId);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setImage(GalleryImageGeneralItem image) {
        // The field is set before invalidateOptionsMenu so the rebuilt menu sees the image. A null
        // image clears the field and does nothing else, leaving the views as they were.
        this.image=image;
        if (image != null) {
            invalidateOptionsMenu();
            // Ownership compares the author's user details id with the signed-in user's guid. The
            // delete item is toggled here too, in case the menu already exists.
            if (authorizationService.isUserAuthorized()){
                if (!image.getGalleryItem().getUserDetails().getId().equals(authorizationService.getCurrentUser().getGuid())) {
                    isSelfImage = false;
                    if (deleteMenuItem != null) {
                        deleteMenuItem.setVisible(false);
                    }
                } else {
                    isSelfImage = true;
                    if (deleteMenuItem != null) {
                        deleteMenuItem.setVisible(true);
                    }
                }
            }
            initLikes( authorizationService.getEventId(), image.getGalleryItem().getGuid());
            // A tap on the picture hands this image to the presenter.
            imageView.setOnClickListener(onImage -> getPresenter().onImageClick(image));

            // Details and sizing wait for the original image download, so a failed download leaves
            // the load indicator visible; the error callback only logs it.
            compositeDisposable.add(

                    imageLoader.downloadOriginalImage(
                            image.getGalleryItem().getImageId()).subscribe(loader -> {
                                imageFirstCommentText.setText(
                                        image.getGalleryItem().getDescription()
                                );
                                UIUtil.visibleOrGone(imageFirstCommentText);

                                // The name line needs a surname plus at least one of name or
                                // patronymic. A missing part is still joined in as the text
                                // "null", for example "Anna null". Without enough details the line
                                // shows act_part_det_title and the surname line is hidden.
                                if (image.getGalleryItem().getUserDetails() != null && (image.getGalleryItem().getUserDetails().getName() != null || image.getGalleryItem().getUserDetails().getPatronymic() != null) && image.getGalleryItem().getUserDetails().getSurname() != null) {
                                    String name = image.getGalleryItem().getUserDetails().getName() + " " + image.getGalleryItem().getUserDetails().getPatronymic();
                                    imageFirstCommentUserName.setText(name);
                                    UIUtil.visibleOrGone(imageFirstCommentUserName);
                                    imageFirstCommentUserSurname.setText(
                                            image.getGalleryItem().getUserDetails().getSurname()
                                    );
                                    UIUtil.visibleOrGone(imageFirstCommentUserSurname);

                                } else {
                                    imageFirstCommentUserName.setText(R.string.act_part_det_title);
                                    imageFirstCommentUserSurname.setVisibility(View.GONE);
                                }

                                if (image.getGalleryItem().getDate() != null) {
                                    // Joda's "YYYY" is year-of-era, which matches "yyyy" for
                                    // current dates. A server date that does not match this
                                    // pattern is logged and the date is left unset.
                                    DateTimeFormatter dtf = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");
                                    try {
                                        DateTime commentDate = dtf.parseDateTime(image.getGalleryItem().getDate());
                                        imageFirstCommentDate.setText(commentDate.toString("dd.MM.yy"));
                                        imageFirstCommentTime.setText(commentDate.toString("HH:mm"));
                                    } catch (IllegalArgumentException e) {
                                        logger.e(TAG, "date parse exception", e);
                                    }
                                }

                                // The author photo is loaded only when user details and a photo
                                // id are both present.
                                if (image.getGalleryItem().getUserDetails() != null && image.getGalleryItem().getUserDetails().getPhotoId() != null) {
                                    imageLoader.loadThumbImageParticipant(
                                            image.getGalleryItem().getUserDetails().getPhotoId(),
                                            imageFirstCommentUserImage,
                                            R.drawable.default_person_avatar);
                                }
                                DisplayMetrics metrics = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                // The view height comes from three density bands, with a smaller
                                // height for landscape images more than 1.35 times wider than
                                // tall. For example, at density 3.0 a 1200x800 image has ratio 1.5
                                // and gets 220dp, which is 660px. A 900x1200 portrait at the same
                                // density keeps 320dp, which is 960px.
                                if (metrics.density >= 3.0f) {
                                    int virtualSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, getResources().getDisplayMetrics());
                                    // A zero intrinsic height with a positive width makes the
                                    // float ratio infinite, so such an image counts as wide.
                                    if(loader.getData().getIntrinsicHeight() <= loader.getData().getIntrinsicWidth() && (((float) loader.getData().getIntrinsicWidth()) / ((float) loader.getData().getIntrinsicHeight()) > 1.35f)) {
                                        virtualSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
                                    }
                                    imageView.getLayoutParams().height = virtualSize;
                                } else if (metrics.density >= 2.3f){
                                    // Devices from density 2.3 up to just under 3.0 use 280dp, or
                                    // 220dp for wide landscape images.
                                    int virtualSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
                                    if(loader.getData().getIntrinsicHeight() <= loader.getData().getIntrinsicWidth() && (((float) loader.getData().getIntrinsicWidth()) / ((float) loader.getData().getIntrinsicHeight()) > 1.35f)) {
                                        virtualSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
                                    }
                                    imageView.getLayoutParams().height = virtualSize;
                                } else if (metrics.density < 2.3f) {
                                    int virtualSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
                                    if(loader.getData().getIntrinsicHeight() <= loader.getData().getIntrinsicWidth()) {
                                        if ((((float) loader.getData().getIntrinsicWidth()) / ((float) loader.getData().getIntrinsicHeight()) > 1.35f)) {
                                            virtualSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 170, getResources().getDisplayMetrics());
                                        }
                                    } else {
                                        virtualSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
                                    }
                                    imageView.getLayoutParams().height = virtualSize;
                                }

                                // Hiding the indicator and showing the author block happen only on
                                // download success. A failed download keeps the indicator up and
                                // the author block hidden.
                                hideLoadIndicator();
                                firstCommentRoot.setVisibility(View.VISIBLE);
                                // The blurred overlay is built from the same drawable first. The
                                // sharp image and the fade-in follow whether or not the overlay
                                // succeeded.
                                compositeDisposable.add(setOverlayImage((getPresenter().drawableToBitmap(loader.getData()))).subscribe((ready) -> {
                                    if (ready) {
                                        imageView.setImageDrawable(loader.getData());
                                    }
                                    imageView.animate().setDuration(500).alpha(1.0f);
                                }, e -> {
                                    imageView.setImageDrawable(loader.getData());
                                    imageView.animate().setDuration(500).alpha(1.0f);
                                })
           );
                            }, e -> logger.e(TAG, "downloadOriginalImage exception", e)
                    )
            );
        }
    }

    @Override
    public Single<Boolean> setOverlayImage(Bitmap bm) {
        // Nothing runs until the Single is subscribed in setImage. On success it emits true once
        // the blur and fade have been started. Any exception while starting them is logged and
        // turned into an error, and setImage handles that error by still showing the sharp image.
        return Single.create(success -> {
            try {
                BlurImage.with(getApplicationContext())
                        .load(bm)
                        .intensity(25)
                        .scale(0.9f)
                        .Async(true)
                        .into(galleryViewOverlay);



                galleryViewOverlay.animate().setDuration(500).alpha(Component.alphaInGallery);
                success.onSuccess(true);
            } catch (Exception e) {
                logger.e(TAG, "setOverlayImage exception", e);
                success.onError(e);
            }
        });
    }

    /**
     * Signed-in users get the current favorite icon and a toggle handler; for signed-out users the
     * item is hidden.
     */
    public void initFavorites(MenuItem menuItem, long eventId, String imageId) {
        if (menuItem != null) {
            if (authService.isUserAuthorized()) {
                setIsFavorite(image.getIsFavorite());
                // The presenter receives the state before the flip, and then the icon and the item
                // flip locally. For example, a non-favorite image sends false and is shown as a
                // favorite right away.
                menuItem.setOnMenuItemClickListener(item -> {
                    getPresenter().onFavoriteMenuTap(eventId, imageId, image.getIsFavorite());
                    setIsFavorite(!image.getIsFavorite());
                    return true;
                });

            } else {
                menuItem.setVisible(false);
            }
        } else {
            // The menu is not created yet; retry later
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        // The retry passes the favoriteMenuItem field, not the original argument.
                        // It succeeds once onCreateOptionsMenu has assigned that field; until then
                        // a new retry is posted every 400 ms.
                        initFavorites(favoriteMenuItem,eventId, imageId);
                    }, 400);
        }
    }

    @Override
    public void setIsFavorite(boolean isFavorite) {
        // The state is also written back into the image, so the next favorite tap reads the value
        // shown here.
        if(favoriteMenuItem != null) {
            favoriteMenuItem.setVisible(true);
            favoriteMenuItem.setIcon(Component.getIconFavorite(isFavorite));
            image.setIsFavorite(isFavorite);
        } else {
            // The menu is not created yet; retry later
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        // Keeps posting itself every 400 ms until favoriteMenuItem is assigned.
                        setIsFavorite(isFavorite);
                    }, 400);
        }
    }

    @Override
    public void setBtnEnabled(boolean isEnabled) {
        // All three menu items are enabled or disabled together.
        saveMenuItem.setEnabled(isEnabled);
        favoriteMenuItem.setEnabled(isEnabled);
        deleteMenuItem.setEnabled(isEnabled);
    }

    public void downloadToGallery(long imageId) {
        // The started notification goes up before the download. Both failure paths below cancel it
        // under the same id and show the saving error toast.
        showDownloadStartedNotification(imageId);
        compositeDisposable.add(
                imageLoader.downloadOriginalImage(imageId)
                        .subscribe(
                                loader -> {
                                    try {
                                        // An exception here also covers a drawable that is not a
                                        // BitmapDrawable, which makes the cast in
                                        // saveImageToGallery fail.
                                        saveImageToGallery(loader.getData(), imageId);
                                    } catch (Exception e) {
                                        logger.e(TAG, "Ошибка при сохранении изображения", e);
                                        removeDownloadNotification(imageId);
                                        showSavingError();
                                    }
                        }, e -> {
                                    removeDownloadNotification(imageId);
                                    showSavingError();
                        }
                )
        );
    }

    private void showSavingError() {
        Toast.makeText(
                getApplicationContext(),
                R.string.act_photo_viewer_save_error,
                Toast.LENGTH_LONG
        ).show();
    }

    private void saveImageToGallery(Drawable resource, long imageId) {
        // Only a BitmapDrawable is accepted; any other drawable throws ClassCastException, which
        // downloadToGallery catches.
        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
        // This handler receives the worker's message carrying the inserted image path. It then
        // replaces the started notification with the completed one, using the same bitmap as the
        // large icon.
        downloadResultHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                showDownloadCompletedNotification(imageId, (String) msg.obj, bitmap);
            }
        };
        // The success toast is shown before the gallery insert has run. A null result later still
        // leads to the error toast and the removed notification.
        Toast.makeText(
                this,
                getResources().getString(R.string.act_photo_viewer_save_success),
                Toast.LENGTH_SHORT).show();
        // The gallery insert runs on its own thread, not on the UI thread; its result comes back
        // only through the handler message.
        new Thread(() -> {
            String imageUrl = ImageUtil.insertImageToGallery(
                    getApplicationContext(),
                    bitmap
            );
            Message message = new Message();
            // A null obj reaches showDownloadCompletedNotification as a null path, which it
            // reports as a saving error.
            message.obj = imageUrl;
            downloadResultHandler.sendMessage(message);
        }).start();
    }

    private int getImageDownloadNotificationId(long imageId) {
        // Long.hashCode folds the id as value ^ (value >>> 32) into an int, so imageId 42 gives 42
        // + 2000 = 2042. The started, completed and cancel calls all use this id, so each replaces
        // or removes the previous notification for that image.
        return Long.valueOf(imageId).hashCode() + 2000;
    }

    private void removeDownloadNotification(long imageId) {
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(getImageDownloadNotificationId(imageId));
    }

    private void showDownloadStartedNotification(long imageId) {
        // Indeterminate progress (max 0, indeterminate true) on the system channel marks the save
        // as running.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this,
                getString(R.string.notification_channel_sys)
        )
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(
                        getString(R.string.act_photo_viewer_notif_load_started_title)
                )
                .setAutoCancel(true)
                .setProgress(0, 0, true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(getImageDownloadNotificationId(imageId), builder.build());
    }

    private void showDownloadCompletedNotification(long imageId, String imagePath, Bitmap bmp) {
        // A null path from the gallery insert means the save failed, so the started notification
        // is cancelled and the error toast shown.
        if (imagePath == null) {
            removeDownloadNotification(imageId);
            showSavingError();
            return;
        }
        Uri imageUri = Uri.parse(imagePath);
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, imageUri);
        // The view intent is pinned to the package named below only when ImageUtil reports it
        // installed; otherwise the system picks a viewer.
        if (ImageUtil.isGooglePhotosInstalled(this)) {
            openUrlIntent.setPackage("com.google.android.apps.photos");
        }
        // Request code 1 with FLAG_ONE_SHOT and FLAG_IMMUTABLE: the intent can be fired once and
        // cannot be altered by the receiver.
        PendingIntent  openFileIntent = PendingIntent.getActivity(
                getApplicationContext(),
                1,
                openUrlIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this,
                getString(R.string.notification_channel_sys)
        )
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setLargeIcon(bmp)
                .setContentTitle(
                        getString(R.string.act_photo_viewer_notif_load_completed_title)
                )
                .setContentIntent(openFileIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted 500 ms later under the same notification id, so it replaces the started
        // notification for that image.
        new Handler().postDelayed(
                () -> {
                    notificationManager.notify(getImageDownloadNotificationId(imageId), builder.build());
                },
                500);
    }

    @Override
    public void handleSendCommentResult(String isSuccess, String userMessage, String ErrorMessage) {
        // Success is the exact string "true". On success the input is cleared and the presenter
        // reloads comments. In both cases the send control is made clickable again and the
        // keyboard hidden.
        if (isSuccess.equals("true")) {
            commentLayout.clearEditText();
            getPresenter().refreshComments(ErrorMessage,true);

        } else {
            Toast.makeText(this, getString(R.string.error_text_comment_send), Toast.LENGTH_SHORT).show();
        }
        commentLayout.setClickableState();
        UIUtil.hideKeyboard(getCurrentFocus(), getApplicationContext());


    }

    @Override
    public void setComments(List<CommentItem> comments, Boolean addToScroll) {
        // Receiving data always ends the loading state. With addToScroll set, the scroll view
        // jumps to its bottom after a 500 ms delay instead of at once.
        imageCommentsAdapter.setData(comments);
        setLoadingCommentsStatus(false);
        if (addToScroll) {
            new Handler().postDelayed(
                    () -> {

                        scrollContainer.fullScroll(View.FOCUS_DOWN);
                    },
                    500
            );
        }
    }

    @Override
    public void showLoadIndicator() {
        loadIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadIndicator() {
        // INVISIBLE rather than GONE, so the indicator keeps its space in the layout.
        loadIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch that starts outside the comment bar's visible rectangle takes focus from the
        // bar and hides the keyboard. The event is always passed on, so the normal touch handling
        // still runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = commentLayout;
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                v.clearFocus();
                UIUtil.hideKeyboard(v, getApplicationContext());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void sendComment(String message) {
        // The comment text goes straight to the presenter; its result returns through
        // handleSendCommentResult.
        getPresenter().sendComment(message);
    }

    @Override
    public void setLoadingCommentsStatus(Boolean isLoading) {
        // The spinner replaces the list only while the adapter reports a first load. Later reloads
        // keep the current list visible.
        if (isLoading && imageCommentsAdapter.isFirstLoad) {
            commentsLoadingIndicator.setVisibility(View.VISIBLE);
            commentsRecycler.setVisibility(View.GONE);
        } else {
            commentsLoadingIndicator.setVisibility(View.GONE);
            commentsRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCommentLoadedStatus(Boolean status) {
        commentsAlreadyLoaded = status;
    }

    @Override
    public Boolean getCommentLoadedStatus() {
        return commentsAlreadyLoaded;
    }

    @Override
    public void removeComment(CommentItem item) {
        // Removal is applied to the adapter right away.
        imageCommentsAdapter.removeComment(item);
    }

    @Override
    public void restoreComment(CommentItem item) {
        // Restoring is paired with a delete-failed toast, and the adapter puts the comment back.
        Toast.makeText(this, R.string.error_text_comment_delete, Toast.LENGTH_SHORT).show();
        imageCommentsAdapter.restoreComment(item);
    }

    /**
     * Counts are shown for everyone. Signed-in users also get the highlight matching their vote
     * and working vote buttons; signed-out users get buttons that only open the sign-in prompt.
     */
    public void initLikes(long eventId, String imageId) {
        thumbsup_likes_count.setText(
                String.valueOf(image.getLikes().getTotalLikes())
        );
        thumbsdown_likes_count.setText(
                String.valueOf(image.getLikes().getTotalDislikes())
        );
        if (authService.isUserAuthorized()) {
            // isLiked has three states: null means no vote, true means liked, false means
            // disliked.
            if (image.getLikes().getIsLiked() == null) {
                clearLikesHighlight();
            } else if (image.getLikes().getIsLiked()) {
                setIsLiked();
            } else if (!image.getLikes().getIsLiked()) {
                setIsDisliked();
            }
            thumbsup_likes_image_button.setOnClickListener(button -> {
                addLike(eventId, imageId);
            });
            thumbsdown_likes_image_button.setOnClickListener(button -> {
                addDislike(eventId, imageId);
            });
        } else {
            thumbsup_likes_image_button.setOnClickListener(button -> {
                checkAuthorizationAndPromptIfNeeded();
            });
            thumbsdown_likes_image_button.setOnClickListener(button -> {
                checkAuthorizationAndPromptIfNeeded();
            });
        }

    }

    /**
     * Tapping like on no vote adds a like, on a like removes it, and on a dislike switches it. For
     * example, with 5 likes, 2 dislikes and isLiked false, a tap gives isLiked true, 6 likes, 1
     * dislike, and presenter.addLike.
     */
    public void addLike(long eventId, String imageId) {
        if (image.getLikes().getIsLiked() == null) {
            image.getLikes().setIsLiked(true);
            image.getLikes().setTotalLikes(image.getLikes().getTotalLikes() + 1);
            setIsLiked();
            getPresenter().addLike(eventId, imageId);
        } else if (image.getLikes().getIsLiked()) {
            image.getLikes().setIsLiked(null);
            image.getLikes().setTotalLikes(image.getLikes().getTotalLikes() - 1);
            clearLikesHighlight();
            getPresenter().removeLikes(eventId, imageId);
        } else if (!image.getLikes().getIsLiked()) {
            image.getLikes().setIsLiked(true);
            image.getLikes().setTotalLikes(image.getLikes().getTotalLikes() + 1);
            image.getLikes().setTotalDislikes(image.getLikes().getTotalDislikes() - 1);
            setIsLiked();
            getPresenter().addLike(eventId, imageId);
        }
        refreshLikesCount();
    }
    /**
     * This mirrors addLike. For example, with 5 likes, 2 dislikes and isLiked true, a tap gives
     * isLiked false, 4 likes, 3 dislikes, and presenter.addDislike; tapping again clears the vote
     * and calls removeLikes.
     */
    public void addDislike(long eventId, String imageId) {
        if (image.getLikes().getIsLiked() == null) {
            image.getLikes().setIsLiked(false);
            image.getLikes().setTotalDislikes(image.getLikes().getTotalDislikes() + 1);
            setIsDisliked();
            getPresenter().addDislike(eventId, imageId);
        } else if (image.getLikes().getIsLiked()) {
            image.getLikes().setIsLiked(false);
            image.getLikes().setTotalLikes(image.getLikes().getTotalLikes() - 1);
            image.getLikes().setTotalDislikes(image.getLikes().getTotalDislikes() + 1);
            setIsDisliked();
            getPresenter().addDislike(eventId, imageId);
        } else if (!image.getLikes().getIsLiked()) {
            image.getLikes().setIsLiked(null);
            image.getLikes().setTotalDislikes(image.getLikes().getTotalDislikes() - 1);
            clearLikesHighlight();
            getPresenter().removeLikes(eventId, imageId);
        }
        refreshLikesCount();
    }
    /**
     * Makes both buttons clickable again and redraws both counters from the image's current
     * totals.
     */
    public void refreshLikesCount() {
        thumbsdown_likes_image_button.setClickable(true);
        thumbsup_likes_image_button.setClickable(true);
        thumbsup_likes_count.setText(String.valueOf(
                image.getLikes().getTotalLikes()
        ));
        thumbsdown_likes_count.setText(String.valueOf(
                image.getLikes().getTotalDislikes()
        ));
    }
    /**
     * Resets the vote on the image to null and dims both buttons to 0.4 alpha, so a later
     * setIsLiked or setIsDisliked brightens only one of them.
     */
    public void clearLikesHighlight() {
        image.getLikes().setIsLiked(null);
        thumbsdown_likes_image_button.setAlpha(0.4f);
        thumbsup_likes_image_button.setAlpha(0.4f);
        thumbsup_likes_count.setText(String.valueOf(
                image.getLikes().getTotalLikes()
        ));
        thumbsdown_likes_count.setText(String.valueOf(
                image.getLikes().getTotalDislikes()
        ));
    }
    public void setIsLiked() {
        // The clear must run first; it resets isLiked to null, so the flag is set back afterwards.
        clearLikesHighlight();
        image.getLikes().setIsLiked(true);
        thumbsup_likes_image_button.setAlpha(1f);
        thumbsup_likes_count.setText(String.valueOf(
                image.getLikes().getTotalLikes()
        ));
        thumbsdown_likes_count.setText(String.valueOf(
                image.getLikes().getTotalDislikes()
        ));
    }
    public void setIsDisliked() {
        // As in setIsLiked, the clear runs first, then the flag becomes false and only the dislike
        // button is brightened.
        clearLikesHighlight();
        image.getLikes().setIsLiked(false);
        thumbsdown_likes_image_button.setAlpha(1f);
        thumbsup_likes_count.setText(String.valueOf(
                image.getLikes().getTotalLikes()
        ));
        thumbsdown_likes_count.setText(String.valueOf(
                image.getLikes().getTotalDislikes()
        ));
    }

    @Override
    public void needAuthorizationAlert() {
        checkAuthorizationAndPromptIfNeeded();
    }
}

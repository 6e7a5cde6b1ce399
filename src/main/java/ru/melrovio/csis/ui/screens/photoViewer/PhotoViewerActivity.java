/*
 * Full-screen photo carousel: a ViewPager shows the album items passed to setData, and each page
 * change is reported to the presenter and rebuilds the options menu, so the delete entry appears
 * only for the user's own photo. Saving first goes through a storage permission check, then
 * downloadToGallery fetches the original through ImageLoader. saveImageToGallery inserts the
 * bitmap into the gallery on a worker thread, and a Handler brings the resulting path back so the
 * in-progress notification can be swapped for a completed one under the same id. Download
 * subscriptions live in compositeDisposable and are cleared in onDestroy. A single-finger swipe
 * down closes the screen unless the current photo is zoomed, and tapping a photo fades the info
 * bar and toolbar placeholder in or out.
 */
package ru.melrovio.csis.ui.screens.photoViewer;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.pwittchen.swipe.library.rx2.Swipe;
import com.github.pwittchen.swipe.library.rx2.SwipeListener;
import com.karumi.dexter.Dexter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.net.URI;
import java.util.List;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.photoViewer.PagerAdapter;
import ru.melrovio.csis.ui.screens.BaseActivity;
import ru.melrovio.csis.ui.screens.photoViewer.fragment.PhotoFragment;
import ru.melrovio.sharedlibrary.model.GalleryModerationStatus;
import ru.melrovio.sharedlibrary.model.photoViewer.AlbumItem;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.utils.ImageUtil;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class PhotoViewerActivity extends BaseActivity<PhotoViewerPresenter>
        implements PhotoViewerView, PhotoFragment.PhotoFragmentListener {

    /**
     * The class name, used as the log tag for save failures.
     */
    final String TAG = PhotoViewerActivity.class.getName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.toolbar_placeholder)
    View toolbarPlaceholder;

    @BindView(R.id.moderation_status_label)
    TextView moderationStatusLabel;

    @BindView(R.id.moderation_comment_label)
    TextView moderationCommentLabel;

    @BindView(R.id.info_bar)
    View infoBar;

    @BindView(R.id.description_label)
    TextView descriptionLabel;

    @BindView(R.id.date_label)
    TextView dateLabel;

    @BindView(R.id.author_label)
    TextView authorLabel;

    @Inject
    ImageLoader imageLoader;

    @Inject
    Logger logger;

    @Inject
    AppSettingsService settings;

    /**
     * Created in setupCarousel during onCreate; setData and the swipe-down check both rely on it
     * already existing.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Non-null only between showLoadingDialog and hideLoadingDialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Receives the gallery insert result on the thread that created it; each saveImageToGallery
     * call sets it anew.
     */
    private Handler resultHandler;
    private Swipe swipe;

    /**
     * Collects download subscriptions so that onDestroy can dispose them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * True while the info bar and toolbar placeholder are visible; starts true and flips on each
     * photo tap.
     */
    private boolean showInfo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_viewer);
        ButterKnife.bind(this);

        // Both setups use views bound by ButterKnife, so they must run after bind.
        setupToolbar();
        setupCarousel();

        swipe = new Swipe(200, 200);
        // Only the swiping-down callback acts; the other callbacks do nothing, and every swiped
        // callback reports the gesture as handled.
        swipe.setListener(new SwipeListener() {
            @Override
            public void onSwipingLeft(MotionEvent event) {

            }

            @Override
            public boolean onSwipedLeft(MotionEvent event) {
                return true;
            }

            @Override
            public void onSwipingUp(MotionEvent event) {

            }

            @Override
            public boolean onSwipedUp(MotionEvent event) {
                return true;
            }

            @Override
            public void onSwipingRight(MotionEvent event) {

            }

            @Override
            public boolean onSwipedRight(MotionEvent event) {
                return true;
            }

            @Override
            public void onSwipingDown(MotionEvent event) {
                // Requiring a single pointer keeps a pinch that drifts downward from closing the
                // viewer, and a zoomed photo keeps the screen open so the user can pan down.
                if (event.getPointerCount() == 1) {
                    if (!pagerAdapter.isScaled(viewPager.getCurrentItem())) {
                        // The qualified super call is needed inside the anonymous listener to
                        // reach the activity's inherited back handling.
                        PhotoViewerActivity.super.onBackPressed();
                    }
                }
            }

            @Override
            public boolean onSwipedDown(MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing pending downloads stops their callbacks from touching the destroyed activity.
        compositeDisposable.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swipe sees every touch event first; its return value is ignored, so the pager and the
        // photo views still receive the event.
        swipe.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt through invalidateOptionsMenu after setData and after each page
        // change, so its entries follow the photo on screen.
        getMenuInflater().inflate(R.menu.photo_viewer_menu, menu);

        MenuItem saveItem = menu.findItem(R.id.image_save_menu_item);
        MenuItem deleteItem = menu.findItem(R.id.image_delete_menu_item);

        saveItem.setOnMenuItemClickListener((MenuItem item) ->
        {
            // The permission result goes to DownloadPermissionListener, which starts the download
            // only when the permission is granted.
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new DownloadPermissionListener(this))
                    .check();

            return true;
        });

        // The delete entry is kept only when the presenter reports that the current image belongs
        // to the user; otherwise it is removed from this menu instance.
        if (getPresenter().ownCurrentImage()) {
            deleteItem.setOnMenuItemClickListener(menuItem -> {
                return true;
            });
        } else {
            menu.removeItem(R.id.image_delete_menu_item);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shows the started notification under the id-derived notification id, then subscribes to the
     * original image download. A save failure inside the success callback and a download error
     * both remove that notification and show the error toast.
     */
    public void downloadToGallery(long imageId) {
        showDownloadStartedNotification(getImageDownloadNotificationId(imageId));

        compositeDisposable.add(
                imageLoader
                        .downloadOriginalImage(imageId)
                        .subscribe(
                                result -> {
                                    try {
                                        saveImageToGallery(result.getData(), imageId, null);
                                    } catch (Exception exception) {
                                        logger.e(TAG, "Ошибка при сохранении изображения", exception);

                                        removeDownloadNotification(imageId);
                                        showSavingError();
                                    }
                                },
                                exception -> {
                                    removeDownloadNotification(imageId);
                                    showSavingError();
                                }
                        )
        );
    }

    /**
     * Same flow keyed by URL; getImageDownloadNotificationId calls URI.create first, so a
     * malformed URL throws IllegalArgumentException before any notification or download starts.
     */
    public void downloadToGallery(String imageUri) {
        showDownloadStartedNotification(getImageDownloadNotificationId(imageUri));

        compositeDisposable.add(
                imageLoader
                        .downloadOriginalImage(imageUri)
                        .subscribe(
                                result -> {
                                    try {
                                        // A non-null URL makes saveImageToGallery report
                                        // completion by URL, so the id argument goes unused on
                                        // this path.
                                        saveImageToGallery(result.getData(), -1, imageUri);
                                    } catch (Exception exception) {
                                        logger.e(TAG, "Ошибка при сохранении изображения", exception);

                                        removeDownloadNotification(imageUri);
                                        showSavingError();
                                    }
                                },
                                exception -> {
                                    removeDownloadNotification(imageUri);
                                    showSavingError();
                                }
                        )
        );
    }

    private void showSavingError() {
        Toast.makeText(getApplicationContext(), R.string.act_photo_viewer_save_error, Toast.LENGTH_LONG).show();
    }


    /**
     * The drawable must be a BitmapDrawable; any other type throws ClassCastException, which the
     * download callbacks catch, log and report.
     */
    private void saveImageToGallery(Drawable image, long imageId, String imageUrl) {
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();

        // A Handler created this way binds to the looper of the calling thread, so the completion
        // notification is built there rather than on the worker thread.
        resultHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (imageUrl != null)
                    showDownloadCompletedNotification(imageUrl, (String) msg.obj, bitmap);
                else
                    showDownloadCompletedNotification(imageId, (String) msg.obj, bitmap);
            }
        };
        // The success toast appears as soon as the insert starts, before its outcome is known; a
        // failed insert later shows the error toast as well.
        Toast.makeText(this, getResources().getString(R.string.act_photo_viewer_save_success), Toast.LENGTH_SHORT).show();
        // The gallery insert runs off the main thread; a null result is passed on as null.
        new Thread(() -> {
            String url = ImageUtil.insertImageToGallery(getApplicationContext(), bitmap);
            Message msg = new Message();
            msg.obj = url;
            resultHandler.sendMessage(msg);
        }).start();
    }

    /**
     * Offsets the Long hash by 2000; for a non-negative id that fits in 32 bits the hash is the id
     * itself, so id 5 gives 2005. The same value is used for the started notification, the
     * completed notification and the cancel call.
     */
    private int getImageDownloadNotificationId(long imageId) {
        return 2000 + Long.valueOf(imageId).hashCode();
    }

    private int getImageDownloadNotificationId(String imageUri) {
        // The int hash of the URI is boxed into a Long and hashed again: a non-negative hash h
        // stays h, while a negative one becomes its bitwise complement, so a URI hash of -1 gives
        // 0 and the id 2000.
        return 2000 + Long.valueOf(URI.create(imageUri).hashCode()).hashCode();
    }

    private void removeDownloadNotification(long imageId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(getImageDownloadNotificationId(imageId));
    }

    private void removeDownloadNotification(String imageUri) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(
                getImageDownloadNotificationId(URI.create(imageUri).hashCode())
        );
    }

    /**
     * Indeterminate progress (max 0, progress 0, indeterminate true) marks a running download; the
     * same id is later replaced by the completed notification or cancelled on failure.
     */
    private void showDownloadStartedNotification(int notificationId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_sys))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.act_photo_viewer_notif_load_started_title))
                .setAutoCancel(true)
                .setProgress(0, 0, true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * filePath is the value the gallery insert returned on the worker thread.
     */
    private void showDownloadCompletedNotification(long imageId, String filePath, Bitmap bitmap) {
        // A null path means the gallery insert failed.
        if (filePath == null) {
            removeDownloadNotification(imageId);
            showSavingError();
        } else {
            NotificationCompat.Builder builder = buildNotification(filePath, bitmap);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // The completed notification goes out 500 ms later through a new Handler on this
            // thread's looper, and because it reuses the id it replaces the in-progress one.
            new Handler().postDelayed(() -> notificationManager.notify(getImageDownloadNotificationId(imageId), builder.build()), 500);

        }
    }

    /**
     * URL-keyed counterpart of the method above; it derives the notification id from the URL in
     * the same way the started notification did.
     */
    private void showDownloadCompletedNotification(String imageId, String filePath, Bitmap bitmap) {
        if (filePath == null) {
            removeDownloadNotification(imageId);
            showSavingError();
        } else {
            NotificationCompat.Builder builder = buildNotification(filePath, bitmap);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            new Handler().postDelayed(() -> notificationManager.notify(getImageDownloadNotificationId(imageId), builder.build()), 500);
        }
    }

    private NotificationCompat.Builder buildNotification(String filePath, Bitmap bitmap) {
        // The gallery path is parsed as a Uri, so tapping the notification opens the saved image
        // with ACTION_VIEW.
        Uri uri = Uri.parse(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE stops the receiver from
        // filling in or changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(this, getString(R.string.notification_channel_sys))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setLargeIcon(bitmap)
                .setContentTitle(getString(R.string.act_photo_viewer_notif_load_completed_title))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    @Override
    protected boolean allowAlbumOrientation() {
        return true;
    }

    private void setupCarousel() {
        // The 10 dp gap between pages is converted to pixels for this screen's density.
        viewPager.setPageMargin(UIUtil.dpToPx(10, this));

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The presenter tracks the current index, and the menu is rebuilt so that save and
                // delete apply to the newly selected photo.
                getPresenter().currentItemIndexChanged(position);
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Views fade instead of being hidden, so they keep their layout space; each call reverses
     * direction over 400 ms.
     */
    private void changeInfoVisibility() {
        showInfo = !showInfo;

        if (showInfo)
        {
            infoBar.animate().setDuration(400).alpha(1f);
            toolbarPlaceholder.animate().setDuration(400).alpha(1f);
        }
        else
        {
            infoBar.animate().setDuration(400).alpha(0f);
            toolbarPlaceholder.animate().setDuration(400).alpha(0f);
        }
    }

    @Override
    public void setInfo(AlbumItem photo) {
        // Only the moderation labels are set here: Accepted hides both, Pending shows the pending
        // text with a blank comment, and Rejected shows the moderator's comment. Any other status
        // leaves the labels as the previous photo set them.
        if (photo.getModerationStatus() == GalleryModerationStatus.Accepted)
        {
            moderationStatusLabel.setVisibility(View.GONE);
            moderationCommentLabel.setVisibility(View.GONE);
        }
        else if (photo.getModerationStatus() == GalleryModerationStatus.Pending)
        {
            moderationStatusLabel.setVisibility(View.VISIBLE);
            moderationStatusLabel.setText(R.string.act_gallery_moderation_pending);
            moderationCommentLabel.setText(" ");
            moderationCommentLabel.setVisibility(View.VISIBLE);
        }
        else if (photo.getModerationStatus() == GalleryModerationStatus.Rejected)
        {
            moderationStatusLabel.setVisibility(View.VISIBLE);
            moderationStatusLabel.setText(R.string.act_gallery_moderation_rejected);
            moderationCommentLabel.setText(photo.getModerationComment());
            moderationCommentLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void askDeleteImage(Action onAccept) {
        // onAccept runs only when the user chooses yes; choosing no does nothing.
        UIUtil.showYesNoDialog(
                this,
                getString(R.string.title_deletion),
                getString(R.string.text_deletion_image),
                onAccept,
                () -> {}
        );
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle("");
        // Not null here, because setSupportActionBar was just called with the toolbar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setData(List<AlbumItem> photos, int initialIndex) {
        // Items are loaded before the index is set, so setCurrentItem has pages to select; the
        // menu is then rebuilt for the initial photo.
        pagerAdapter.setItems(photos);
        viewPager.setCurrentItem(initialIndex);

        invalidateOptionsMenu();
    }

    @Override
    public void onPhotoClick() {
        changeInfoVisibility();
    }

    @Override
    public void showLoadingDialog() {
        // Each call creates a new dialog that the user cannot cancel; hideLoadingDialog dismisses
        // the one stored here.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.message_signing_in));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // The null check and reset make repeated calls do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showDeleteSuccess() {
        Toast.makeText(this, R.string.message_image_has_been_deleted, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDeleteError() {
        UIUtil.showErrorDialog(this, getString(R.string.error_deletion));
    }

}

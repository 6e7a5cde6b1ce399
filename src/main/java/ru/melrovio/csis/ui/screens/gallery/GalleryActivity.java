/*
 * Shows the event gallery as a three-column image grid, filled by GalleryPresenter through
 * setGallery. Authorized users can also add a photo from the device gallery or the camera. That
 * path runs from an options-menu item to a chooser dialog over a fading overlay, then through a
 * camera and storage permission check and the EasyImage picker. It ends in onActivityResult, which
 * hands the picked file path to the presenter. AuthorizationService decides the add item's
 * visibility and the navigation bar badge. The data-state callbacks switch between the progress
 * bar, the no-content message and the failure message, while pull-to-refresh asks the presenter to
 * reload.
 */
package ru.melrovio.csis.ui.screens.gallery;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Size;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.gallery.ImagesAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class GalleryActivity extends BaseDataStateActivity<GalleryPresenter> implements GalleryView, SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = GalleryActivity.class.getName();

    /**
     * These equal the request types passed to EasyImage (0 for camera, 1 for gallery), which is
     * how onImagesPicked recognizes its own results.
     */
    private final int CAMERA_MENU_ITEM = 0;
    private final int GALLERY_MENU_ITEM = 1;
    /**
     * Request code for the permission prompt; onRequestPermissionsResult opens the camera only for
     * this code.
     */
    private final int PERMISSIONS_REQUEST_CAMERA = 1;

    private ImagesAdapter adapter;
    @Inject
    AuthorizationService authService;
    private MenuItem addImageMenuItem;

    @BindView(R.id.act_gallery_grid)
    GridView grid;
    @BindView(R.id.act_gallery__data_state_message_no_content)
    TextView noContentMessage;
    @BindView(R.id.act_gallery__data_state_message_loading_fail)
    TextView messageFail;
    @BindView(R.id.act_gallery__progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.act_gallery__navigation)
    BottomNavigationBar navigationBar;
    @BindView(R.id.act_gallery__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_gallery__refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.act_gallery__overlay)
    FrameLayout overlay;
    /**
     * Loaded once in onCreate and reused by every showOverlay and hideOverlay call.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * Counts empty results in setNoData: it starts at 1, becomes 2 after the first empty result
     * while connected, and is not reset afterwards.
     */
    private int stub = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Views must be bound before setupGrid and the listener setup below touch them.
        ButterKnife.bind(this);
        setupGrid();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        setupToolbar();
        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
        // Badge at position 4 is shown while the user is not authorized and hidden otherwise.
        if (!authService.isUserAuthorized()) {
            navigationBar.showBage(4);
        } else {
            navigationBar.hideBage(4);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume because authorization can change while another screen is in
        // front; only the authorized branch rebuilds the toolbar, which re-reads the title.
        if (!authService.isUserAuthorized()) {
            navigationBar.showBage(4);
        } else {
            setupToolbar();
            navigationBar.hideBage(4);
        }
    }

    void setupGrid() {
        int screenWidth = getResources().getConfiguration().screenWidthDp;
        // Each cell takes a third of the width left after reserving 16dp, with integer division: a
        // 360dp screen gives (360 - 16) / 3 = 114dp square cells.
        int screenSize = (screenWidth - 16) / 3;
        Size size = new Size(screenSize, screenSize);

        adapter = new ImagesAdapter(this, 0, size);
        grid.setAdapter(adapter);
        // The adapter gets the size in dp, while the grid column width is set from it after
        // UIUtil.dpToPx.
        grid.setColumnWidth(UIUtil.dpToPx(size.getWidth(), this));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Each cell view carries its ImagesAdapter.ImageViewHolder as tag, and the holder's
            // item is what the presenter opens.
            ImagesAdapter.ImageViewHolder tag = (ImagesAdapter.ImageViewHolder) view.getTag();
            getPresenter().onImageClick(tag.item);
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // menuItemName must be non-null; a non-empty name is saved under gallery_title_value so
        // later openings with an empty name reuse it, falling back to the act_gallery_title string
        // when nothing was ever saved.
        String term = getPresenter().menuItemName;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (!term.isEmpty()) {
            sp.edit().putString("gallery_title_value", term).apply();
        } else {
            term = sp.getString("gallery_title_value", getString(R.string.act_gallery_title));
        }

        setTitle(term);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EasyImage decides whether this result belongs to its pickers and reports through the
        // callback; picker errors are logged with the picker type and shown as a dialog.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                getPresenter().getLogger().e(TAG, String.format("onImagePickerError (type = %s)", type), e);
                UIUtil.showErrorDialog(GalleryActivity.this, getString(R.string.error_image_opening_failed));
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // type is the request type given to openGallery or openCameraForImage; results of
                // any other type are dropped without a message.
                if (type == GALLERY_MENU_ITEM || type == CAMERA_MENU_ITEM) {
                    // Only the first picked file is used; a null entry or an empty path shows the
                    // same error as a failed hand-off.
                    if (imageFiles.get(0) != null && !imageFiles.get(0).getPath().equals("")) {
                        try {
                            // Any exception from parsing the path or from addImageToGallery ends
                            // in the error dialog instead of leaving the activity.
                            Uri imagePath = Uri.parse(imageFiles.get(0).getPath());
                            getPresenter().addImageToGallery(imagePath);
                        } catch (Exception e) {
                            UIUtil.showErrorDialog(GalleryActivity.this, getString(R.string.error_image_opening_failed));
                        }
                    } else {
                        UIUtil.showErrorDialog(GalleryActivity.this, getString(R.string.error_image_opening_failed));
                    }
                }
            }
        });
    }

    /**
     * The request types 1 here and 0 below must stay equal to GALLERY_MENU_ITEM and
     * CAMERA_MENU_ITEM, or onImagesPicked drops the result.
     */
    private void addImageFromGallery() {
        EasyImage.openGallery(this, 1);
    }

    private void addImageFromCamera() {
        EasyImage.openCameraForImage(this, 0);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gallery_add_image_menu, menu);
        addImageMenuItem = menu.findItem(R.id.gallery_add_image_menu_item);
        // The add item exists only after inflation, so its visibility and listener are set here.
        initMenuItem(addImageMenuItem);
        return super.onCreateOptionsMenu(menu);
    }

    public void initMenuItem(MenuItem menuItem) {
        boolean isLoggedIn = authService.isUserAuthorized();
        if (isLoggedIn) {
            menuItem.setVisible(true);
            // showImageSelectDialog returns true, which marks the menu click as handled.
            menuItem.setOnMenuItemClickListener(item -> showImageSelectDialog());
        } else {
            menuItem.setVisible(false);
        }
    }



    private boolean showImageSelectDialog() {
        // The two dialog buttons stand for the two sources: positive opens the gallery, negative
        // the camera.
        AlertDialog.Builder imageSelectDialog = new AlertDialog.Builder(GalleryActivity.this,  R.style.DarkDialog)
                .setTitle(R.string.act_gallery_add_title)
                .setPositiveButton(R.string.act_gallery_pick_from_gallery_action, (dialog, which) -> {
                    hideOverlay();
                    // A failure to launch the gallery shows the gallery-missing message rather
                    // than the generic opening error.
                    try {
                        addImageFromGallery();
                    } catch (Exception e) {
                        UIUtil.showErrorDialog(GalleryActivity.this, getString(R.string.act_gallery_add_image_gallery_missing));
                    }
                })
                .setNegativeButton(R.string.act_gallery_pick_from_camera_action, (dialog, which) -> {
                    hideOverlay();
                    String[] permissions = {"", ""};
                    // counter tracks how many permissions are missing so the second one lands in
                    // the next slot: with CAMERA and WRITE_EXTERNAL_STORAGE both denied, the
                    // request is CAMERA then WRITE_EXTERNAL_STORAGE.
                    int counter = 0;
                    // When a permission is missing the request is sent and the camera opens later
                    // from onRequestPermissionsResult; the camera opens directly only when both
                    // permissions are already granted.
                    if (ContextCompat.checkSelfPermission(GalleryActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        counter++;
                        permissions[0] = Manifest.permission.CAMERA;
                        if (ContextCompat.checkSelfPermission(GalleryActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            counter++;
                            permissions[counter - 1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        }
                        ActivityCompat.requestPermissions(GalleryActivity.this,
                                permissions,
                                PERMISSIONS_REQUEST_CAMERA);
                    } else if (ContextCompat.checkSelfPermission(GalleryActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        counter++;
                        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        if (ContextCompat.checkSelfPermission(GalleryActivity.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            counter++;
                            permissions[counter - 1] = Manifest.permission.CAMERA;
                        }
                        ActivityCompat.requestPermissions(GalleryActivity.this,
                                permissions,
                                PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        addImageFromCamera();
                    }
                })
                .setCancelable(true);
        AlertDialog dialog = imageSelectDialog.create();
        dialog.setOnCancelListener(dialog1 -> hideOverlay());
        // The overlay is shown before the dialog and the dialog's own dim is set to zero, so the
        // overlay alone shades the screen; each exit path, either button or cancel, hides it
        // again.
        showOverlay();
        dialog.getWindow().setDimAmount(0);
        dialog.show();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first grant result is checked: if it is granted and the code is
        // PERMISSIONS_REQUEST_CAMERA, the camera opens, while an empty or denied result shows the
        // error dialog.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
            if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
                addImageFromCamera();
            }
        } else {
            UIUtil.showErrorDialog(GalleryActivity.this, getString(R.string.error_image_opening_failed));
        }
    }


    @Override
    protected int dataStatePlaceholderId() {
        return R.id.act_gallery__data_state_placeholder;
    }

    @Override
    protected int getNoDataMessage() {
        return R.string.text_gallery_no_data;
    }

    @Override
    protected boolean allowAlbumOrientation() {
        return true;
    }

    @Override
    public void setGallery(List<GalleryImageGeneralItem> galleryItems) {
        adapter.setItems(galleryItems);
    }

    @Override
    public void onRefresh() {
        // The indicator is switched off after a fixed 500 ms, whatever the state of the reload
        // started by updateData.
        swipeRefreshLayout.setRefreshing(true);
        getPresenter().updateData();
        swipeRefreshLayout.postDelayed(() -> {
            swipeRefreshLayout.setRefreshing(false);
        }, 500L);
    }


    private void showOverlay() {
        overlay.setVisibility(View.VISIBLE);
        overlay.startAnimation(fadeInAnimation);
    }

    private void hideOverlay() {
        overlay.startAnimation(fadeOutAnimation);
        overlay.setVisibility(View.GONE);
    }

    /**
     * Each data-state override calls the base class first, then leaves at most one of the progress
     * bar, the no-content message and the failure message visible.
     */
    @Override
    public void setLoading() {
        super.setLoading();
        noContentMessage.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setError(int code) {
        super.setError(code);
        noContentMessage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        messageFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNoData() {
        super.setNoData();
        progressBar.setVisibility(View.GONE);
        // hasConnection separates an empty result from a failure: with no connection, missing data
        // is shown as a loading failure.
        if (hasConnection()) {
            // the first empty result keeps the progress bar, later ones show the no-content message
            if (stub == 1) {
                stub++;
                progressBar.setVisibility(View.VISIBLE);
            } else noContentMessage.setVisibility(View.VISIBLE);
        } else {
            messageFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideDataState() {
        super.hideDataState();
        noContentMessage.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}

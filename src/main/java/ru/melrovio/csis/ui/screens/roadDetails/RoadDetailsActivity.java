/*
 * Shows one location from the presenter's RoadItem: a map image that opens full screen when
 * tapped, plus name, address and description, with a progress bar and a failure message for
 * loading states. onCreate binds the views, sets the toolbar title from the presenter's menu item
 * name or the last one saved, and connects the image tap and the bottom bar to the presenter. The
 * bottom bar's badge at position 4 is shown while the user is signed out and refreshed on every
 * resume.
 */
package ru.melrovio.csis.ui.screens.roadDetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseActivity;
import ru.melrovio.sharedlibrary.Constant;
import ru.melrovio.sharedlibrary.model.road.RoadItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.UIUtil;

/**
 * One location: its map image (a tap opens it full screen), name, address and description.
 */
public class RoadDetailsActivity extends BaseActivity<RoadDetailsPresenter> implements RoadDetailsView {
    @BindView(R.id.act_road_det__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_road_det__image)
    ImageView image;
    @BindView(R.id.act_road_det__name)
    TextView name;
    @BindView(R.id.act_road_det__address)
    TextView address;
    @BindView(R.id.act_road_det__description)
    TextView description;
    @BindView(R.id.act_road_det__progress)
    ProgressBar progressBar;
    @BindView(R.id.act_road_det__message_fail)
    TextView messageFail;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;

    /**
     * Filled by RoadDetailsActivity_MembersInjector before onCreate uses it.
     */
    @Inject
    ImageLoader imageLoader;
    @Inject
    AuthorizationService authService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_details);
        // Views must be bound before setupToolbar and the listeners below touch them.
        ButterKnife.bind(this);

        setupToolbar();
        // The tap is forwarded without data; the presenter already holds the item.
        image.setOnClickListener(v -> getPresenter().onImageTap());
        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
        refreshBageState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may have signed in or out on another screen.
        refreshBageState();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The menu item's name, kept for a later start without it (the main screen's shortcut to
        // a single location passes none).
        String title = getPresenter().menuItemName;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A non-empty name is saved and shown; an empty one falls back to the saved name, or to
        // act_road_title when none was ever saved. Example: opening from a menu item named
        // "Places" stores "Places", and a later start with "" also shows "Places".
        if (!title.isEmpty())
            preferences.edit().putString(Constant.ROAD_DETAILS_TITLE_VALUE, title).apply();
        else
            title = preferences.getString(Constant.ROAD_DETAILS_TITLE_VALUE, getString(R.string.act_road_title));
        setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setItem(RoadItem item) {
        name.setText(item.getName());
        // Address and description go through getFixedText, and visibleOrGone then decides whether
        // each row stays shown for the text it now holds.
        address.setText(UIUtil.getFixedText(item.getAddress()));
        UIUtil.visibleOrGone(address);
        description.setText(UIUtil.getFixedText(item.getDescription()));
        UIUtil.visibleOrGone(description);
        // Without an image id the image view is removed from the layout, so the name moves up;
        // with one, a placeholder background shows until the full image loads.
        if (item.getImageId() != null) {
            image.setVisibility(View.VISIBLE);
            imageLoader.loadFullImage(item.getImageId(), image, R.drawable.image_placeholder_background);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoad() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoad() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessageFail(String message) {
        messageFail.setText(message);
        messageFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageFail() {
        messageFail.setVisibility(View.GONE);
    }

    /**
     * Position 4 of the bottom bar gets its badge only while no user is signed in.
     */
    private void refreshBageState() {
        if (!authService.isUserAuthorized())
            navigationBar.showBage(4);
        else
            navigationBar.hideBage(4);
    }
}

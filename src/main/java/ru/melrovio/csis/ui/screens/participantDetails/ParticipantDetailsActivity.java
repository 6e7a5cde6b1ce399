/*
 * Shows one event participant: name, position, company, an optional avatar, an attribute list, a
 * horizontal list of statements, like and dislike counters, and a favorite toggle in the toolbar
 * menu. The presenter pushes data through setInfo, which stores the ParticipantGeneral in info and
 * calls generateLayout to pick the photo or no-photo card. After that, each likes method chooses
 * which set of views to update by checking whether likesRoot is GONE. Like taps change info's like
 * state and totals locally first, then tell the presenter. Menu and favorite-icon setup can run
 * before the menu exists, so both retry on favoritesHandler until onDestroy cancels them.
 */
package ru.melrovio.csis.ui.screens.participantDetails;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.attributes.AttributesAdapter;
import ru.melrovio.csis.ui.adapters.main.NearestActivitiesAdapter;
import ru.melrovio.csis.ui.adapters.participant.ParticipantList;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

/**
 * Раздел Участники - детальная информация об участнике
 */

public class ParticipantDetailsActivity extends BaseDataStateActivity<ParticipantDetailsPresenter> implements ParticipantDetailsView {

    //*************************************************************************
    //** General fields
    //*************************************************************************

    //ui views
    @BindView(R.id.send_message_button)
    ConstraintLayout layoutBtnSend;
    @BindView(R.id.card_likes)
    RelativeLayout likesRoot;
    @BindView(R.id.card_likes_no_photo)
    RelativeLayout likesRootNoPhoto;
    @BindView(R.id.titleRoot)
    RelativeLayout titleRoot;
    @BindView(R.id.act_participant_card_avatar)
    ImageView avatar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.statements_section)
    ConstraintLayout statementsSection;
    @BindView(R.id.navbar)
    BottomNavigationBar navigationBar;

    //attributes section
    @BindView(R.id.card_title)
    TextView titleTxt;
    @BindView(R.id.card_subtitle)
    TextView subtitleTxt;
    @BindView(R.id.card_position)
    TextView positionTxt;
    @BindView(R.id.card_company)
    TextView companyTxt;
    @BindView(R.id.card_likes_card_like_count)
    TextView likeCount;
    @BindView(R.id.card_likes_card_thumb_up)
    ImageView thumbUp;
    @BindView(R.id.card_likes_card_like_count_dislike_count)
    TextView dislikeCount;
    @BindView(R.id.card_likes_card_thumb_down)
    ImageView thumbDown;

    @BindView(R.id.card_likes_like_count_no_photo)
    TextView likeCountNoPhoto;
    @BindView(R.id.card_likes_dislike_count_no_photo)
    TextView dislikeCountNoPhoto;
    @BindView(R.id.thumb_up_no_photo)
    ImageView thumbUpNoPhoto;
    @BindView(R.id.thumb_down_no_photo)
    ImageView thumbDownNoPhoto;
    @BindView(R.id.card_title_subtitle_no_photo)
    TextView nameNoPhoto;
    @BindView(R.id.card_title_title_no_photo)
    TextView surnameNoPhoto;
    @BindView(R.id.card_position_part_full_card_no_photo)
    TextView positionNoPhoto;
    @BindView(R.id.card_company_part_full_card_no_photo)
    TextView organizationNoPhoto;
    @BindView(R.id.statements_list)
    RecyclerView attributesList;
    private AttributesAdapter attributesAdapter;
    //statements section
    @BindView(R.id.part_full_card_statements_title)
    TextView statementsHeader;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.statements_list_statements)
    RecyclerView statementsList;
    @BindView(R.id.button_send_message_to_chat)
    Button buttonSendMessage;
    
    //utility fields
    private NearestActivitiesAdapter statementsAdapter;
    /**
     * Time of the last accepted send-message tap, from SystemClock.elapsedRealtime; it starts at
     * 0, so the first tap passes the one-second check.
     */
    private long mLastClickTime;
    /**
     * Set in onPrepareOptionsMenu and null until the menu is first prepared, which is why
     * setIsFavorite reposts itself while it is null.
     */
    private MenuItem favoriteMenuItem;

    //*************************************************************************
    //** Private and auxiliary fields
    //*************************************************************************
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Bound to the main looper so the delayed favorite retries touch views on the UI thread; all
     * its pending callbacks are dropped in onDestroy.
     */
    private final Handler favoritesHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards the one-time scroll reset in onCreate, so a layout callback already dispatched after
     * removal does not scroll again.
     */
    private boolean firstScrollReseted = false;
    /**
     * Participant guid used as the key for favorite calls; setInfo overwrites it only with a
     * non-null guid, so an earlier value survives a later null.
     */
    private String guid;

    @Inject
    PreferenceDB preferenceDB;

    @Inject
    AuthorizationService authService;
    /**
     * Starts as an empty ParticipantGeneral and is replaced wholesale by setInfo; the like and
     * favorite methods read and change this object directly.
     */
    private ParticipantGeneral info = new ParticipantGeneral();
    /**
     * Flips on each favorite tap and supplies the value recorded in
     * ParticipantList.ADD_FAVORITES_NEW_PARTICIPANT; it is reset to false in onDestroy.
     */
    private boolean favoritesTaping = false;
    //*************************************************************************
    //** Methods
    //*************************************************************************

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant_details);
        // Binding must come before setupToolbar and the adapter setup, since both use @BindView
        // fields, which are null until bound.
        ButterKnife.bind(this);
        setupToolbar();


        attributesAdapter = new AttributesAdapter(attributesList);
        attributesList.setAdapter(attributesAdapter);
        // Attribute taps from the adapter's stream go to the presenter; the subscription is held
        // in compositeDisposable.
        compositeDisposable.add(attributesAdapter.onItemTap.subscribe(attribute -> {
            getPresenter().onAttributeTap(attribute);
        }));

        statementsAdapter = new NearestActivitiesAdapter(statementsList);
        // Statements are laid out in a single horizontal row.
        statementsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        compositeDisposable.add(statementsAdapter.onItemTap.subscribe(activity -> {
            getPresenter().onStatementTap(activity);
        }));
        statementsList.setAdapter(statementsAdapter);
        // Reset the scroll position to the top once, after the first layout pass
        scroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!firstScrollReseted){
                    firstScrollReseted = true;
                    // Removing the listener keeps later layout passes from reaching it;
                    // smoothScrollTo(0,0) then returns the ScrollView to its top once content has
                    // been laid out.
                    scroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scroll.smoothScrollTo(0,0);
                }
            }
        });
        // Badge index 4 on the bottom bar is shown for a signed-out user and hidden otherwise.
        if (!authService.isUserAuthorized())
            navigationBar.showBage(4);
        else navigationBar.hideBage(4);
        // The presenter supplies both the current screen and the listener that handles bottom bar
        // taps.
        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.act_part_det_title));
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the bound toolbar's action bar here, because
        // setSupportActionBar was just called with it.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepare calls from adding the favorite item more than
        // once; the item starts hidden until initFavorites decides to show it.
        menu.clear();
        getMenuInflater().inflate(R.menu.favorite_menu, menu);
        favoriteMenuItem = menu.findItem(R.id.item_favorite);
        favoriteMenuItem.setVisible(false);
        initFavorites(favoriteMenuItem, authService.getEventId());
        return true;
    }

    /**
     * For a signed-in user, this shows the item, draws it from the presenter's isFavorite flag and
     * installs the tap handler; for a signed-out user the item stays hidden.
     */
    public void initFavorites(MenuItem menuItem, long eventId) {
        if (menuItem != null) {
            if (authService.isUserAuthorized()) {
                menuItem.setVisible(true);
                setIsFavorite(getPresenter().isFavorite);
                menuItem.setOnMenuItemClickListener(menuItem1 -> {
                    // Records the new favorite choice for this guid in the shared ParticipantList
                    // map, alternating true, false, true on successive taps starting from false.
                    ParticipantList.ADD_FAVORITES_NEW_PARTICIPANT.put(guid ,!favoritesTaping);
                    favoritesTaping = !favoritesTaping;
                    // The presenter gets the state from before the tap, then the icon and info
                    // flip to the opposite; for example, a favorite participant sends true and
                    // ends up shown as not favorite.
                    getPresenter().onFavoriteMenuTap(eventId, guid, info.isFavorite());
                    setIsFavorite(!info.isFavorite());
                    return true;
                });
            } else menuItem.setVisible(false);
        } else {
            // This retry repeats while favoriteMenuItem stays null, until the screen is destroyed.
            favoritesHandler.postDelayed(() -> initFavorites(favoriteMenuItem, eventId), 400);
        }
    }

    @Override
    public void setIsFavorite(boolean isFavorite) {
        if (favoriteMenuItem != null) {
            favoriteMenuItem.setVisible(true);
            favoriteMenuItem.setIcon(Component.getIconFavorite(isFavorite));
            info.setFavorite(isFavorite);
        } else {
            favoritesHandler.postDelayed(() -> setIsFavorite(isFavorite), 400);
        }
    }


    /**
     * Fills whichever likes block is visible, so it must run after generateLayout has set
     * likesRoot's visibility; generateLayout calls it last for that reason.
     */
    public void initLikes(long eventId, String participantGuid) {

        if (likesRoot.getVisibility() == View.GONE) {
            // These counts come from the participant record, but the final refreshLikesCount call
            // rewrites both labels from the mLikesGeneral totals.
            likeCountNoPhoto.setText(String.valueOf(info.getParticipant().getLikeCount()));
            dislikeCountNoPhoto.setText(String.valueOf(info.getParticipant().getDislikeCount()));
        if (authService.isUserAuthorized()) {
            // isLiked has three states: null means no vote, true a like and false a dislike, and
            // each maps to a different highlight.
            if (info.getmLikesGeneral().getIsLiked() == null) {
                clearLikesHighlight();
            }
            else {
                if (info.getmLikesGeneral().getIsLiked())
                    setIsLiked();
                else if (!info.getmLikesGeneral().getIsLiked())
                    setIsDisliked();
            }
            thumbUpNoPhoto.setOnClickListener(view -> addLike(eventId, participantGuid));
            thumbDownNoPhoto.setOnClickListener(view -> addDislike(eventId, participantGuid));
        } else {
            // Signed-out users get no highlight; clearLikesHighlight also resets isLiked to null
            // in info.
            clearLikesHighlight();
            thumbUpNoPhoto.setClickable(false);
            thumbDownNoPhoto.setClickable(false);
        }
        } else {
            likeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalLikes()));
            dislikeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalDislikes()));
            if (authService.isUserAuthorized()) {
                if (info.getmLikesGeneral().getIsLiked() == null) {
                    clearLikesHighlight();
                }
                else {
                    if (info.getmLikesGeneral().getIsLiked())
                        setIsLiked();
                    else if (!info.getmLikesGeneral().getIsLiked())
                        setIsDisliked();
                }
                thumbUp.setOnClickListener(view -> addLike(eventId, participantGuid));
                thumbDown.setOnClickListener(view -> addDislike(eventId, participantGuid));
            } else {
                clearLikesHighlight();
                // On the photo card, a signed-out user's tap goes to the authorization check
                // instead of recording a vote.
                thumbUp.setOnClickListener(view -> checkAuthorizationAndPromptIfNeeded());
                thumbDown.setOnClickListener(view -> checkAuthorizationAndPromptIfNeeded());
            }
        }
    // Runs for every branch, rewriting the visible counters from mLikesGeneral and making that
    // block's thumbs clickable.
    refreshLikesCount();
    }

    /**
     * Toggles a like, updating info before the presenter call. No vote becomes a like, with likes
     * +1. An existing like is withdrawn through removeLikes, with likes -1. A dislike turns into a
     * like, so 5 likes and 3 dislikes become 6 and 2.
     */
    public void addLike(long eventId, String participantGuid) {
        if (info.getmLikesGeneral().getIsLiked() == null) {
            info.getmLikesGeneral().setIsLiked(true);
            info.getmLikesGeneral().setTotalLikes(info.getmLikesGeneral().getTotalLikes() + 1);
            setIsLiked();
            getPresenter().addLike(eventId, participantGuid);
        } else if (info.getmLikesGeneral().getIsLiked()) {
            info.getmLikesGeneral().setIsLiked(null);
            info.getmLikesGeneral().setTotalLikes(info.getmLikesGeneral().getTotalLikes() - 1);
            clearLikesHighlight();
            getPresenter().removeLikes(eventId, participantGuid);
        } else if (!info.getmLikesGeneral().getIsLiked()) {
            info.getmLikesGeneral().setIsLiked(true);
            info.getmLikesGeneral().setTotalLikes(info.getmLikesGeneral().getTotalLikes() + 1);
            info.getmLikesGeneral().setTotalDislikes(info.getmLikesGeneral().getTotalDislikes() - 1);
            setIsLiked();
            getPresenter().addLike(eventId, participantGuid);
        }
        refreshLikesCount();
    }

    /**
     * Mirror of addLike. No vote becomes a dislike, with dislikes +1. A like switches to a
     * dislike, so 6 likes and 2 dislikes become 5 and 3. A repeated dislike is withdrawn through
     * removeLikes, with dislikes -1.
     */
    public void addDislike(long eventId, String participantGuid) {
        if (info.getmLikesGeneral().getIsLiked() == null) {
            info.getmLikesGeneral().setIsLiked(false);
            info.getmLikesGeneral().setTotalDislikes(info.getmLikesGeneral().getTotalDislikes() + 1);
            setIsDisliked();
            getPresenter().addDislike(eventId, participantGuid);
        } else if (info.getmLikesGeneral().getIsLiked()) {
            info.getmLikesGeneral().setIsLiked(false);
            info.getmLikesGeneral().setTotalLikes(info.getmLikesGeneral().getTotalLikes() - 1);
            info.getmLikesGeneral().setTotalDislikes(info.getmLikesGeneral().getTotalDislikes() + 1);
            setIsDisliked();
            getPresenter().addDislike(eventId, participantGuid);
        } else if (!info.getmLikesGeneral().getIsLiked()) {
            info.getmLikesGeneral().setIsLiked(null);
            info.getmLikesGeneral().setTotalDislikes(info.getmLikesGeneral().getTotalDislikes() - 1);
            clearLikesHighlight();
            getPresenter().removeLikes(eventId, participantGuid);
        }
        refreshLikesCount();
    }

    /**
     * Writes the mLikesGeneral totals into the visible block and re-enables its thumb views.
     */
    public void refreshLikesCount() {
        if (likesRoot.getVisibility() == View.GONE) {
            thumbDownNoPhoto.setClickable(true);
            thumbUpNoPhoto.setClickable(true);
            likeCountNoPhoto.setText(String.valueOf(info.getmLikesGeneral().getTotalLikes()));
            dislikeCountNoPhoto.setText(String.valueOf(info.getmLikesGeneral().getTotalDislikes()));
        } else {
            thumbDown.setClickable(true);
            thumbUp.setClickable(true);
            likeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalLikes()));
            dislikeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalDislikes()));
        }

    }


    @Override
    public void clearLikesHighlight() {
        info.getmLikesGeneral().setIsLiked(null);
        if (likesRoot.getVisibility() == View.GONE){
            thumbDownNoPhoto.setAlpha(.4F);
            thumbUpNoPhoto.setAlpha(.4F);
            likeCountNoPhoto.setText(String.valueOf(info.getmLikesGeneral().getTotalLikes()));
            dislikeCountNoPhoto.setText(String.valueOf(info.getmLikesGeneral().getTotalDislikes()));
        } else {thumbDown.setAlpha(.4F);
        thumbUp.setAlpha(.4F);
        likeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalLikes()));
        dislikeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalDislikes()));
        }
    }

    @Override
    public void setIsLiked() {
        // Clearing first dims the dislike thumb and nulls the state; the state is then set to
        // true, and only the like thumb is drawn at full opacity.
        clearLikesHighlight();
        info.getmLikesGeneral().setIsLiked(true);
        if (likesRoot.getVisibility() == View.GONE){
            thumbUpNoPhoto.setAlpha(1F);
            likeCountNoPhoto.setText(String.valueOf(info.getmLikesGeneral().getTotalLikes()));
            dislikeCountNoPhoto.setText(String.valueOf(info.getmLikesGeneral().getTotalDislikes()));
        } else {
            thumbUp.setAlpha(1F);
            likeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalLikes()));
            dislikeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalDislikes()));
        }
    }

    @Override
    public void setIsDisliked() {
        // Same order as setIsLiked: clear, then mark as disliked and light only the dislike thumb.
        clearLikesHighlight();
        info.getmLikesGeneral().setIsLiked(false);
        if (likesRoot.getVisibility() == View.GONE){
            thumbDownNoPhoto.setAlpha(1F);
            likeCountNoPhoto.setText(String.valueOf(info.getmLikesGeneral().getTotalLikes()));
            dislikeCountNoPhoto.setText(String.valueOf(info.getmLikesGeneral().getTotalDislikes()));
        }
        else {
            thumbDown.setAlpha(1F);
            likeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalLikes()));
            dislikeCount.setText(String.valueOf(info.getmLikesGeneral().getTotalDislikes()));
        }
    }

    /**
     * Setting all data to view
     *
     * @param generalParticipantInfo - general participant info
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setInfo(ParticipantGeneral generalParticipantInfo, Event event) {
        // info must be replaced before generateLayout runs, because that method reads the
        // participant guid and like state from info.
        info = generalParticipantInfo;
        if (generalParticipantInfo.getParticipant().getGuid() != null)
            guid = generalParticipantInfo.getParticipant().getGuid();

        // Uses the event's own title for the statements header when it has one, otherwise the
        // default string.
        statementsHeader.setText(UIUtil.isNullOrEmpty(event.getStatementListTitle()) ? getString(R.string.act_part_det_statements_title) : event.getStatementListTitle());

        // The send-message button appears only for a signed-in user viewing another participant
        // who has a user id; it is hidden for signed-out users and on the user's own card.
        if (!authService.isUserAuthorized()) layoutBtnSend.setVisibility(View.GONE);
        else if (!authService.getCurrentUser().getGuid().equals(generalParticipantInfo.getParticipant().getUserId())
                && generalParticipantInfo.getParticipant().getUserId()!= null)
                layoutBtnSend.setVisibility(View.VISIBLE);
        else
            layoutBtnSend.setVisibility(View.GONE);

        // An image id of null, 0 or -1 means no photo, so the no-photo card is used.
        if (generalParticipantInfo.getParticipant().getImageId() != null
                && generalParticipantInfo.getParticipant().getImageId() != 0
                && generalParticipantInfo.getParticipant().getImageId() != -1
                ) {
            generateLayout(View.VISIBLE);
            // Clipping to the outline makes the loaded image follow the avatar view's outline
            // shape.
            avatar.setClipToOutline(true);
            getImageLoader().loadThumbImageParticipant(generalParticipantInfo.getParticipant().getImageId(), avatar, R.drawable.flag_transparent);
            titleTxt.setText(UIUtil.getFixedText(generalParticipantInfo.getParticipant().getName()));
            subtitleTxt.setText(UIUtil.getFixedText(generalParticipantInfo.getParticipant().getFullName()));
            positionTxt.setText(UIUtil.getFixedText(generalParticipantInfo.getParticipant().getPosition()));
            UIUtil.visibleOrGone(positionTxt);
            companyTxt.setText(generalParticipantInfo.getParticipant().getCompanyName());
            UIUtil.visibleOrGone(companyTxt);
        } else {
            generateLayout(View.GONE);
            surnameNoPhoto.setText(UIUtil.getFixedText(generalParticipantInfo.getParticipant().getName()));
            nameNoPhoto.setText(UIUtil.getFixedText(generalParticipantInfo.getParticipant().getFullName()));
            positionNoPhoto.setText(UIUtil.getFixedText(generalParticipantInfo.getParticipant().getPosition()));
            UIUtil.visibleOrGone(positionNoPhoto);
            organizationNoPhoto.setText(generalParticipantInfo.getParticipant().getCompanyName());
            UIUtil.visibleOrGone(positionTxt);
            UIUtil.visibleOrGone(companyTxt);
        }
        // Lists with no items are hidden rather than shown empty; the same rule is applied to
        // statements below.
        if (generalParticipantInfo.getParticipant().getAttribute() != null && generalParticipantInfo.getParticipant().getAttribute().size() != 0) {
            attributesList.setVisibility(View.VISIBLE);
            attributesAdapter.setData(generalParticipantInfo.getParticipant().getAttribute());
        }
        else {
            attributesList.setVisibility(View.GONE);
        }

        if (generalParticipantInfo.getParticipant().getStatements() != null && generalParticipantInfo.getParticipant().getStatements().size() != 0) {
            statementsList.setVisibility(View.VISIBLE);
            statementsAdapter.setData(generalParticipantInfo.getParticipant().getStatements());
        }
        else {
            statementsList.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the photo views for VISIBLE and the listed no-photo views for GONE, setting each
     * no-photo view opposite to its photo counterpart, then initialises likes for the chosen set.
     */
    private void generateLayout(int visibility) {
        likesRoot.setVisibility(visibility);
        titleRoot.setVisibility(visibility);
        positionTxt.setVisibility(visibility);
        companyTxt.setVisibility(visibility);
        avatar.setVisibility(visibility);
        likesRootNoPhoto.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        nameNoPhoto.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        surnameNoPhoto.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        positionNoPhoto.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        // initLikes must come after the visibility changes, because it picks its views by checking
        // likesRoot.
        initLikes(authService.getEventId(), info.getParticipant().getGuid());
    }

    @Override
    public void setStatementsVisibility(int visibility) {
        statementsSection.setVisibility(visibility);
    }

    @OnClick(R.id.send_message_button) void onSendMessageToChatClick() {
        // Taps within 1000 ms of the last accepted tap are ignored; with an accepted tap at 5000
        // ms, one at 5800 ms is dropped and one at 6000 ms goes through.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Opens the chat dialog screen with the participant's user data through the presenter's
        // navigation service.
        getPresenter().getNavigationService().navigateToChatDialog(NavigationScreen.ChatDialog, info.getParticipant().getUserDto());
    }

    @OnClick(R.id.act_participant_card_avatar ) void onAvatarClick() {
        // The presenter receives the raw image id and decides how to show the image.
        getPresenter().onAvatarClick(info.getParticipant().getImageId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().stub = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on resume so the badge follows a sign-in or sign-out made on another screen.
        if (!authService.isUserAuthorized())
            navigationBar.showBage(4);
        else navigationBar.hideBage(4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending favorite retries, which otherwise keep reposting while the menu item
        // is null, so they cannot touch the destroyed activity.
        favoritesHandler.removeCallbacksAndMessages(null);
        favoritesTaping = false;
    }
}

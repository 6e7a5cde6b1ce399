/*
 * Shows one news item: a markdown body, an optional image, date and time, like and dislike
 * counters, a favorite toggle in the menu, a comment list and a blurred comment box. The presenter
 * pushes data in through the NewsDetailsView callbacks (setNews, setComments, setIsFavorite,
 * removeComment, restoreComment), and user taps go back to the presenter. Like state lives in the
 * news object's likes model; it is changed locally and redrawn before the matching presenter call.
 * The menu item and the news arrive in either order, so favorite setup retries every 400 ms on a
 * main-thread handler until both exist, and onDestroy drops any pending retries.
 */
package ru.melrovio.csis.ui.screens.newsDetails;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.melrovio.csis.R;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.adapters.AlertAuthorization;
import ru.melrovio.csis.ui.adapters.comments.CommentAdapter;
import ru.melrovio.csis.ui.controls.comment.CommentLayout;
import ru.melrovio.csis.ui.controls.comment.SendClicked;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

public class NewsDetailsActivity extends BaseDataStateActivity<NewsDetailsPresenter>
        implements NewsDetailsView, SwipeRefreshLayout.OnRefreshListener, SendClicked, AlertAuthorization {

    /**
     * Null until the presenter calls setNews; the image click listener and initFavorites check for
     * that before using it.
     */
    private NewsItemGeneral news;
    private MenuItem favoriteMenuItem;
    /**
     * Holds the subscription to the adapter's remove-tap stream; cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CommentAdapter newsCommentsAdapter;
    /**
     * Written and read only by the presenter through setCommentLoadedStatus and
     * getCommentLoadedStatus; the activity itself does not act on it.
     */
    private Boolean commentsAlreadyLoaded = false;
    /**
     * Runs the delayed favorite retries on the main thread; onDestroy removes everything queued on
     * it.
     */
    private final Handler favoritesHandler = new Handler(Looper.getMainLooper());

    @Inject
    ImageLoader imageLoader;
    @Inject
    AppServices appServices;
    @Inject
    AuthorizationService authService;
    @Inject
    Favorites favorites;
    @Inject
    Likes likes;
    @Inject
    MarkdownImageProcessor markdownImageProcessor;
    @Inject
    MarkdownV3Config markdownConfig;
    @Inject
    Logger logger;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.active_news__text_body)
    TextView text;
    @BindView(R.id.activity_news_details__thumbsup)
    ImageButton thumbsup_likes_image_button;
    @BindView(R.id.activity_news_details__thumbsdown)
    ImageButton thumbsdown_likes_image_button;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.likes_root)
    RelativeLayout likesRoot;
    @BindView(R.id.activity_news_details__thumbsup_count)
    TextView thumbsup_likes_count;
    @BindView(R.id.activity_news_details__thumbsdown_count)
    TextView thumbsdown_likes_count;
    @BindView(R.id.active_news__top_panel_thumnail)
    ImageView image;
    @BindView(R.id.active_news__top_panel_date)
    TextView date;
    @BindView(R.id.active_news__top_panel_time)
    TextView time;
    @BindView(R.id.activity_news_details__comment_layout)
    CommentLayout commentLayout;
    @BindView(R.id.comments_root)
    RelativeLayout commentsRoot;
    @BindView(R.id.activity_news_details__comments)
    RecyclerView commentsRecycler;
    @BindView(R.id.act_news_det__swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_news_details__progress_comments)
    ProgressBar commentsLoadingIndicator;
    @BindView(R.id.activity_news_details__comments_padding)
    View commentsPadding;
    @BindView(R.id.scroll_container)
    ScrollView scrollContainer;
    private List<CommentItem> comments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before anything below, because setupToolbar, generateActivity
        // and the listeners all use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        ButterKnife.bind(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        setupToolbar();
        generateActivity();
        // Opens the viewer only once news has loaded and actually has image IDs; before that, taps
        // on the image do nothing.
        image.setOnClickListener(v -> {
            if (news != null && news.getNewsItem().getImageIds() != null) {
                getPresenter().openImageViewer(news.getNewsItem().getImageIds(), null, null, null);
            }
        });
        View root = getWindow().getDecorView().getRootView();
        // Runs on every layout pass so the spacer under the comments always matches the height of
        // the floating comment box and the last comment stays reachable. It asks for a new layout
        // only when the height changed, or every pass would ask for the next one.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (commentsPadding.getLayoutParams().height != commentLayout.getHeight()) {
                commentsPadding.getLayoutParams().height = commentLayout.getHeight();
                commentsPadding.requestLayout();
            }
        });
    }

    /**
     * Makes the likes and comments sections visible, sets up the comment box, and attaches the
     * comment adapter with its swipe and transparent colors. Removal taps from the adapter go to
     * the presenter, which later answers with removeComment or restoreComment.
     */
    private void generateActivity() {
        likesRoot.setVisibility(View.VISIBLE);
        commentsRoot.setVisibility(View.VISIBLE);
        createCommentLayout();
        commentsRoot.setVisibility(View.VISIBLE);
        newsCommentsAdapter = new CommentAdapter(commentsRecycler, imageLoader, appServices, this.getResources().getColor(R.color.colorSwipedItem),
                this.getResources().getColor(R.color.colorTransparent), this);
        commentsRecycler.setAdapter(newsCommentsAdapter);

        compositeDisposable.add(newsCommentsAdapter.onRemoveTap
                .subscribe(item -> getPresenter().onRemoveCommentTap(item)));
    }

    /**
     * The edit field takes focus only for signed-in users. For others, the touch listener catches
     * ACTION_UP and shows the auth dialog, whose confirm action opens the auth screen. It returns
     * true so the touch is consumed and the field does not take focus; any other touch returns
     * false and is handled normally.
     */
    private void createCommentLayout() {
        commentLayout.configurationLayout(this);
        setBlurToCommentLayout(1f, rootView);
        commentLayout.setVisibility(View.VISIBLE);
        commentsPadding.setVisibility(View.VISIBLE);
        if (!authService.isUserAuthorized())
            commentLayout.setEditFocusable(false);
        else
            commentLayout.setEditFocusable(true);

        commentLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && !authService.isUserAuthorized()) {
                UIUtil.showNeedAuthDialog(v.getContext().getString(R.string.auth_required_title),
                        v.getContext().getString(R.string.auth_required_message),
                        v.getContext(), () -> getPresenter().getNavigationService().showAuthScreen());
                commentLayout.setEditFocusable(false);
                return true;
            }
            return false;
        });
    }

    /**
     * Blurs the content of the given root behind the comment box with RenderScript at the given
     * radius; called with radius 1 from createCommentLayout and again on every onResume.
     */
    public void setBlurToCommentLayout(float radius, ViewGroup root) {
        commentLayout.setupWith(root)
                .setBlurAlgorithm(new RenderScriptBlur(commentLayout.getContext()))
                .setBlurRadius(radius);
    }

    /**
     * Re-reads the authorization state each time the screen returns to the foreground, so the
     * comment field's focusability follows a login made elsewhere; visibility and blur are
     * reapplied as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        commentLayout.setVisibility(View.VISIBLE);
        commentsPadding.setVisibility(View.VISIBLE);
        if (!authService.isUserAuthorized())
            commentLayout.setEditFocusable(false);
        else
            commentLayout.setEditFocusable(true);
        setBlurToCommentLayout(1f, rootView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        compositeDisposable.clear();
        // Passing null removes every pending callback, including the 400 ms retries posted by
        // initFavorites and setIsFavorite.
        favoritesHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int dataStatePlaceholderId() {
        // Tells the base data-state activity which view to use as its loading and error
        // placeholder.
        return R.id.act_news_det__data_state_placeholder;
    }


    // Init

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.act_news_title));
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_action_close_accent);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setNews(final NewsItemGeneral news) {
        this.news = news;
        if (news.getNewsItem().getText() != null) {
            List<CommentItem> comments = this.comments;
            setTitle(news.getNewsItem().getTitle());
            markdownConfig.setMarkdown(text, news.getNewsItem().getText());
            markdownImageProcessor.process(text);
            if (news.getNewsItem().getImageIds() == null) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                imageLoader.loadFullImage(news.getNewsItem().getImageIds(), image, R.drawable.image_placeholder_background);
            }
            DateTime dt = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss").parseDateTime(news.getNewsItem().getDate());
            date.setText(dt.toString("dd.MM.yy"));
            time.setText(dt.toString("HH:mm"));
            initLikes((int) authService.getEventId(), news.getNewsItem().getGuid());

            // The favorite icon is drawn only for signed-in users; if the menu does not exist yet,
            // setIsFavorite re-posts itself until it does.
            if (authService.isUserAuthorized()) {
               setIsFavorite(news.getFavorite());
            }
        }
    }

    @Override
    public void handleSendCommentResult(String success, String error, String guid) {
        if (success.equals("true")) {
            commentLayout.clearEditText();
            getPresenter().refreshComments(guid, true);
        } else {
            Toast.makeText(this, getString(R.string.error_text_comment_send), Toast.LENGTH_SHORT).show();
        }
        commentLayout.setClickableState();
        UIUtil.hideKeyboard(getCurrentFocus(), getApplicationContext());
    }

    @Override
    public void setComments(List<CommentItem> data, Boolean scroll) {
        newsCommentsAdapter.setData(data);
        setLoadingCommentsStatus(false);
        if (scroll) {
            Handler handler = new Handler();
            handler.postDelayed(() -> scrollContainer.fullScroll(View.FOCUS_DOWN), 500);
        }
    }

    // Menu & Likes

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.favorite_menu, menu);
        favoriteMenuItem = menu.findItem(R.id.item_favorite);
        initFavorites(favoriteMenuItem, (int) authService.getEventId());
        return true;
    }

    @Override
    public void sendComment(String message) {
        getPresenter().sendComment(message);
    }

    /**
     * The retry reads the field, not the parameter, so an item created by a later menu preparation
     * is picked up. A tap sends the current state to the presenter and then flips it locally. For
     * example, a non-favorite sends false, and the icon and news switch to true. Signed-out users
     * get the item hidden.
     */
    public void initFavorites(MenuItem favoriteMenuItem, long eventId) {
        if (favoriteMenuItem == null || news == null) {
            favoritesHandler.postDelayed(() -> initFavorites(this.favoriteMenuItem, eventId), 400);
            return;
        }
        if (authService.isUserAuthorized()) {
            setIsFavorite(news.getFavorite());
            favoriteMenuItem.setOnMenuItemClickListener(item -> {
                getPresenter().onFavoriteMenuTap(eventId, news.getNewsItem().getGuid(), news.getFavorite());
                setIsFavorite(!news.getFavorite());
                return true;
            });
        } else {
            favoriteMenuItem.setVisible(false);
        }
    }

    @Override
    public void setIsFavorite(boolean isFavorite) {
        if (favoriteMenuItem != null) {
            favoriteMenuItem.setVisible(true);
            favoriteMenuItem.setIcon(Component.getIconFavorite(isFavorite));
            news.setFavorite(isFavorite);
        } else {
            favoritesHandler.postDelayed(() -> setIsFavorite(isFavorite), 400);
        }
    }


    /**
     * Counters come from the news likes model. isLiked is a three-way value: null means no vote,
     * true means liked, false means disliked, and it picks which button is highlighted. For
     * signed-out users both buttons only prompt for authorization.
     */
    public void initLikes(long eventId, String guid) {
        thumbsup_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalLikes()));
        thumbsdown_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalDislikes()));

        if (authService.isUserAuthorized()) {
            if(news.getmLikesGeneral().getIsLiked() == null) {
                clearLikesHighlight();
            } else if (news.getmLikesGeneral().getIsLiked()) {
                setIsLiked();
            } else if (!news.getmLikesGeneral().getIsLiked()) {
                setIsDisliked();
            }
            thumbsup_likes_image_button.setOnClickListener(v -> addLike(eventId, guid));
            thumbsdown_likes_image_button.setOnClickListener(v -> addDislike(eventId, guid));
        } else {
            thumbsup_likes_image_button.setOnClickListener(v -> checkAuthorizationAndPromptIfNeeded());
            thumbsdown_likes_image_button.setOnClickListener(v -> checkAuthorizationAndPromptIfNeeded());
        }
    }

    /**
     * Moves between the three vote states and keeps both counts in step. From no vote, likes go up
     * by 1 and addLike is sent. Liked again clears the vote, takes 1 off likes and sends
     * removeLikes. From disliked with 5 likes and 3 dislikes, the result is liked with 6 and 2,
     * and addLike is sent.
     */
    public void addLike(long eventId, String guid) {
        if(news.getmLikesGeneral().getIsLiked() == null) {
            news.getmLikesGeneral().setIsLiked(true);
            news.getmLikesGeneral().setTotalLikes(news.getmLikesGeneral().getTotalLikes()+1);
            setIsLiked();
            getPresenter().addLike(eventId,guid);
        } else if (news.getmLikesGeneral().getIsLiked()) {
            news.getmLikesGeneral().setIsLiked(null);
            news.getmLikesGeneral().setTotalLikes(news.getmLikesGeneral().getTotalLikes()-1);
            clearLikesHighlight();
            getPresenter().removeLikes(eventId,guid);
        } else if (!news.getmLikesGeneral().getIsLiked()) {
            news.getmLikesGeneral().setIsLiked(true);
            news.getmLikesGeneral().setTotalLikes(news.getmLikesGeneral().getTotalLikes()+1);
            news.getmLikesGeneral().setTotalDislikes(news.getmLikesGeneral().getTotalDislikes()-1);
            setIsLiked();
            getPresenter().addLike(eventId,guid);
        }
        refreshLikesCount();
    }

    /**
     * Mirrors addLike. From no vote, dislikes go up by 1. From liked, likes go down by 1 and
     * dislikes up by 1, and addDislike is sent. Disliked again clears the vote, takes 1 off
     * dislikes and sends removeLikes.
     */
    public void addDislike(long eventId, String guid) {
        if(news.getmLikesGeneral().getIsLiked() == null) {
            news.getmLikesGeneral().setIsLiked(false);
            news.getmLikesGeneral().setTotalDislikes(news.getmLikesGeneral().getTotalDislikes()+1);
            setIsDisliked();
            getPresenter().addDislike(eventId,guid);
        } else if (news.getmLikesGeneral().getIsLiked()) {
            news.getmLikesGeneral().setIsLiked(false);
            news.getmLikesGeneral().setTotalLikes(news.getmLikesGeneral().getTotalLikes()-1);
            news.getmLikesGeneral().setTotalDislikes(news.getmLikesGeneral().getTotalDislikes()+1);
            setIsDisliked();
            getPresenter().addDislike(eventId,guid);
        } else if (!news.getmLikesGeneral().getIsLiked()) {
            news.getmLikesGeneral().setIsLiked(null);
            news.getmLikesGeneral().setTotalDislikes(news.getmLikesGeneral().getTotalDislikes()-1);
            clearLikesHighlight();
            getPresenter().removeLikes(eventId,guid);
           }
        refreshLikesCount();
    }

   /**
    * Makes both buttons clickable again and writes the current totals into the two counters.
    */
   public void refreshLikesCount(){
       thumbsdown_likes_image_button.setClickable(true);
       thumbsup_likes_image_button.setClickable(true);
       thumbsup_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalLikes()));
       thumbsdown_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalDislikes()));
    }

    @Override
    public void clearLikesHighlight() {
        news.getmLikesGeneral().setIsLiked(null);
        thumbsdown_likes_image_button.setAlpha(.4f);
        thumbsup_likes_image_button.setAlpha(.4f);
        thumbsup_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalLikes()));
        thumbsdown_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalDislikes()));
    }

    @Override
    public void setIsLiked() {
        clearLikesHighlight();
        news.getmLikesGeneral().setIsLiked(true);
        thumbsup_likes_image_button.setAlpha(1.0f);
        thumbsup_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalLikes()));
        thumbsdown_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalDislikes()));
    };

    @Override
    public void setIsDisliked() {
        clearLikesHighlight();
        news.getmLikesGeneral().setIsLiked(false);
        thumbsdown_likes_image_button.setAlpha(1.0f);
        thumbsup_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalLikes()));
        thumbsdown_likes_count.setText(String.valueOf(news.getmLikesGeneral().getTotalDislikes()));
    };

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        getPresenter().updateData();

        swipeRefreshLayout.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 500);
    }

    @Override
    public void setLoadingCommentsStatus(Boolean isLoading) {
        if (isLoading && newsCommentsAdapter.isFirstLoad) {
            commentsLoadingIndicator.setVisibility(View.VISIBLE);
            commentsRecycler.setVisibility(View.GONE);
        } else {
            commentsLoadingIndicator.setVisibility(View.GONE);
            commentsRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCommentLoadedStatus(Boolean isLoaded) {
        commentsAlreadyLoaded = isLoaded;
    }

    @Override
    public Boolean getCommentLoadedStatus() {
        return commentsAlreadyLoaded;
    }

    @Override
    public void removeComment(CommentItem comment) {
        newsCommentsAdapter.removeComment(comment);
    }

    @Override
    public void restoreComment(CommentItem comment) {
        Toast.makeText(this, R.string.error_text_comment_delete, Toast.LENGTH_SHORT).show();
        newsCommentsAdapter.restoreComment(comment);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = commentLayout;
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                v.clearFocus();
                UIUtil.hideKeyboard(v, getApplicationContext());
            }
        }
        return super.dispatchTouchEvent( event );
    }

    @Override
    public void needAuthorizationAlert() {
        checkAuthorizationAndPromptIfNeeded();
    }
}

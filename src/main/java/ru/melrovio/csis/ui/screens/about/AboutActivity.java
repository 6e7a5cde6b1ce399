/*
 * Shows the About screen. onCreate binds the layout, then sets up the toolbar, the comment list
 * and the bottom bar. The presenter then pushes content in through setData, setComments,
 * removeComment and restoreComment. A remove tap in the comment adapter goes to the presenter's
 * onRemoveCommentTap, which calls removeComment at once and restoreComment if the server refuses.
 * The bottom bar's badge is set from the sign-in state on create and again on each resume.
 * compositeDisposable holds the adapter subscription until the activity is destroyed.
 */
package ru.melrovio.csis.ui.screens.about;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.adapters.AlertAuthorization;
import ru.melrovio.csis.ui.adapters.comments.CommentAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;

/**
 * About the event: its description as markdown and, below it, the comments left on the event.
 * Loading, error and no-data states show in the placeholder over the page.
 */
public class AboutActivity extends BaseDataStateActivity<AboutPresenter> implements AboutView, AlertAuthorization {
    @BindView(R.id.act_about__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_about__info_txt)
    TextView infoTxt;
    @BindView(R.id.act_about__comments_root)
    LinearLayout commentsRoot;
    @BindView(R.id.act_about__comments)
    RecyclerView commentsRecycler;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;

    @Inject
    MarkdownV3Config markdownConfig;
    @Inject
    MarkdownImageProcessor markdownImageProcessor;
    @Inject
    AuthorizationService authService;
    @Inject
    ImageLoader imageLoader;

    private CommentAdapter commentAdapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Once this returns, the presenter is attached and the injected services are set, which
        // setupToolbar and setupComments rely on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come after setContentView, because the @BindView fields are looked up in that
        // layout.
        ButterKnife.bind(this);

        setupToolbar();
        setupComments();
        // The bar is given the current screen and the presenter's listener, which handles taps on
        // the other items.
        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
        refreshBageState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may have signed in or out on another screen.
        refreshBageState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscription to the adapter's onRemoveTap, so later taps no longer reach
        // the presenter.
        compositeDisposable.clear();
    }

    @Override
    protected int dataStatePlaceholderId() {
        // A non-zero id makes BaseDataStateActivity put its loading, error and no-data view into
        // this placeholder.
        return R.id.act_about__data_state_placeholder;
    }

    @Override
    public void setData(String info) {
        markdownConfig.setMarkdown(infoTxt, info);
        // Runs after setMarkdown, because it works on the text the view already shows.
        markdownImageProcessor.process(infoTxt);
    }

    @Override
    public void setComments(List<CommentItem> comments) {
        commentAdapter.setData(comments);
        // The whole comments block is hidden when the list is empty, e.g. 0 comments gives GONE
        // and 1 or more gives VISIBLE.
        commentsRoot.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void removeComment(CommentItem comment) {
        commentAdapter.removeComment(comment);
    }

    @Override
    public void restoreComment(CommentItem comment) {
        commentAdapter.restoreComment(comment);
    }

    @Override
    public void needAuthorizationAlert() {
        // The returned flag is ignored; the sign-in dialog only appears when the user is not
        // authorized.
        checkAuthorizationAndPromptIfNeeded();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        String title = getPresenter().menuItemName;
        // An empty menu item name falls back to the screen's default title string.
        setTitle(title.isEmpty() ? getString(R.string.act_about_title) : title);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow is handled by BaseActivity.onOptionsItemSelected, which treats it as back.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setupComments() {
        // The activity passes itself as the AlertAuthorization, so the adapter can call
        // needAuthorizationAlert.
        commentAdapter = new CommentAdapter(commentsRecycler, imageLoader, getPresenter().getAppServices(),
                getResources().getColor(R.color.colorSwipedItem), getResources().getColor(R.color.colorTransparent), this);
        commentsRecycler.setAdapter(commentAdapter);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        compositeDisposable.add(commentAdapter.onRemoveTap.subscribe(comment -> getPresenter().onRemoveCommentTap(comment)));
    }

    private void refreshBageState() {
        // Item 4 of the bottom bar carries a badge while the user is not signed in, and loses it
        // once they are.
        if (!authService.isUserAuthorized())
            navigationBar.showBage(4);
        else
            navigationBar.hideBage(4);
    }
}

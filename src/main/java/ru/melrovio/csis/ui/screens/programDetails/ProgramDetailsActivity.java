/*
 * Shows one event activity's details and lets a signed-in user rate it, mark it favorite, and ask
 * or remove questions. The presenter pushes data in through the ProgramDetailsView callbacks:
 * setData fills the texts, markdown, lists and likes; setQuestionAndAnswer fills the question
 * list; setLoading, setError, setNoData and hideDataState switch the placeholders. onCreate must
 * bind the views and run setupList before setData, because setData writes into the adapters that
 * setupList creates. The eventActivity field is shared state: like, dislike and favorite taps
 * change its counts and flags at once and redraw before the presenter is told. Taps from
 * signed-out users lead to an authorization prompt instead.
 */
package ru.melrovio.csis.ui.screens.programDetails;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.adapters.AlertAuthorization;
import ru.melrovio.csis.ui.adapters.programDetails.AttributeListAdapter;
import ru.melrovio.csis.ui.adapters.programDetails.SpeakerListAdapter;
import ru.melrovio.csis.ui.adapters.questionAnswer.QuestionAnswerAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.mQuestion;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

public class ProgramDetailsActivity extends BaseDataStateActivity<ProgramDetailsPresenter> implements ProgramDetailsView, QuestionAnswerAdapter.RefreshData, AlertAuthorization {
    @Inject
    AuthorizationService authService;
    @Inject
    AppServices appServices;
    @BindView(R.id.nsv_activity)
    NestedScrollView scrollView;
    @BindView(R.id.spinner)
    ProgressBar progressBar;
    @BindView(R.id.no_content_act)
    TextView noContentMessage;
    @BindView(R.id.fail_connection_act)
    TextView messageFail;
    @BindView(R.id.navigationBar)
    BottomNavigationBar navigationBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sp_name)
    TextView name;
    @BindView(R.id.sp_description)
    TextView description;
    @BindView(R.id.sp_short_description)
    TextView shortDescription;
    @BindView(R.id.sp_speakers)
    RecyclerView speakers;
    @BindView(R.id.sp_attributes)
    RecyclerView attributes;
    @BindView(R.id.sp_location)
    TextView location;
    @BindView(R.id.rec_questions_answer)
    RecyclerView rec_questions_answer;
    @BindView(R.id.sp_time)
    TextView time;
    @BindView(R.id.sp_date)
    TextView date;
    @BindView(R.id.sp_btn_question)
    Button btn_question;
    @BindView(R.id.sectionProgram)
    TextView sectionProgram;
    @BindView(R.id.like)
    ImageView thumbUp;
    @BindView(R.id.dislike)
    ImageView thumbDown;
    @BindView(R.id.like_count)
    TextView likeCount;
    @BindView(R.id.dislike_count)
    TextView dislikeCount;
    @BindView(R.id.likes_root)
    RelativeLayout likesRoot;
    @BindView(R.id.questions_root)
    LinearLayout questionsRoot;
    @BindView(R.id.questions_content)
    LinearLayout questionsContent;
    @Inject
    ImageLoader imageLoader;
    @Inject
    MarkdownV3Config markdownConfig;
    @Inject
    MarkdownImageProcessor markdownImageProcessor;
    /**
     * Guards the one-time scroll to the top after the first layout pass.
     */
    private boolean firstScrollReseted = false;
    /**
     * Set once the user opens the ask-question screen from here; refresh() scrolls to the bottom
     * only when it is true.
     */
    private boolean addedNewQuestion = false;
    private SpeakerListAdapter adapter;
    private AttributeListAdapter attributeListAdapter;
    private QuestionAnswerAdapter questionAnswerAdapter;
    private EventActivity eventActivity;
    private MenuItem favoriteMenuItem;
    /**
     * Counts setNoData calls made while online. The first call keeps the spinner and moves the
     * count to 2; later calls show the no-content message.
     */
    private int stub = 1;
    /**
     * Favorite value chosen by the last tap; null until then, and reset in onDestroy.
     */
    private Boolean favoriteState = null;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Runs favoritesRetry. That re-runs initFavorites with whatever favoriteMenuItem holds at that
     * moment, until both the menu item and the data exist.
     */
    private final Handler favoritesHandler = new Handler();
    private final Runnable favoritesRetry = () -> initFavorites(favoriteMenuItem);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_program_details);
        ButterKnife.bind(this);
        setTitle(getString(R.string.act_activity_title));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Tells the bottom bar which screen is current and which listener handles its taps.
        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());

        // After the first full layout, the scroll view returns to the top once and the listener
        // removes itself. The flag also stops a second callback that arrives before removal from
        // scrolling again.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!firstScrollReseted) {
                    firstScrollReseted = true;
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        // The badge depends on sign-in, and onResume checks it again, so a sign-in change made
        // while away shows on return.
        refreshBageState();
        // Creates the three adapters that setData and setQuestionAndAnswer write into; those calls
        // would hit null adapters if they came first.
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the presenter's firstCallQuestion flag on every resume, before the questions are
        // reloaded below.
        getPresenter().firstCallQuestion = true;
        refreshBageState();

        // For a section, the bottom bar is set up with tab 0 active.
        if (getPresenter().isSection())
            setActiveTab(0);
        // The adapter is set in setupList during onCreate, so questions are fetched again on every
        // resume, for example after coming back from the ask-question screen.
        if (questionAnswerAdapter != null) {
            getPresenter().getQuestionsAndAnswer();
        }
    }

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending favorites retry so that it cannot touch the menu after the activity is
        // gone.
        favoritesHandler.removeCallbacks(favoritesRetry);
        favoriteState = null;
    }

    @OnClick(R.id.sp_btn_question)
    void onAskQuestionClick() {
        // Signed-out users get a dialog whose confirm action opens the sign-in screen; nothing
        // else happens.
        if (!authService.isUserAuthorized()) {
            UIUtil.showNeedAuthDialog(questionsRoot.getContext().getString(R.string.auth_required_title),
                    questionsRoot.getContext().getString(R.string.auth_required_message),
                    questionsRoot.getContext(),
                    () -> {
                        getPresenter().getNavigationService().showAuthScreen();
                    }
            );
        } else {
            // Marks that a question was started here, so a later refresh() scrolls to the bottom.
            addedNewQuestion = true;
            // The bundle carries message type 0 and this activity's id, and navigateForResult uses
            // request code 0.
            Bundle bundle = new Bundle();
            bundle.putLong("MESSAGE_TYPE", 0L);
            bundle.putLong("GUID_ACTIVITY", getPresenter().getActivityId());
            getPresenter().getNavigationService().navigateForResult(this, 0, getPresenter().getScreen(), NavigationScreen.QuestionAnswer, bundle);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Inflates the favorite menu on each call. For signed-in users, initFavorites then shows
        // and wires the item, or schedules a retry if the data has not arrived yet.
        getMenuInflater().inflate(R.menu.favorite_menu, menu);

        favoriteMenuItem = menu.findItem(R.id.item_favorite);
        if (authService.isUserAuthorized())
            initFavorites(favoriteMenuItem);
        else
            favoriteMenuItem.setVisible(false);

        return true;
    }

    @Override
    public void setData(EventActivity activity) {
        // Сконфигурировать лэйаут
        this.eventActivity = activity;
        // The ask button appears once data exists; the loading, error and no-data states hide it
        // again.
        if (this.eventActivity != null)
            btn_question.setVisibility(View.VISIBLE);
        // Имя
        name.setText(UIUtil.getFixedText(activity.getName()));
        // полное описание
        markdownConfig.setMarkdown(description, activity.getFullDescription());
        // The description text is rendered as markdown first, and only then are its images
        // processed.
        markdownImageProcessor.process(description);

        // A section link makes the section label visible and wires it to open that section through
        // the presenter; without a link, the label keeps its layout visibility.
        if (activity.getSectionLinkId() != null) {
            sectionProgram.setVisibility(View.VISIBLE);
            sectionProgram.setOnClickListener(v -> getPresenter().onSectionProgramTap(activity.getSectionLinkId()));
        }
        UIUtil.visibleOrGone(description);
        // Короткое описание
        shortDescription.setText(UIUtil.getFixedText(activity.getShortDescription()));
        UIUtil.visibleOrGone(shortDescription);
        // Место проведения
        location.setText(activity.getVenue().getName());
        // Спикеры
        adapter.setData(activity.getParticipants());
        attributeListAdapter.setData(activity.getAttributes());
        // Время
        time.setText(UIUtil.getDuration(activity.getBeginDate(), activity.getEndDate()));
        // Дата
        date.setText(UIUtil.getLongDate(activity.getBeginDate()));

        // лайки
        initLikes(this.eventActivity.getEventId(), this.eventActivity.getGuid());

        // When there are neither attributes nor speakers, the speakers list gets full height;
        // otherwise it wraps its content.
        if (activity.getAttributes().isEmpty() && activity.getParticipants().isEmpty()) {
            ViewGroup.LayoutParams params = speakers.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            speakers.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = speakers.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            speakers.setLayoutParams(params);
        }
        attributeListAdapter.setData(activity.getAttributes());
    }

    @Override
    public void setQuestionAndAnswer(List<mQuestion> questionList, Boolean isLoading) {
        // The body runs on the UI thread; the Thread object serves only as the Runnable and is
        // never started.
        runOnUiThread(new Thread(() -> {
            // The list shows only when loading has finished and at least one question exists. For
            // example, isLoading false with three questions shows them, while false with none, or
            // any call with true, hides both views.
            if (!isLoading && questionList.size() != 0) {
                questionAnswerAdapter.setQuestionAndAnswer(questionList, null);
                questionsContent.setVisibility(View.VISIBLE);
                rec_questions_answer.setVisibility(View.VISIBLE);
            } else {
                rec_questions_answer.setVisibility(View.GONE);
                questionsContent.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    public void refresh() {
        // Called back from the question list. Using the scroll view's own height as the target y
        // moves it toward the bottom.
        if (addedNewQuestion) {
            scrollView.smoothScrollTo(0, scrollView.getHeight());
        }
    }

    @Override
    public void removeQuestion(Boolean isRemoved, mQuestion mQuestion) {
        // On success the adapter drops the question; on failure the adapter is told and a short
        // error toast is shown.
        if (isRemoved) questionAnswerAdapter.removeQuestion(mQuestion);
        else {
            questionAnswerAdapter.removeQuestionFailed(mQuestion);
            Toast.makeText(this, R.string.error_text_question_delete, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setLoading() {
        // Each state method calls the base class first, then shows its own placeholder and hides
        // the other placeholders and the ask button.
        super.setLoading();
        btn_question.setVisibility(View.GONE);
        noContentMessage.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setError(int reason) {
        super.setError(reason);
        btn_question.setVisibility(View.GONE);
        noContentMessage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        messageFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNoData() {
        super.setNoData();
        progressBar.setVisibility(View.GONE);
        btn_question.setVisibility(View.GONE);
        // Online, the first no-data call keeps the spinner and any later call shows the no-content
        // text; offline, the connection failure text is shown.
        if (hasConnection()) {
            if (stub == 1) {
                stub++;
                progressBar.setVisibility(View.VISIBLE);
            } else {
                noContentMessage.setVisibility(View.VISIBLE);
            }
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

    @Override
    public void setActiveTab(int tab) {
        navigationBar.setupNavbar(tab);
    }

    @Override
    public void needAuthorizationAlert() {
        checkAuthorizationAndPromptIfNeeded();
    }

    /**
     * Shows the badge on bottom bar item 4 while signed out and hides it once signed in.
     */
    private void refreshBageState() {
        if (!authService.isUserAuthorized())
            navigationBar.showBage(4);
        else
            navigationBar.hideBage(4);
    }

    public void initFavorites(MenuItem favorites) {
        // Needs both the menu item and the loaded data. If either is missing, the method re-posts
        // itself after 400 ms, first removing any pending retry so that only one stays queued.
        if (favorites != null && eventActivity != null) {
            // Shows the icon for the presenter's favorite value before wiring the tap.
            setIsFavorite(getPresenter().getIsFavorite());
            if (authService.isUserAuthorized()) {
                favorites.setVisible(true);
                favorites.setOnMenuItemClickListener(item -> {
                    // A tap stores the flipped value in favoriteState and shows it. setIsFavorite
                    // also writes that value into eventActivity before the presenter call below
                    // runs.
                    favoriteState = !eventActivity.isFavorite();

                    setIsFavorite(!eventActivity.isFavorite());
                    getPresenter().onFavoriteMenuTap(eventActivity.getEventId(), eventActivity.getGuid(), !eventActivity.isFavorite());
                    return true;
                });
            } else {
                favorites.setVisible(false);
            }
        } else {
            // Меню или данные ещё не готовы — повторить позже
            favoritesHandler.removeCallbacks(favoritesRetry);
            favoritesHandler.postDelayed(favoritesRetry, 400L);
        }
    }

    @Override
    public void setIsFavorite(boolean isFavorite) {
        // Also writes the value into eventActivity, so the next tap flips from it.
        favoriteMenuItem.setVisible(true);
        favoriteMenuItem.setIcon(Component.getIconFavorite(isFavorite));
        eventActivity.setFavorite(isFavorite);
    }

    public void initLikes(long idWeb, String guid) {
        // Counts are shown to everyone; the highlight and the rating taps apply only to signed-in
        // users.
        likesRoot.setVisibility(View.VISIBLE);
        likeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalLikes()));
        dislikeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalDislikes()));

        if (authService.isUserAuthorized()) {
            // isLiked has three states: null means no vote, true a like, false a dislike.
            if (eventActivity.getmLikesGeneral().getIsLiked() == null)
                clearLikesHighlight();
            else if (eventActivity.getmLikesGeneral().getIsLiked())
                setIsLiked();
            else if (!eventActivity.getmLikesGeneral().getIsLiked())
                setIsDisliked();

            // The ids are captured here, so every tap sends the event id and guid passed to this
            // call.
            thumbUp.setOnClickListener(v -> addLike(idWeb, guid));
            thumbDown.setOnClickListener(v -> addDislike(idWeb, guid));
        } else {
            // Taps from signed-out users only run the authorization check and prompt.
            thumbUp.setOnClickListener(v -> checkAuthorizationAndPromptIfNeeded());
            thumbDown.setOnClickListener(v -> checkAuthorizationAndPromptIfNeeded());
        }
    }

    /**
     * Updates counts and highlight locally before the presenter call. Starting from 5 likes and 2
     * dislikes: with no vote the result is 6 and 2 plus addLike; with a like it is 4 and 2 plus
     * removeLikes; with a dislike it is 6 and 1 plus addLike.
     */
    public void addLike(long idWeb, String guid) {
        if (eventActivity.getmLikesGeneral().getIsLiked() == null) {
            eventActivity.getmLikesGeneral().setIsLiked(true);
            eventActivity.getmLikesGeneral().setTotalLikes(eventActivity.getmLikesGeneral().getTotalLikes() + 1);
            setIsLiked();
            getPresenter().addLike(idWeb, guid);
        } else if (eventActivity.getmLikesGeneral().getIsLiked()) {
            eventActivity.getmLikesGeneral().setIsLiked(null);
            eventActivity.getmLikesGeneral().setTotalLikes(eventActivity.getmLikesGeneral().getTotalLikes() - 1);
            clearLikesHighlight();
            getPresenter().removeLikes(idWeb, guid);
        } else if (!eventActivity.getmLikesGeneral().getIsLiked()) {
            eventActivity.getmLikesGeneral().setIsLiked(true);
            eventActivity.getmLikesGeneral().setTotalLikes(eventActivity.getmLikesGeneral().getTotalLikes() + 1);
            eventActivity.getmLikesGeneral().setTotalDislikes(eventActivity.getmLikesGeneral().getTotalDislikes() - 1);
            setIsLiked();
            getPresenter().addLike(idWeb, guid);
        }
        refreshLikesCount();
    }

    /**
     * Mirror of addLike. Starting from 5 likes and 2 dislikes: with no vote the result is 5 and 3
     * plus addDislike; with a like it is 4 and 3 plus addDislike; with a dislike it is 5 and 1
     * plus removeLikes, the same call addLike uses to clear a vote.
     */
    public void addDislike(long idWeb, String guid) {
        if (eventActivity.getmLikesGeneral().getIsLiked() == null) {
            eventActivity.getmLikesGeneral().setIsLiked(false);
            eventActivity.getmLikesGeneral().setTotalDislikes(eventActivity.getmLikesGeneral().getTotalDislikes() + 1);
            setIsDisliked();
            getPresenter().addDislike(idWeb, guid);
        } else if (eventActivity.getmLikesGeneral().getIsLiked()) {
            eventActivity.getmLikesGeneral().setIsLiked(false);
            eventActivity.getmLikesGeneral().setTotalLikes(eventActivity.getmLikesGeneral().getTotalLikes() - 1);
            eventActivity.getmLikesGeneral().setTotalDislikes(eventActivity.getmLikesGeneral().getTotalDislikes() + 1);
            setIsDisliked();
            getPresenter().addDislike(idWeb, guid);
        } else if (!eventActivity.getmLikesGeneral().getIsLiked()) {
            eventActivity.getmLikesGeneral().setIsLiked(null);
            eventActivity.getmLikesGeneral().setTotalDislikes(eventActivity.getmLikesGeneral().getTotalDislikes() - 1);
            clearLikesHighlight();
            getPresenter().removeLikes(idWeb, guid);
        }
        refreshLikesCount();
    }

    /**
     * Makes both thumbs clickable again and redraws both counts from eventActivity.
     */
    public void refreshLikesCount() {
        thumbDown.setClickable(true);
        thumbUp.setClickable(true);
        likeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalLikes()));
        dislikeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalDislikes()));
    }

    @Override
    public void clearLikesHighlight() {
        // Resets the vote to null and dims both thumbs to 0.4 alpha.
        eventActivity.getmLikesGeneral().setIsLiked(null);
        thumbDown.setAlpha(0.4f);
        thumbUp.setAlpha(0.4f);
        likeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalLikes()));
        dislikeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalDislikes()));
    }

    @Override
    public void setIsLiked() {
        // Clearing first dims both thumbs and nulls the vote, so the flag must be set again
        // afterwards; only the like thumb is then raised to full opacity.
        clearLikesHighlight();
        eventActivity.getmLikesGeneral().setIsLiked(true);
        thumbUp.setAlpha(1.0f);
        likeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalLikes()));
        dislikeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalDislikes()));
    }

    @Override
    public void setIsDisliked() {
        // Same order as setIsLiked, but the dislike thumb is raised instead.
        clearLikesHighlight();
        eventActivity.getmLikesGeneral().setIsLiked(false);
        thumbDown.setAlpha(1.0f);
        likeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalLikes()));
        dislikeCount.setText(String.valueOf(eventActivity.getmLikesGeneral().getTotalDislikes()));
    }

    private void setupList() {
        // спикеры
        adapter = new SpeakerListAdapter(speakers, imageLoader);
        speakers.setAdapter(adapter);
        speakers.setLayoutManager(new LinearLayoutManager(ProgramDetailsActivity.this));
        // Taps from all three adapters reach the presenter through subscriptions collected in
        // compositeDisposable.
        compositeDisposable.add(adapter.onItemTap.subscribe(mParticipantGeneral ->
                getPresenter().onParticipantTap(mParticipantGeneral)));
        // Аттрибуты
        attributeListAdapter = new AttributeListAdapter(attributes, imageLoader, markdownConfig, markdownImageProcessor);
        attributes.setAdapter(attributeListAdapter);
        attributes.setLayoutManager(new LinearLayoutManager(ProgramDetailsActivity.this));
        // An attribute tap opens the image viewer with the attributes and nulls for the other
        // three arguments.
        compositeDisposable.add(attributeListAdapter.onItemTap.subscribe(mAttributes ->
                getPresenter().openImageViewer(mAttributes, null, null, null)));
        //Вопрос/ответ
        questionAnswerAdapter = new QuestionAnswerAdapter(imageLoader, appServices, this);
        rec_questions_answer.setAdapter(questionAnswerAdapter);
        rec_questions_answer.setLayoutManager(new LinearLayoutManager(ProgramDetailsActivity.this));
        // Question and answer removal taps go to the presenter's matching remove method.
        compositeDisposable.add(questionAnswerAdapter.onQuestionRemoveTap.subscribe(mQuestion ->
                getPresenter().removeQuestion(mQuestion)));
        compositeDisposable.add(questionAnswerAdapter.onAnswerRemoveTap.subscribe(mQuestion ->
                getPresenter().removeAnswer(mQuestion)));
    }

    @Override
    public void addAnswer(Boolean isAdded) {
        // Both branches show the same toast: the result's text, true or false.
        if (isAdded)
            Toast.makeText(this, isAdded.toString(), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, isAdded.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeAnswer(Boolean isRemove) {
        // Same as addAnswer: the toast text is the Boolean value itself.
        if (isRemove)
            Toast.makeText(this, isRemove.toString(), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, isRemove.toString(), Toast.LENGTH_SHORT).show();
    }
}

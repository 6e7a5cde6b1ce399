/*
 * Shows a list of questions, each with an optional answer, as rows of a RecyclerView, and lets a
 * signed-in user like, dislike and delete them. setQuestionAndAnswer sorts the incoming list by
 * question date and makes it the backing list. onBindViewHolder then fills each row with text,
 * abbreviated author names, formatted date and time, moderation state and the like controls. Taps
 * on like buttons go through addLike and addDislike, which change the mLikesGeneral object in the
 * list at once, redraw the highlight, start a request on the Likes service and rewrite the
 * counters. Delete buttons sit under SwipeLayouts that open only for the current user's own
 * question or answer, and confirming a deletion emits the item on onQuestionRemoveTap or
 * onAnswerRemoveTap.
 */
package ru.melrovio.csis.ui.adapters.questionAnswer;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.AlertAuthorization;
import ru.melrovio.sharedlibrary.model.mLikesGeneral;
import ru.melrovio.sharedlibrary.model.mQuestion;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

public class QuestionAnswerAdapter extends RecyclerView.Adapter<QuestionAnswerAdapter.ViewHolder> {

    /**
     * Moderation status value that hides the question's like bar and shows the moderation block
     * instead. It is compared with equals, so a null status counts as not under moderation.
     */
    private static final Integer STATUS_MODERATION = 1;
    /**
     * QUESTION and ANSWER are passed as the isQuestion argument to pick which likes object and
     * which pair of buttons to use. Each check is equals(QUESTION), so any other value, ANSWER
     * included, selects the answer.
     */
    private static final Integer QUESTION = 0;
    private static final Integer ANSWER = 2;

    private ImageLoader imageLoader;
    private AuthorizationService authService;

    /**
     * Callback that setQuestionAndAnswer runs once the new list is in place and
     * notifyDataSetChanged has been called.
     */
    public interface RefreshData{
        void refresh();
    }

    /**
     * Like service taken from AppServices. Every request is started with a bare subscribe(), so
     * the rows never read its result and the model change made before the call stays as it is.
     */
    private Likes likes;

    /**
     * Both subjects carry the whole mQuestion at the row's bound position once the user confirms
     * the delete dialog. They exist from construction, so a subscriber can attach straight away.
     */
    public PublishSubject<mQuestion> onQuestionRemoveTap;
    public PublishSubject<mQuestion> onAnswerRemoveTap;
    private AlertAuthorization listener;

    /**
     * Backing list for every position lookup. setQuestionAndAnswer may store the caller's own list
     * object here, so later adds and removes change that list too.
     */
    private List<mQuestion> mQuestionList = new ArrayList<>();

    public QuestionAnswerAdapter(ImageLoader imageLoader, AppServices appServices, AlertAuthorization listener) {
        this.imageLoader = imageLoader;
        likes = appServices.getLikesService();
        this.listener = listener;
        authService = appServices.getAuthService();

        onQuestionRemoveTap = PublishSubject.create();
        onAnswerRemoveTap = PublishSubject.create();
    }

    @Override
    public QuestionAnswerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. viewType is ignored, so
        // every row uses the same layout.
        View v = inflater.inflate(R.layout.items_question_answer, parent, false);

        return new QuestionAnswerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(QuestionAnswerAdapter.ViewHolder holder, final int position) {
        mQuestion question = mQuestionList.get(position);
        // Like controls are set up first and make questionLikesRoot visible, so the moderation
        // check below must come after it in order to hide the bar again.
        initLikesQuestion(holder, (int)authService.getEventId(), question.getQuestion().getGuid(), position);
        if (question.getQuestion().getModerationStatus() != null && question.getQuestion().getModerationStatus().equals(STATUS_MODERATION)) {
            holder.questionLikesRoot.setVisibility(View.GONE);
            holder.question_moder_status_root.setVisibility(View.VISIBLE);
            holder.tv_text_question.setTextColor(holder.tv_text_question.getContext().getResources().getColor(R.color.colorInactiveIcon));
        } else {
            holder.questionLikesRoot.setVisibility(View.VISIBLE);
            holder.question_moder_status_root.setVisibility(View.GONE);
            holder.tv_text_question.setTextColor(holder.tv_text_question.getContext().getResources().getColor(Component.colorQuestions));
        }

        holder.tv_text_question.setText(question.getQuestion().getText());
        // The three parts are joined as surname, name, patronymic only when all three are non-null
        // and non-empty. If any is missing, getFullName is abbreviated instead.
        if (question.getQuestion().getUserDetails().getName() != null && !question.getQuestion().getUserDetails().getName().equals("") &&
                question.getQuestion().getUserDetails().getSurname() != null && !question.getQuestion().getUserDetails().getSurname().equals("") &&
                question.getQuestion().getUserDetails().getPatronymic() != null && !question.getQuestion().getUserDetails().getPatronymic().equals("")) {
            holder.tv_name.setText(UIUtil.abbreviateFullName(question.getQuestion().getUserDetails().getSurname() + " " + question.getQuestion().getUserDetails().getName() + " " + question.getQuestion().getUserDetails().getPatronymic()));
        } else {
            holder.tv_name.setText(UIUtil.abbreviateFullName(question.getQuestion().getUserDetails().getFullName()));
        }

        // The stored date must match "YYYY-MM-dd HH:mm:ss". Any parse failure is caught and
        // ignored, leaving the date and time views with whatever text they had, which on a
        // recycled row is the text of an earlier item.
        try {
            DateTime dateTime = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
                    .parseDateTime(question.getQuestion().getDate());
            // The date shows day, full month name and year; the time shows 24-hour hours and
            // minutes.
            holder.tv_date_question.setText(dateTime.toString("dd MMMMM yyyy"));
            holder.tv_time_question.setText(dateTime.toString("HH:mm"));
        } catch (Exception e) {
        }

        if (question.getQuestion().getAnswer() != null) {
            // Called only inside this non-null check, since initLikesAnswer reads the answer's
            // likes without checking that the answer exists.
            initLikesAnswer(holder, (int)authService.getEventId(), question.getQuestion().getAnswer().getmAnswerContent().getGuid(), position);
            holder.swipeButtonsAnswerLayout.setVisibility(View.VISIBLE);
            holder.tv_text_answer.setText(question.getQuestion().getAnswer().getmAnswerContent().getText());
            try {
                DateTime dateTime = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
                        .parseDateTime(question.getQuestion().getAnswer().getmAnswerContent().getDate());
                holder.tv_date_answer.setText(dateTime.toString("dd MMMMM yyyy"));
                holder.tv_time_answer.setText(dateTime.toString("HH:mm"));
            } catch (Exception e) {
            }
            // These counters were already written by refreshLikesCount inside initLikesAnswer from
            // the same model, so both writes show the same numbers.
            holder.tv_answer_down_likes_count.setText(String.valueOf(question.getQuestion().getAnswer().getLikes().getTotalDislikes()));
            holder.tv_answer_up_likes_count.setText(String.valueOf(question.getQuestion().getAnswer().getLikes().getTotalLikes()));

            // getByModer is a Boolean, and null counts as false, so such an answer shows the
            // author's name and avatar rather than the organizer name and logo.
            if (question.getQuestion().getAnswer().getmAnswerContent().getByModer() != null && question.getQuestion().getAnswer().getmAnswerContent().getByModer()) {
                holder.tv_name_moderator.setText(R.string.act_news_organizer_name);
                holder.icon_moderator.setImageResource(R.drawable.logo_for_news);
            } else {
                if (question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getName() != null && !question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getName().equals("") &&
                        question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getSurname() != null && !question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getSurname().equals("") &&
                        question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getPatronymic() != null && !question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getPatronymic().equals("")) {
                    holder.tv_name_moderator.setText(UIUtil.abbreviateFullName(question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getSurname() + " " + question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getName() + " " + question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getPatronymic()));
                } else {
                    holder.tv_name_moderator.setText(UIUtil.abbreviateFullName(question.getQuestion().getAnswer().getmAnswerContent().getUserDetails().getFullName()));
                }
                // The avatar's circle background is set transparent. The author's image id,
                // widened to long, is then handed to loadThumbImage together with
                // default_person_avatar.
                holder.icon_moderator.setCircleBackgroundColor(holder.icon_moderator.getContext().getResources().getColor(android.R.color.transparent));
                imageLoader.loadThumbImage((long) question.getQuestion().getAnswer().getmAnswerContent().getUserImageId().intValue(), holder.icon_moderator, R.drawable.default_person_avatar);
            }

            // Swiping the answer open is allowed only for a signed-in user whose guid equals the
            // answer's user id. Every other case turns swiping off, so the delete button stays
            // hidden.
            if (authService.isUserAuthorized()) {
                if (question.getQuestion().getAnswer().getmAnswerContent().getUserId().equals(authService.getCurrentUser().getGuid())) {
                    holder.swipeButtonsAnswerLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                    holder.swipeButtonsAnswerLayout.setSwipeEnabled(true);
                    // While the answer is swiped, all four like buttons are made unclickable so a
                    // tap on the row can't vote. onOpen closes the question's swipe so only one
                    // delete button shows at a time. onClose restores clicks only if the user is
                    // still signed in, then fades the tint from colorSwipedItem to
                    // colorTransparent over 250 ms.
                    holder.swipeButtonsAnswerLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                        @Override
                        public void onStartOpen(SwipeLayout layout) {
                            holder.surfaceAnswerRoot.setBackground(holder.surfaceAnswerRoot.getContext().getResources().getDrawable(R.color.colorSwipedItem));
                            holder.imbtn_question_up_likes.setClickable(false);
                            holder.imbtn_question_down_likes.setClickable(false);
                            holder.imbtn_answer_up_likes.setClickable(false);
                            holder.imbtn_answer_down_likes.setClickable(false);
                        }

                        @Override
                        public void onOpen(SwipeLayout layout) {
                            holder.swipeButtonsLayout.close();
                        }

                        @Override
                        public void onStartClose(SwipeLayout layout) {

                        }

                        @Override
                        public void onClose(SwipeLayout layout) {
                            if (authService.isUserAuthorized()) {
                                holder.imbtn_question_up_likes.setClickable(true);
                                holder.imbtn_question_down_likes.setClickable(true);
                                holder.imbtn_answer_up_likes.setClickable(true);
                                holder.imbtn_answer_down_likes.setClickable(true);
                            }

                            int from = holder.surfaceAnswerRoot.getContext().getResources().getColor(R.color.colorSwipedItem);
                            int to = holder.surfaceAnswerRoot.getContext().getResources().getColor(R.color.colorTransparent);
                            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
                            colorAnimation.setDuration(250);
                            colorAnimation.addUpdateListener(animator -> {
                                holder.surfaceAnswerRoot.setBackgroundColor((Integer) animator.getAnimatedValue());
                            });
                            colorAnimation.start();
                        }

                        @Override
                        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                        }

                        @Override
                        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                        }
                    });

                } else {
                    holder.swipeButtonsAnswerLayout.setSwipeEnabled(false);
                }
            } else {
                holder.swipeButtonsAnswerLayout.setSwipeEnabled(false);
            }
            // Reset to transparent on every bind, since a recycled row may still carry the swiped
            // tint.
            holder.surfaceAnswerRoot.setBackground(holder.surfaceAnswerRoot.getContext().getResources().getDrawable(R.color.colorTransparent));
        } else {
            // Without an answer, the whole answer block, likes and swipe included, is hidden.
            holder.swipeButtonsAnswerLayout.setVisibility(View.GONE);
        }

        // The confirm action reads the list at the position given to this bind; the cancel action
        // does nothing.
        holder.buttonsRoot.setOnClickListener((view) -> {
            UIUtil.showYesNoDialog(holder.buttonsRoot.getContext(), "", "Удалить заданный вопрос?", () -> {
                onQuestionRemoveTap.onNext(mQuestionList.get(position));
            }, () -> {
            });
        });

        holder.buttonsAnswerRoot.setOnClickListener((view -> {
            UIUtil.showYesNoDialog(holder.buttonsRoot.getContext(), "", "Удалить данный ответ?", () -> {
                onAnswerRemoveTap.onNext(mQuestionList.get(position));
            }, () -> {

            });
        }));

        // Same rule and swipe behaviour as for the answer above, applied to the question row and
        // its own surface. Opening it closes the answer's swipe.
        if (authService.isUserAuthorized()) {
            if (question.getQuestion().getUserId().equals(authService.getCurrentUser().getGuid())) {
                holder.swipeButtonsLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                holder.swipeButtonsLayout.setSwipeEnabled(true);
                holder.swipeButtonsLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        holder.surfaceRoot.setBackground(holder.surfaceRoot.getContext().getResources().getDrawable(R.color.colorSwipedItem));
                        holder.imbtn_question_up_likes.setClickable(false);
                        holder.imbtn_question_down_likes.setClickable(false);
                        holder.imbtn_answer_up_likes.setClickable(false);
                        holder.imbtn_answer_down_likes.setClickable(false);
                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        holder.swipeButtonsAnswerLayout.close();
                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onClose(SwipeLayout layout) {
                        if (authService.isUserAuthorized()) {
                            holder.imbtn_question_up_likes.setClickable(true);
                            holder.imbtn_question_down_likes.setClickable(true);
                            holder.imbtn_answer_up_likes.setClickable(true);
                            holder.imbtn_answer_down_likes.setClickable(true);
                        }

                        int from = holder.surfaceRoot.getContext().getResources().getColor(R.color.colorSwipedItem);
                        int to = holder.surfaceRoot.getContext().getResources().getColor(R.color.colorTransparent);
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
                        colorAnimation.setDuration(250);
                        colorAnimation.addUpdateListener(animator -> {
                            holder.surfaceRoot.setBackgroundColor((Integer) animator.getAnimatedValue());
                        });
                        colorAnimation.start();
                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                    }

                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                    }
                });
            } else {
                holder.swipeButtonsLayout.setSwipeEnabled(false);
            }
        } else {
            holder.swipeButtonsLayout.setSwipeEnabled(false);
        }
        holder.surfaceRoot.setBackground(holder.surfaceRoot.getContext().getResources().getDrawable(R.color.colorTransparent));
    }

    @Override
    public int getItemCount() {
        return mQuestionList.size();
    }

    public void removeAnswer(mQuestion mQuestion) {

    }

    /**
     * Removes by equals and rebinds every row with notifyDataSetChanged, so the click listeners
     * that captured positions are set up again for the shifted items.
     */
    public void removeQuestion(mQuestion mQuestion) {
        mQuestionList.remove(mQuestion);
        notifyDataSetChanged();
    }

    /**
     * Puts an item back after a failed delete. It is appended, then setQuestionAndAnswer re-sorts
     * the list by date, so the item returns to its date order. refreshData is null, so no callback
     * runs.
     */
    public void removeQuestionFailed(mQuestion mQuestion) {
        mQuestionList.add(mQuestion);
        setQuestionAndAnswer(mQuestionList, null);
    }

    /**
     * Rebinds every row from the list as it is now, without sorting it.
     */
    public void refreshQuestionsList() {
        notifyDataSetChanged();
    }

    /**
     * Sorts the given list in place by comparing date strings. For strings in the fixed-width form
     * that binding parses, text order matches time order, e.g. "… 09:05:00" sorts before "…
     * 10:00:00". An empty list is swapped for a new ArrayList; any other list becomes the backing
     * list itself. Rows are rebound before refreshData, if given, is called.
     */
    public void setQuestionAndAnswer(List<mQuestion> list, RefreshData refreshData) {
        Collections.sort(list, (o1, o2) -> o1.getQuestion().getDate().compareTo(o2.getQuestion().getDate()));
        mQuestionList = list.size() == 0 ? new ArrayList<>() : list;
        mQuestionList.listIterator();
        notifyDataSetChanged();
        if (refreshData != null) {
            refreshData.refresh();
        }
    }

    /**
     * Sets up the question's like buttons. When signed in, each tap first disables both buttons,
     * then calls addDislike or addLike, and the highlight follows the model's isLiked: null dims
     * both, true lights up, false lights down. When signed out, taps only call
     * needAuthorizationAlert and the highlight is cleared, which also sets isLiked to null in the
     * model. refreshLikesCount at the end writes the counters and makes both buttons clickable
     * again.
     */
    private void initLikesQuestion(QuestionAnswerAdapter.ViewHolder currentHolder, int eventId, String questionId, int position) {
        currentHolder.questionLikesRoot.setVisibility(View.VISIBLE);
        mQuestion mQuestion = mQuestionList.get(position);
        if (authService.isUserAuthorized()) {
            currentHolder.imbtn_question_down_likes.setOnClickListener((view -> {
                currentHolder.imbtn_question_down_likes.setClickable(false);
                currentHolder.imbtn_question_up_likes.setClickable(false);
                addDislike(currentHolder, eventId, questionId, position, QUESTION);
            }));

            currentHolder.imbtn_question_up_likes.setOnClickListener((view -> {
                currentHolder.imbtn_question_up_likes.setClickable(false);
                currentHolder.imbtn_question_down_likes.setClickable(false);
                addLike(currentHolder, eventId, questionId, position, QUESTION);
            }));

            if (mQuestion.getLikes().getIsLiked() == null) {
                clearLikesHighlight(currentHolder, position, QUESTION);
            } else {
                if (mQuestion.getLikes().getIsLiked()) {
                    setIsLiked(currentHolder, position, QUESTION);
                } else {
                    if (!mQuestion.getLikes().getIsLiked()) {
                        setIsDisliked(currentHolder, position, QUESTION);
                    }
                }
            }
        } else {
            currentHolder.imbtn_question_down_likes.setOnClickListener((view -> {
                listener.needAuthorizationAlert();
            }));

            currentHolder.imbtn_question_up_likes.setOnClickListener((view -> {
                listener.needAuthorizationAlert();
            }));
            clearLikesHighlight(currentHolder, position, QUESTION);
        }
        refreshLikesCount(currentHolder, position);
    }

    /**
     * Same as initLikesQuestion, but for the answer's buttons and likes. When signed out, no new
     * listener is set and the highlight is cleared.
     */
    private void initLikesAnswer(QuestionAnswerAdapter.ViewHolder currentHolder, int eventId, String answerId, int position) {
        currentHolder.answerLikesRoot.setVisibility(View.VISIBLE);
        mQuestion mQuestion = mQuestionList.get(position);
        if (authService.isUserAuthorized()) {
            if (mQuestion.getQuestion().getAnswer() != null) {
                currentHolder.imbtn_answer_down_likes.setOnClickListener((view -> {
                    currentHolder.imbtn_answer_up_likes.setClickable(false);
                    currentHolder.imbtn_answer_down_likes.setClickable(false);
                    addDislike(currentHolder, eventId, answerId, position, ANSWER);
                }));

                currentHolder.imbtn_answer_up_likes.setOnClickListener((view -> {
                    currentHolder.imbtn_answer_up_likes.setClickable(false);
                    currentHolder.imbtn_answer_down_likes.setClickable(false);
                    addLike(currentHolder, eventId, answerId, position, ANSWER);
                }));
            }

            if (mQuestion.getQuestion().getAnswer().getLikes().getIsLiked() == null) {
                clearLikesHighlight(currentHolder, position, ANSWER);
            } else {
                if (mQuestion.getQuestion().getAnswer().getLikes().getIsLiked()) {
                    setIsLiked(currentHolder, position, ANSWER);
                } else {
                    if (!mQuestion.getQuestion().getAnswer().getLikes().getIsLiked()) {
                        setIsDisliked(currentHolder, position, ANSWER);
                    }
                }
            }
        } else {
            currentHolder.imbtn_answer_up_likes.setClickable(false);
            currentHolder.imbtn_answer_down_likes.setClickable(false);
            clearLikesHighlight(currentHolder, position, ANSWER);
        }
        refreshLikesCount(currentHolder, position);
    }

    /**
     * Toggles an up-vote, changing the model before the request goes out. From none (isLiked null)
     * it becomes liked: with 3 likes and 1 dislike the counts become 4 and 1, and addLike is sent.
     * From liked it goes back to none, likes drop to 3, and removeLikes is sent. From disliked,
     * say 3 and 2, it becomes liked with 4 and 1, and addLike is sent.
     */
    private void addLike(QuestionAnswerAdapter.ViewHolder currentHolder, int eventId, String id, int position, Integer isQuestion) {
        mQuestion mQuestion = mQuestionList.get(position);
        mLikesGeneral likes;
        // The question's counts live on the mQuestion itself and the answer's on the answer
        // object. The chosen object is changed in place, so the list keeps the new state for later
        // binds.
        if (isQuestion.equals(QUESTION)) {
            likes = mQuestion.getLikes();
        } else {
            likes = mQuestion.getQuestion().getAnswer().getLikes();
        }

        if (likes.getIsLiked() == null) {
            likes.setIsLiked(true);
            likes.setTotalLikes(likes.getTotalLikes() + 1);
            setIsLiked(currentHolder, position, isQuestion);
            this.likes.addLike(eventId, id).subscribe();
        } else {
            if (likes.getIsLiked()) {
                likes.setIsLiked(null);
                likes.setTotalLikes(likes.getTotalLikes() - 1);
                clearLikesHighlight(currentHolder, position, isQuestion);
                this.likes.removeLikes(eventId, id).subscribe();
            } else {
                if (!likes.getIsLiked()) {
                    likes.setIsLiked(true);
                    likes.setTotalLikes(likes.getTotalLikes() + 1);
                    likes.setTotalDislikes(likes.getTotalDislikes() - 1);
                    setIsLiked(currentHolder, position, isQuestion);
                    this.likes.addLike(eventId, id).subscribe();
                }
            }
        }
        // This also re-enables the buttons that the tap listener disabled.
        refreshLikesCount(currentHolder, position);
    }


    /**
     * Mirror of addLike for a down-vote. None becomes disliked (dislikes +1, addDislike). Liked
     * becomes disliked (likes −1, dislikes +1, addDislike), e.g. 4 and 1 turn into 3 and 2.
     * Disliked goes back to none (dislikes −1, removeLikes).
     */
    private void addDislike(QuestionAnswerAdapter.ViewHolder currentHolder, int eventId, String id, int position, Integer isQuestion) {
        mQuestion mQuestion = mQuestionList.get(position);
        mLikesGeneral likes;
        if (isQuestion.equals(QUESTION)) {
            likes = mQuestion.getLikes();
        } else {
            likes = mQuestion.getQuestion().getAnswer().getLikes();
        }
        if (likes.getIsLiked() == null) {
            likes.setIsLiked(false);
            likes.setTotalDislikes(likes.getTotalDislikes() + 1);
            setIsDisliked(currentHolder, position, isQuestion);
            this.likes.addDislike(eventId, id).subscribe();
        } else {
            if (likes.getIsLiked()) {
                likes.setIsLiked(false);
                likes.setTotalLikes(likes.getTotalLikes() - 1);
                likes.setTotalDislikes(likes.getTotalDislikes() + 1);
                setIsDisliked(currentHolder, position, isQuestion);
                this.likes.addDislike(eventId, id).subscribe();
            } else {
                if (!likes.getIsLiked()) {
                    likes.setIsLiked(null);
                    likes.setTotalDislikes(likes.getTotalDislikes() - 1);
                    clearLikesHighlight(currentHolder, position, isQuestion);
                    this.likes.removeLikes(eventId, id).subscribe();
                }
            }
        }
        refreshLikesCount(currentHolder, position);
    }

    /**
     * Writes the question's counters and, if there is an answer, the answer's counters from the
     * models, whichever one changed. It also makes the matching buttons clickable, which undoes
     * the setClickable(false) done by the tap listeners.
     */
    private void refreshLikesCount(QuestionAnswerAdapter.ViewHolder currentHolder, int position) {
        mQuestion mQuestion = mQuestionList.get(position);
        currentHolder.imbtn_question_up_likes.setClickable(true);
        currentHolder.imbtn_question_down_likes.setClickable(true);
        currentHolder.tv_question_up_likes_count.setText(String.valueOf(mQuestion.getLikes().getTotalLikes()));
        currentHolder.tv_question_down_likes_count.setText(String.valueOf(mQuestion.getLikes().getTotalDislikes()));

        if (mQuestion.getQuestion().getAnswer() != null) {
            currentHolder.imbtn_answer_up_likes.setClickable(true);
            currentHolder.imbtn_answer_down_likes.setClickable(true);
            currentHolder.tv_answer_up_likes_count.setText(String.valueOf(mQuestion.getQuestion().getAnswer().getLikes().getTotalLikes()));
            currentHolder.tv_answer_down_likes_count.setText(String.valueOf(mQuestion.getQuestion().getAnswer().getLikes().getTotalDislikes()));
        }
    }

    /**
     * Dims both buttons of the chosen target to 40% opacity and sets its isLiked to null, so
     * calling it changes the model as well as the view.
     */
    public void clearLikesHighlight(QuestionAnswerAdapter.ViewHolder currentHolder, int position, Integer isQuestion) {
        mQuestion mQuestion = mQuestionList.get(position);
        if (isQuestion.equals(QUESTION)) {
            mQuestion.getLikes().setIsLiked(null);
            currentHolder.imbtn_question_down_likes.setAlpha(.4f);
            currentHolder.imbtn_question_up_likes.setAlpha(.4f);
        } else {
            mQuestion.getQuestion().getAnswer().getLikes().setIsLiked(null);
            currentHolder.imbtn_answer_up_likes.setAlpha(.4f);
            currentHolder.imbtn_answer_down_likes.setAlpha(.4f);
        }
    }

    /**
     * Clears first so the down button is dimmed, then marks the model liked and shows the up
     * button at full opacity.
     */
    public void setIsLiked(QuestionAnswerAdapter.ViewHolder currentHolder, int position, Integer isQuestion) {
        mQuestion mQuestion = mQuestionList.get(position);
        clearLikesHighlight(currentHolder, position, isQuestion);
        if (isQuestion.equals(QUESTION)) {
            mQuestion.getLikes().setIsLiked(true);
            currentHolder.imbtn_question_up_likes.setAlpha(1F);
        } else {
            mQuestion.getQuestion().getAnswer().getLikes().setIsLiked(true);
            currentHolder.imbtn_answer_up_likes.setAlpha(1F);
        }
    }

    /**
     * Counterpart of setIsLiked: dims both buttons, marks the model disliked and shows only the
     * down button at full opacity.
     */
    public void setIsDisliked(QuestionAnswerAdapter.ViewHolder currentHolder, int position, Integer isQuestion) {
        mQuestion mQuestion = mQuestionList.get(position);
        clearLikesHighlight(currentHolder, position, isQuestion);
        if (isQuestion.equals(QUESTION)) {
            mQuestion.getLikes().setIsLiked(false);
            currentHolder.imbtn_question_down_likes.setAlpha(1F);
        } else {
            mQuestion.getQuestion().getAnswer().getLikes().setIsLiked(false);
            currentHolder.imbtn_answer_down_likes.setAlpha(1F);
        }
    }

    /**
     * Holds one row's views. Its package-private fields are filled by ButterKnife.bind in the
     * constructor and read directly by the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_question)
        TextView tv_time_question;
        @BindView(R.id.date_question)
        TextView tv_date_question;
        @BindView(R.id.text_question)
        TextView tv_text_question;
        @BindView(R.id.name)
        TextView tv_name;

        @BindView(R.id.question_thumbsdown_likes_count)
        TextView tv_question_down_likes_count;
        @BindView(R.id.question_thumbsup_likes_count)
        TextView tv_question_up_likes_count;
        @BindView(R.id.question_thumbsdown_likes_image_button)
        ImageButton imbtn_question_down_likes;
        @BindView(R.id.question_thumbsup_likes_image_button)
        ImageButton imbtn_question_up_likes;

        @BindView(R.id.question_likes_root)
        ConstraintLayout questionLikesRoot;

        @BindView(R.id.question_moder_status_root)
        RelativeLayout question_moder_status_root;

        @BindView(R.id.time_answer)
        TextView tv_time_answer;
        @BindView(R.id.date_answer)
        TextView tv_date_answer;
        @BindView(R.id.text_answer)
        TextView tv_text_answer;
        @BindView(R.id.name_moderator)
        TextView tv_name_moderator;
        @BindView(R.id.icon_moderator)
        CircleImageView icon_moderator;

        @BindView(R.id.answer_likes_root)
        RelativeLayout answerLikesRoot;

        @BindView(R.id.answer_thumbsdown_likes_count)
        TextView tv_answer_down_likes_count;
        @BindView(R.id.answer_thumbsup_likes_count)
        TextView tv_answer_up_likes_count;
        @BindView(R.id.answer_thumbsdown_likes_image_button)
        ImageButton imbtn_answer_down_likes;
        @BindView(R.id.answer_thumbsup_likes_image_button)
        ImageButton imbtn_answer_up_likes;

        @BindView(R.id.divider_answer)
        View view_divider_answer;

        @BindView(R.id.buttons_root)
        LinearLayout buttonsRoot;

        @BindView(R.id.buttons_answer_root)
        LinearLayout buttonsAnswerRoot;

        @BindView(R.id.question_content)
        ConstraintLayout surfaceRoot;

        @BindView(R.id.layout_info_answer)
        RelativeLayout surfaceAnswerRoot;

        @BindView(R.id.layout_answer)
        SwipeLayout swipeButtonsAnswerLayout;

        @BindView(R.id.swipe_layout)
        SwipeLayout swipeButtonsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per created holder; rebinding a row only reuses these fields.
            ButterKnife.bind(this, itemView);
        }
    }
}

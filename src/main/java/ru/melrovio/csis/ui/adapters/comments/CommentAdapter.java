/*
 * Binds a list of comments, sorted by their date strings, to RecyclerView rows and handles voting
 * and removal for each row. onBindViewHolder fills in the author, text, date and status views. It
 * then calls InitLikes to wire the vote buttons, whose taps run addLike or addDislike. Those two
 * methods change the item's isLiked flag and counts in place, restyle the buttons and send the
 * vote through the likes service. Each CommentItem holds its own vote state: null means no vote,
 * true a like and false a dislike. The signed-in user's own comments can be swiped to reveal a
 * remove control, and confirming it emits the item on onRemoveTap; removeComment and
 * restoreComment edit the list and redraw it, while onDestroyAdapter disposes the vote
 * subscriptions.
 */
package ru.melrovio.csis.ui.adapters.comments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.AlertAuthorization;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

public class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    protected Logger logger;
    private String TAG = "CommentsAdapter";

    private ImageLoader imageLoader;

    private Likes likes;
    private AuthorizationService authService;

    /**
     * Replaced by the list passed to setData, so the adapter and the caller then share one list
     * object, and removals or additions here show up in the caller's list too.
     */
    private List<CommentItem> items = new ArrayList<>();
    /**
     * Collects every vote request subscription so onDestroyAdapter can dispose them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LayoutInflater inflater;

    /**
     * Emits the comment whose removal the user confirmed in the row's yes/no dialog.
     */
    public PublishSubject<CommentItem> onRemoveTap;
    public Boolean isFirstLoad = true;

    /**
     * Background of the row surface while it is closed; onClose fades back to it from the
     * swiped-on color.
     */
    private int colorBackgroundSwipedOff;
    private int colorBackgroundSwipedOn;
    /**
     * Asked to show an authorization prompt when a signed-out user taps a vote button.
     */
    private AlertAuthorization listener;
    private CommentViewHolder dragOpenedItem;

    public CommentAdapter(RecyclerView rv, ImageLoader imageLoader, AppServices appServices,
                          int colorBackgroundSwipedOn, int colorBackgroundSwipedOff, AlertAuthorization listener) {
        this.imageLoader = imageLoader;

        logger = appServices.getLogger();
        likes = appServices.getLikesService();
        authService = appServices.getAuthService();

        this.colorBackgroundSwipedOff = colorBackgroundSwipedOff;
        this.colorBackgroundSwipedOn = colorBackgroundSwipedOn;

        this.listener = listener;

        this.inflater = LayoutInflater.from(rv.getContext());

        onRemoveTap = PublishSubject.create();
    }

    /**
     * Sorts the given list in place by comparing date strings, then keeps that same list object.
     * For dates in the fixed-width pattern that onBindViewHolder parses, string order matches time
     * order.
     */
    public void setData(List<CommentItem> items) {
        Collections.sort(items, (o1, o2) -> o1.getDate().compareTo(o2.getDate()));
        this.items = items;
        this.items.listIterator();
        notifyDataSetChanged();

        // Cleared here but set back to true whenever onCreateViewHolder inflates a new row.
        isFirstLoad = false;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.comment_item, parent, false);
        isFirstLoad = true;
        return new CommentViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {

        CommentItem item = items.get(position);

        holder.surname.setVisibility(View.VISIBLE);
        holder.name.setVisibility(View.VISIBLE);
        // The first matching case wins: the moderator label; the surname plus "name patronymic"
        // when all three parts are non-empty; a split of the full name; otherwise nothing is
        // shown.
        if (item.getByModer()) {
            holder.surname.setText(R.string.text_moderator);
            holder.name.setVisibility(View.GONE);
        } else if ((item.getUserDetailsName() != null && !item.getUserDetailsName().equals("")) &&
                   (item.getUserDetailsSurname() != null && !item.getUserDetailsSurname().equals("")) &&
                   (item.getUserDetailsPatronymic() != null && !item.getUserDetailsPatronymic().equals("")))
        {
            holder.surname.setText(item.getUserDetailsSurname());
            String firstName = item.getUserDetailsName() + " " + item.getUserDetailsPatronymic();
            holder.name.setText(firstName);
        } else if (item.getUserDetailsFullName() != null && !item.getUserDetailsFullName().equals("")) {
            // Splits only when the first space comes after index 1. "Roe Anna Maria" has its space
            // at 3 and gives surname "Roe" and name "Anna Maria". "A B" (space at 1) or a name
            // with no space (-1) goes whole into the surname view, and the name view is hidden.
            int spaceIndex = item.getUserDetailsFullName().indexOf(' ');
            if (spaceIndex > 1) {
                holder.surname.setText(item.getUserDetailsFullName().substring(0, spaceIndex));
                holder.name.setText(item.getUserDetailsFullName().substring(spaceIndex + 1));
                holder.surname.setVisibility(View.VISIBLE);
                holder.name.setVisibility(View.VISIBLE);
            } else {
                holder.surname.setText(item.getUserDetailsFullName());
                holder.name.setVisibility(View.GONE);
            }
        } else {
            // Every bind first makes both views visible, so a reused holder that was hidden here
            // shows its labels again on a later bind.
            holder.surname.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
        }

        holder.content.setText(item.getText());

        try {
            // Reparses the stored date string on every bind, then shows day.month.two-digit-year
            // and 24-hour hour:minute.
            DateTime myFormatString = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss").parseDateTime(item.getDate());
            holder.date.setText(myFormatString.toString("dd.MM.yy"));
            holder.time.setText(myFormatString.toString("HH:mm"));
        } catch (Exception e) {
            // an unparseable date leaves the date and time fields as they are
        }

        // Runs before the status check below because InitLikes makes likesRoot visible, and the
        // status branch may then hide it again.
        InitLikes(holder, (int) authService.getEventId(), item.getGuid(), position);

        // Status 0 keeps voting open and uses the question text color. Any other status swaps the
        // vote row for the info row and greys the text.
        if (item.getStatus() == 0) {
            holder.likesRoot.setVisibility(View.VISIBLE);
            holder.infoRoot.setVisibility(View.GONE);
            holder.content.setTextColor(holder.content.getContext().getResources().getColor(Component.colorQuestions));
        } else {
            holder.likesRoot.setVisibility(View.GONE);
            holder.infoRoot.setVisibility(View.VISIBLE);
            holder.content.setTextColor(holder.content.getContext().getResources().getColor(R.color.colorInactiveIcon));
        }

        holder.image.setCircleBackgroundColor(holder.image.getContext().getResources().getColor(android.R.color.transparent));

        if (item.getByModer()) {
            holder.image.setImageResource(R.drawable.logo_for_news);
        } else {
            imageLoader.loadThumbImage(item.getUserImageId(), holder.image, R.drawable.default_person_avatar);
        }

        // The dialog has an empty title and the removal prompt as its message. "Yes" pushes the
        // item at this bind's position to onRemoveTap, and "no" only logs.
        holder.buttonsRoot.setOnClickListener(b -> UIUtil.showYesNoDialog(
                holder.buttonsRoot.getContext(),
                "",
                holder.buttonsRoot.getContext().getString(R.string.text_remove_comment),
                () -> onRemoveTap.onNext(items.get(position)),
                () -> logger.d(TAG, "onRemoveTap cancel")
        ));

        // Swiping is enabled only for the signed-in user's own comments. Every other row has swipe
        // explicitly turned off, so a recycled holder does not keep it enabled.
        if (authService.isUserAuthorized()) {
            if (item.getUserId().equals(authService.getCurrentUser().getGuid())) {
                holder.swipeButtonsLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                holder.swipeButtonsLayout.setSwipeEnabled(true);
                // When opening starts, the surface is tinted and both vote buttons are locked.
                // When the row closes, the buttons are unlocked if the user is still signed in and
                // the tint fades back over 250 ms.
                holder.swipeButtonsLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onClose(SwipeLayout layout) {
                        //when the SurfaceView totally cover the BottomView.
                        if (authService.isUserAuthorized()) {
                            holder.dislikesImageButton.setClickable(true);
                            holder.likesImageButton.setClickable(true);
                        }
                        int colorFrom = colorBackgroundSwipedOn;
                        int colorTo = colorBackgroundSwipedOff;
                        // ArgbEvaluator interpolates each color channel, so the fade passes
                        // through blended colors, not a straight numeric ramp of the int.
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.setDuration(250);
                        colorAnimation.addUpdateListener(animator -> holder.surfaceRoot.setBackgroundColor((int) animator.getAnimatedValue()));
                        colorAnimation.start();
                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                        //you are swiping.
                    }

                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        holder.surfaceRoot.setBackgroundColor(colorBackgroundSwipedOn);
                        holder.dislikesImageButton.setClickable(false);
                        holder.likesImageButton.setClickable(false);
                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        //when the BottomView totally show.
                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                        //when user's hand released.
                    }
                });

            } else {
                holder.swipeButtonsLayout.setSwipeEnabled(false);
            }
        } else {
            holder.swipeButtonsLayout.setSwipeEnabled(false);
        }

        // Reset after all the branches so a row recycled while swiped open starts with the closed
        // color.
        holder.surfaceRoot.setBackgroundColor(colorBackgroundSwipedOff);
    }

    /**
     * Like toggle. No vote becomes a like (+1 like, addLike). A like becomes no vote (-1 like,
     * removeLikes). A dislike becomes a like (+1 like, -1 dislike, addLike). For example, 3 likes
     * and 2 dislikes on a disliked item become 4 and 1, liked. Counts change locally without
     * waiting for the request.
     */
    private void addLike(CommentViewHolder holder, int eventId, String articleId, Integer position) {
        CommentItem item = items.get(position);

        if (item.getIsLiked() == null) {
            item.setIsLiked(true);
            item.setLikesCount(item.getLikesCount() + 1);
            setIsLiked(holder, position);
            // The request's result is never read back into the item; only its subscription is kept
            // so it can be disposed.
            compositeDisposable.add(likes.addLike(eventId, articleId).subscribe());

        } else if (item.getIsLiked()) {
            item.setIsLiked(null);
            item.setLikesCount(item.getLikesCount() - 1);
            clearLikesHighlight(holder, position);
            compositeDisposable.add(likes.removeLikes(eventId, articleId).subscribe());

        } else if (!item.getIsLiked()) {
            item.setIsLiked(true);
            item.setLikesCount(item.getLikesCount() + 1);
            item.setDislikesCount(item.getDislikesCount() - 1);
            setIsLiked(holder, position);
            compositeDisposable.add(likes.addLike(eventId, articleId).subscribe());
        }

        // Also makes both buttons clickable again after the click handler in InitLikes locked
        // them.
        refreshLikesCount(holder, position);
    }

    /**
     * Mirror of addLike for dislikes. No vote becomes a dislike. A like becomes a dislike (-1
     * like, +1 dislike). A dislike becomes no vote through removeLikes.
     */
    public void addDislike(CommentViewHolder holder, int eventId, String articleId, Integer position) {
        CommentItem item = items.get(position);

        if (item.getIsLiked() == null) {
            item.setIsLiked(false);
            item.setDislikesCount(item.getDislikesCount() + 1);
            setIsDisliked(holder, position);
            compositeDisposable.add(likes.addDislike(eventId, articleId).subscribe());

        } else if (item.getIsLiked()) {
            item.setIsLiked(false);
            item.setLikesCount(item.getLikesCount() - 1);
            item.setDislikesCount(item.getDislikesCount() + 1);
            setIsDisliked(holder, position);
            compositeDisposable.add(likes.addDislike(eventId, articleId).subscribe());

        } else if (!item.getIsLiked()) {
            item.setIsLiked(null);
            item.setDislikesCount(item.getDislikesCount() - 1);
            clearLikesHighlight(holder, position);
            compositeDisposable.add(likes.removeLikes(eventId, articleId).subscribe());
        }

        refreshLikesCount(holder, position);
    }

    /**
     * For signed-in users, sets the click handlers and the highlight from the item's isLiked
     * value. Signed-out users get handlers that only ask the listener for an authorization prompt,
     * and both buttons are dimmed.
     */
    private void InitLikes(CommentViewHolder holder, int eventId, String articleId, Integer position) {

        holder.likesRoot.setVisibility(View.VISIBLE);
        CommentItem item = items.get(position);

        if (authService.isUserAuthorized()) {

            holder.likesImageButton.setOnClickListener(b -> {
                // Both buttons stay unclickable until refreshLikesCount, at the end of addLike or
                // addDislike, enables them again.
                holder.likesImageButton.setClickable(false);
                holder.dislikesImageButton.setClickable(false);
                addLike(holder, eventId, articleId, position);
            });

            holder.dislikesImageButton.setOnClickListener(b -> {
                holder.likesImageButton.setClickable(false);
                holder.dislikesImageButton.setClickable(false);
                addDislike(holder, eventId, articleId, position);
            });

            if (item.getIsLiked() == null) {
                clearLikesHighlight(holder, position);
            } else if (item.getIsLiked()) {
                setIsLiked(holder, position);
            } else if (!item.getIsLiked()) {
                setIsDisliked(holder, position);
            }

        } else {

            holder.likesImageButton.setOnClickListener(b -> listener.needAuthorizationAlert());
            holder.dislikesImageButton.setOnClickListener(b -> listener.needAuthorizationAlert());

            // This also resets the item's isLiked to null.
            clearLikesHighlight(holder, position);
        }

        refreshLikesCount(holder, position);
    }

    /**
     * Shows both counts as plain numbers and unlocks both vote buttons.
     */
    private void refreshLikesCount(CommentViewHolder holder, Integer position) {

        CommentItem item = items.get(position);
        String textLikesCount = String.valueOf(item.getLikesCount());
        String textDislikesCount = String.valueOf(item.getDislikesCount());

        holder.likesImageButton.setClickable(true);
        holder.dislikesImageButton.setClickable(true);

        holder.likesCount.setText(textLikesCount);
        holder.dislikesCount.setText(textDislikesCount);
    }

    /**
     * Sets the item's vote to none and dims both buttons to 40% opacity. setIsLiked and
     * setIsDisliked call it first, so only the chosen button ends at full opacity.
     */
    public void clearLikesHighlight(CommentViewHolder holder, Integer position) {
        CommentItem item = items.get(position);
        item.setIsLiked(null);
        holder.dislikesImageButton.setAlpha(0.4f);
        holder.likesImageButton.setAlpha(0.4f);
    }

    /**
     * Order matters: clearLikesHighlight sets isLiked to null, so true has to be written after it.
     */
    public void setIsLiked(CommentViewHolder holder, Integer position) {
        CommentItem selectedItem = items.get(position);

        clearLikesHighlight(holder, position);

        selectedItem.setIsLiked(true);
        holder.likesImageButton.setAlpha(1.0f);
    }

    public void setIsDisliked(CommentViewHolder holder, Integer position) {
        CommentItem selectedItem = items.get(position);

        clearLikesHighlight(holder, position);

        selectedItem.setIsLiked(false);
        holder.dislikesImageButton.setAlpha(1.0f);
    }

    public void refreshCommentsList() {
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the argument; the list stays unchanged if there is none,
     * but every row is still redrawn.
     */
    public void removeComment(CommentItem commentItem) {
        items.remove(commentItem);
        notifyDataSetChanged();
    }

    /**
     * Appends the comment, then re-sorts by date string so it returns to its place in time order.
     */
    public void restoreComment(CommentItem commentItem) {
        items.add(commentItem);

        Collections.sort(items, (o1, o2) -> o1.getDate().compareTo(o2.getDate()));
        notifyDataSetChanged();
    }

    /**
     * clear disposes every pending vote subscription and leaves the container usable for new ones.
     */
    public void onDestroyAdapter() {
        compositeDisposable.clear();
    }
}

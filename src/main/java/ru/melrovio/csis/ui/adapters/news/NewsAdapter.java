/*
 * Shows news items in a RecyclerView with a date, time, title, image, like and dislike counts and
 * a favorite toggle, and reports row taps. Binding reads the user's authorization and event id
 * from the authorization service. For an authorized user, a tap on a thumb or on the favorite icon
 * first updates the item's own state and the row, then fires a request through the likes or
 * favorites service. The liked flag has three states (null for none, true for liked, false for
 * disliked), and initLikes, addLike, addDislike and the highlight helpers all read and rewrite it.
 * For users who are not authorized, taps on the thumbs only call the alert listener.
 */
package ru.melrovio.csis.ui.adapters.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.AlertAuthorization;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    private List<NewsItemGeneral> items = new ArrayList();
    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    /**
     * Emits the item of each tapped row; a PublishSubject does not replay earlier taps to late
     * subscribers.
     */
    public PublishSubject<NewsItemGeneral> onItemTap;
    private ImageLoader imageLoader;
    private AlertAuthorization listener;
    private Likes likes;
    private AuthorizationService authService;
    private Favorites favorites;
    /**
     * Holds the item bound most recently and is overwritten on every bind, so the click handlers
     * capture the item passed to initLikes and initFavorites instead.
     */
    private NewsItemGeneral news;
    protected Logger logger;

    public NewsAdapter(RecyclerView recyclerView, ImageLoader imageLoader, AppServices appServices, AlertAuthorization listener) {
        this.recyclerView = recyclerView;
        this.imageLoader = imageLoader;
        this.likes = appServices.getLikesService();
        this.authService = appServices.getAuthService();
        this.favorites = appServices.getFavoritesService();
        this.listener = listener;
        inflater = LayoutInflater.from(recyclerView.getContext());
        onItemTap = PublishSubject.create();
    }

    public void setData(List<NewsItemGeneral> items) {

        if (items == null) {
            this.items = new ArrayList();
        } else {
            // The caller's list is kept as it is, not copied, so changes to it show only after
            // another setData or notify call.
            this.items = items;
        }

        notifyDataSetChanged();

    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.news_list_item, parent, false);
        v.setOnClickListener((view) -> {
            int position = recyclerView.getChildLayoutPosition(view);
            // A tap is dropped when the view has no layout position; otherwise the item at the
            // current position is emitted.
            if (position == RecyclerView.NO_POSITION) return;
            NewsItemGeneral selected = items.get(position);
            onItemTap.onNext(selected);
        });
        NewsViewHolder vh = new NewsViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, int position) {
        news = items.get(position);

        // A null image id list hides the image view; an empty list still shows it.
        holder.image.setVisibility(news.getNewsItem().getImageIds()==null?View.GONE:View.VISIBLE);

        initLikes(holder,(int) authService.getEventId(),news);
        initFavorites(holder,(int) authService.getEventId(),news);

        // Dates are expected as year-month-day hour:minute:second text; parseDateTime throws
        // IllegalArgumentException for text in any other shape.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");
        DateTime dt = formatter.parseDateTime(news.getNewsItem().getDate());

        //запись даты
        holder.date.setText(dt.toString("dd.MM.yy"));

        //запись времени
        holder.time.setText(dt.toString("HH:mm"));

        holder.title.setText(UIUtil.getFixedText(news.getNewsItem().getTitle()));
        holder.image.setClipToOutline(true);



        imageLoader.loadFullImage(news.getNewsItem().getImageIds(), holder.image, R.drawable.image_placeholder_background);
    }

    /**
     * Shows the counts, sets the thumb highlight from the liked flag and installs the click
     * handlers. Each handler captures this holder and item, so binding a recycled holder again
     * replaces them.
     */
    private void initLikes(NewsViewHolder holder, int eventId, NewsItemGeneral newsGeneral) {

        //показать виджет с лайками
        holder.likesRoot.setVisibility(View.VISIBLE);

        //записать значения
        holder.thumbsup_likes_count.setText(String.valueOf((newsGeneral.getmLikesGeneral().getTotalLikes())));
        holder.thumbsdown_likes_count.setText(String.valueOf(newsGeneral.getmLikesGeneral().getTotalDislikes()));

        // Handlers are set in both branches, so a recycled holder never keeps the handlers from an
        // earlier user state.
        if (authService.isUserAuthorized()) {
                //произошел ли лайк
                if (newsGeneral.getmLikesGeneral().getIsLiked() == null) {
                    clearLikesHighlight(holder, newsGeneral);
                } else if (newsGeneral.getmLikesGeneral().getIsLiked()) {
                    setIsLiked(holder, newsGeneral);
                } else if (!newsGeneral.getmLikesGeneral().getIsLiked()) {
                    setIsDisliked(holder, newsGeneral);
                }

                //нажатие на палец вверх
                holder.thumbsup_likes_image_button.setOnClickListener(view -> addLike(holder, eventId, newsGeneral));

                //нажатие на палец вниз
                holder.thumbsdown_likes_image_button.setOnClickListener(view -> addDislike(holder, eventId, newsGeneral));
        } else {
            holder.thumbsup_likes_image_button.setOnClickListener(view -> listener.needAuthorizationAlert());
            holder.thumbsdown_likes_image_button.setOnClickListener(view -> listener.needAuthorizationAlert());

        }


    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the row for users who are not
     * authorized.
     */
    private void initFavorites(NewsViewHolder holder, long eventId, NewsItemGeneral newsGeneral) {
        if(authService.isUserAuthorized()){
            holder.news_list__favorite_image_button.setVisibility(View.VISIBLE);
            setIsFavorite(holder, newsGeneral.getFavorite());
            // tapOnFavorite must run before the flag flips, because it reads the old value to
            // choose removal or addition. Example: favorite true sends removeFromFavorites, then
            // shows no_favorite and stores false.
            holder.news_list__favorite_image_button.setOnClickListener((view) -> {
                    tapOnFavorite(eventId, newsGeneral.getNewsItem().getGuid(), newsGeneral.getFavorite());
                    setIsFavorite(holder,!newsGeneral.getFavorite());
                    newsGeneral.setFavorite(!newsGeneral.getFavorite());
            });
        } else {
            holder.news_list__favorite_image_button.setVisibility(View.INVISIBLE);
        }
    }

    public void setIsFavorite(NewsViewHolder holder, boolean isFavorite) {
        holder.news_list__favorite_image_button.setVisibility(View.VISIBLE);
        if (isFavorite) {
            holder.news_list__favorite_image_button.setImageResource(R.drawable.favorite);
        }else {
            holder.news_list__favorite_image_button.setImageResource(R.drawable.no_favorite);
        }
    }

    /**
     * Example: an item with 5 likes and 2 dislikes that is disliked becomes liked on a tap, giving
     * 6 likes and 1 dislike, and addLike is sent. A tap while liked undoes the like instead.
     */
    private void addLike(NewsViewHolder holder, long eventId, NewsItemGeneral item) {
        //нет лайка - поставим лайк
        if (item.getmLikesGeneral().getIsLiked() == null) {
            item.getmLikesGeneral().setIsLiked(true);
            item.getmLikesGeneral().setTotalLikes(item.getmLikesGeneral().getTotalLikes() + 1);
            setIsLiked(holder, item);
            // The local counts and highlight change before the request. subscribe() with no
            // callbacks starts the request, and its outcome does not change them.
            likes.addLike(eventId, item.getNewsItem().getGuid()).subscribe();

        } else {

            //лайк есть
            if (item.getmLikesGeneral().getIsLiked()) {
                item.getmLikesGeneral().setIsLiked(null);
                item.getmLikesGeneral().setTotalLikes(item.getmLikesGeneral().getTotalLikes() - 1);
                clearLikesHighlight(holder, item);
                likes.removeLikes(eventId, item.getNewsItem().getGuid()).subscribe();

            } else if (!item.getmLikesGeneral().getIsLiked()) { //лайк с дизлайком - прекратим дизлайк и поставим лайк
                item.getmLikesGeneral().setIsLiked(true);
                item.getmLikesGeneral().setTotalLikes(item.getmLikesGeneral().getTotalLikes() + 1);
                item.getmLikesGeneral().setTotalDislikes(item.getmLikesGeneral().getTotalDislikes() - 1);
                setIsLiked(holder,item);
                likes.addLike(eventId, item.getNewsItem().getGuid()).subscribe();
            }
        }
        refreshLikesCount(holder,item);
    }

    /**
     * Mirror of addLike: none becomes disliked (+1 dislike), liked becomes disliked (-1 like, +1
     * dislike), and disliked becomes none (-1 dislike) through removeLikes.
     */
    private void addDislike(NewsViewHolder holder, long eventId, NewsItemGeneral item) {
        if (item.getmLikesGeneral().getIsLiked() == null) {
            item.getmLikesGeneral().setIsLiked(false);
            item.getmLikesGeneral().setTotalDislikes(item.getmLikesGeneral().getTotalDislikes() + 1);
            setIsDisliked(holder, item);
            likes.addDislike(eventId, item.getNewsItem().getGuid()).subscribe();

        } else {
            //если есть лайк под этим пользователем. то сделаем дизлайк, а лайк уберем
            if (item.getmLikesGeneral().getIsLiked()) {
                item.getmLikesGeneral().setIsLiked(false);
                item.getmLikesGeneral().setTotalLikes(item.getmLikesGeneral().getTotalLikes() - 1);
                item.getmLikesGeneral().setTotalDislikes(item.getmLikesGeneral().getTotalDislikes() + 1);
                setIsDisliked(holder, item);
                likes.addDislike(eventId, item.getNewsItem().getGuid()).subscribe();

            } else if (!item.getmLikesGeneral().getIsLiked()) {
                item.getmLikesGeneral().setIsLiked(null);
                item.getmLikesGeneral().setTotalDislikes(item.getmLikesGeneral().getTotalDislikes() - 1);
                clearLikesHighlight(holder, item);
                likes.removeLikes(eventId, item.getNewsItem().getGuid()).subscribe();
            }
        }
        refreshLikesCount(holder, item);
    }

    /**
     * isFavorites is the state before the tap: true removes the item from favorites, false adds
     * it.
     */
    private void tapOnFavorite(long eventId, String itemId, boolean isFavorites){
        if (isFavorites){
            favorites.removeFromFavorites(eventId, itemId).subscribe();
        } else {
            favorites.addToFavorites(eventId, itemId).subscribe();
        }
    }

    /**
     * Makes both thumbs clickable again and rewrites both counts from the item after a like or
     * dislike change.
     */
    private void refreshLikesCount(NewsViewHolder holder, NewsItemGeneral newsItemGeneral) {
        holder.thumbsup_likes_image_button.setClickable(true);
        holder.thumbsdown_likes_image_button.setClickable(true);
        holder.thumbsup_likes_count.setText(String.valueOf(newsItemGeneral.getmLikesGeneral().getTotalLikes()));
        holder.thumbsdown_likes_count.setText(String.valueOf(newsItemGeneral.getmLikesGeneral().getTotalDislikes()));

    }




    //если нет ни лайка ни дизлайка- сбрасываем
    public void clearLikesHighlight(NewsViewHolder holder, NewsItemGeneral item) {
        // Resets the flag in the model, not only in the view, so a caller that wants a highlight
        // must set the flag again afterwards, as setIsLiked does.
        item.getmLikesGeneral().setIsLiked(null);
        holder.thumbsdown_likes_image_button.setAlpha(0.4F);
        holder.thumbsup_likes_image_button.setAlpha(0.4F);
        holder.thumbsup_likes_count.setText(String.valueOf(item.getmLikesGeneral().getTotalLikes()));
        holder.thumbsdown_likes_count.setText(String.valueOf(item.getmLikesGeneral().getTotalDislikes()));

    }

    //ставим лайк
    public void setIsLiked(NewsViewHolder holder, NewsItemGeneral item) {
        // Clearing first dims the thumb down, so only the thumb up is at full opacity after this
        // call.
        clearLikesHighlight(holder, item);
        item.getmLikesGeneral().setIsLiked(true);
        holder.thumbsup_likes_image_button.setAlpha(1F);
        holder.thumbsup_likes_count.setText(String.valueOf(item.getmLikesGeneral().getTotalLikes()));
        holder.thumbsdown_likes_count.setText(String.valueOf(item.getmLikesGeneral().getTotalDislikes()));
    }

    //ставим дизлайк
    public void setIsDisliked(NewsViewHolder holder, NewsItemGeneral item) {
        // Same order as setIsLiked: clear, then mark the item disliked and brighten only the thumb
        // down.
        clearLikesHighlight(holder, item);
        item.getmLikesGeneral().setIsLiked(false);
        holder.thumbsdown_likes_image_button.setAlpha(1F);
        holder.thumbsup_likes_count.setText(String.valueOf(item.getmLikesGeneral().getTotalLikes()));
        holder.thumbsdown_likes_count.setText(String.valueOf(item.getmLikesGeneral().getTotalDislikes()));
    }






    @Override
    public int getItemCount() {
        return items.size();
    }
}

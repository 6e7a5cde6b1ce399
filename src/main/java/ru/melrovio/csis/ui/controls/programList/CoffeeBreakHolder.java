/*
 * Fills one break row of the program list from a schedule item: the time range, title, venue, a
 * kind-dependent icon and the favorite star. The star follows the same rules as in the activity
 * row: it is hidden outside favorite mode, and a tap flips the stored item's flag and tells the
 * delegate the previous state. The adapter calls applyData and applyIcon on every bind, then
 * showDate or hideDate for the day header and its two dividers.
 */
package ru.melrovio.csis.ui.controls.programList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.joda.time.DateTime;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.utils.UIUtil;

class CoffeeBreakHolder extends ProgramViewHolder {
    private ProgramListActionDelegate actionDelegate;
    /**
     * Last bound item, read by the star click handler; null until the first applyData.
     */
    private ScheduleItem scheduleItem;

    @BindView(R.id.nextDate)
    TextView nextDate;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.time)
    TextView duration;

    @BindView(R.id.venue)
    TextView venue;

    @BindView(R.id.title)
    TextView name;

    @BindView(R.id.coffee_icon)
    ImageView coffeIcon;

    @BindView(R.id.favorites)
    ImageView fav;

    CoffeeBreakHolder(@NonNull View itemView, ProgramListActionDelegate delegate) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        actionDelegate = delegate;
    }

    @Override
    public void applyData(ScheduleItem item, boolean isFavMode) {
        scheduleItem = item;
        duration.setText(UIUtil.getDuration(item.getBeginDate(), item.getEndDate()));
        name.setText(UIUtil.getFixedText(item.getName()));
        venue.setText(item.getVenueName());
        // A null favorite flag draws the empty star without changing visibility; a non-null flag
        // also makes the star visible through setFavImage.
        if (isFavMode) {
            if (item.isFavorite() == null) {
                fav.setImageResource(R.drawable.no_favorite);
            } else {
                setFavImage(item.isFavorite());
            }
        } else {
            fav.setVisibility(View.GONE);
        }
        // Kind 2 picks the coffee break icon and any other kind the dining icon. The adapter uses
        // the kind as view type and builds this holder for every kind except 1.
        if (item.getKind() == 2){
            coffeIcon.setImageResource(R.drawable.coffee_break_icon);
        }
        else {
            coffeIcon.setImageResource(R.drawable.dining_icon);
        }
    }

    /**
     * Decodes the coffee break drawable into a new bitmap on each call and sets it as the icon's
     * background, beneath the image chosen in applyData.
     */
    @Override
    public void applyIcon(Context ctx, int color) {
        Bitmap bm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.coffee_break_icon);
        coffeIcon.setBackground(new BitmapDrawable(ctx.getResources(), bm));
    }

    @Override
    void showDate(DateTime dateTime){
        StringBuilder sb = new StringBuilder();
        sb.append(dateTime.getDayOfMonth());
        sb.append(" ");
        sb.append(UIUtil.getNameDay(nextDate.getContext(), dateTime.getDayOfWeek()));
        nextDate.setText(sb.toString());
        nextDate.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
    }

    @Override
    void hideDate(){
        nextDate.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
    }

    /**
     * Always makes the star visible before picking the drawable.
     */
    private void setFavImage(boolean isFav) {
        fav.setVisibility(View.VISIBLE);
        fav.setImageResource(isFav ? R.drawable.favorite : R.drawable.no_favorite);
    }

    /**
     * Skips taps when there is no delegate or the flag is null. The flag is flipped before the
     * delegate call, so for false the item becomes true and wasFav is false.
     */
    @OnClick(R.id.favorites)
    void onFavButtonClick() {
        if (actionDelegate == null)
            return;
        if (scheduleItem.isFavorite() != null) {
            boolean isFav = !scheduleItem.isFavorite();
            scheduleItem.setFavorite(isFav);
            boolean wasFav = !isFav;

            actionDelegate.onFavoriteStatusChanging(scheduleItem, wasFav);
            setFavImage(isFav);
        }
    }
}

/*
 * Fills a program list row for any schedule item whose kind is not 1, showing its time range,
 * venue, name, a kind-dependent icon, a favorite toggle and a day separator. It follows the same
 * per-bind sequence from ProgramListAdapter as ActivityHolder. applyData stores the item,
 * applyIcon sets the icon background, and showDate or hideDate toggles the separator. Favorite
 * clicks reach onFavButtonClick through CoffeeBreakHolder_ViewBinding and flip the stored item's
 * flag.
 */
package ru.melrovio.csis.ui.adapters.programs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.joda.time.DateTime;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.utils.UIUtil;

class CoffeeBreakHolder extends ProgramViewHolder {
    TextView nextDate;
    View view1;
    View view2;
    TextView duration;
    TextView venue;
    TextView name;
    ImageView coffeIcon;
    ImageView fav;

    private ProgramListActionDelegate actionDelegate;
    private ScheduleItem scheduleItem;

    CoffeeBreakHolder(View view, ProgramListActionDelegate actionDelegate)
    {
        super(view);
        // ButterKnife assigns the view fields here through CoffeeBreakHolder_ViewBinding, before
        // any bind uses them.
        ButterKnife.bind(this, view);
        this.actionDelegate = actionDelegate;
    }

    @Override
    public void applyData(ScheduleItem scheduleItem, boolean isFavoriteMode) {

        this.scheduleItem = scheduleItem;

        duration.setText(UIUtil.getDuration(scheduleItem.getBeginDate(), scheduleItem.getEndDate()));
        name.setText(UIUtil.getFixedText(scheduleItem.getName())) ;
        venue.setText(scheduleItem.getVenueName());

        // The favorite icon follows the same rules as in ActivityHolder.applyData: a null flag
        // shows the empty icon, a known flag is made visible, and outside favorite mode the icon
        // is GONE.
        if (isFavoriteMode) {
            if (scheduleItem.isFavorite() == null) {
                fav.setImageResource(R.drawable.no_favorite);
            } else {
                this.setFavImage(scheduleItem.isFavorite());
            }
        } else {
            fav.setVisibility(View.GONE);
        }

        // Kind 2 gets the coffee break icon. Every other kind that reaches this holder, meaning
        // anything other than 1 and 2, gets the dining icon.
        if(scheduleItem.getKind() == 2){
            coffeIcon.setImageResource(R.drawable.coffee_break_icon);
        }else{
            coffeIcon.setImageResource(R.drawable.dining_icon);
        }


    }

    @Override
    public void applyIcon(Context context, int iconColor) {

        // bkg_coffee is decoded on every bind and set as the background behind the icon image.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bkg_coffee);

        coffeIcon.setBackground(new BitmapDrawable(context.getResources(), bitmap));
    }

    @Override
    void showDate(DateTime nextDate) {
        String textDate = String.valueOf(nextDate.getDayOfMonth()) + " " + UIUtil.getNameDay(this.nextDate.getContext(), nextDate.getDayOfWeek());
        this.nextDate.setText(textDate);

        this.nextDate.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
    }

    @Override
    void hideDate() {
        this.nextDate.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
    }

    private void setFavImage(boolean isFavorite) {
        this.fav.setVisibility(View.VISIBLE);
        fav.setImageResource(isFavorite ? R.drawable.favorite : R.drawable.no_favorite);
    }

    /**
     * This is the same toggle as in ActivityHolder: with no delegate or a null flag nothing
     * changes. Otherwise the item's flag flips, the delegate gets the value from before the flip,
     * and the icon is redrawn.
     */
    void onFavButtonClick() {
        if (actionDelegate == null) {
            return;
        }
        if (scheduleItem.isFavorite() != null) {
            boolean isFavorite = !scheduleItem.isFavorite();
            scheduleItem.setFavorite(isFavorite);
            actionDelegate.onFavoriteStatusChanging(scheduleItem, !isFavorite);
            setFavImage(isFavorite);
        }
    }
}

/*
 * Fills one program list row for a schedule item of kind 1 with its time range, venue, title, an
 * optional subtitle, an optional speaker block, a favorite toggle and a day separator. On each
 * bind ProgramListAdapter calls applyData, then applyIcon, then showDate or hideDate. applyData
 * keeps the item, so a later favorite click can flip that same item's flag and report it to the
 * delegate. ButterKnife.bind fills the view fields through ActivityHolder_ViewBinding, which also
 * routes clicks on the favorites view to onFavButtonClick.
 */
package ru.melrovio.csis.ui.adapters.programs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.joda.time.DateTime;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class ActivityHolder extends ProgramViewHolder {
    /**
     * These fields are package-private so that ActivityHolder_ViewBinding can assign them and null
     * them again in unbind.
     */
    TextView duration;
    TextView title;
    TextView subtitle;
    TextView venue;
    ImageView fav;

    /**
     * This is the speaker block; speakerRoot hides all of it at once when the item has no speaker.
     */
    ImageView userAvatar;
    TextView speakerName;
    TextView speakerPosition;
    TextView speakerCompany;
    RelativeLayout speakerRoot;

    /**
     * This is the day separator: nextDate shows the next item's day, and showDate and hideDate
     * toggle view1 and view2 along with it.
     */
    TextView nextDate;
    View view1;
    View view2;


    private ImageLoader imageLoader;
    private ProgramListActionDelegate actionDelegate;
    /**
     * applyData sets this and onFavButtonClick reads it, so the click handler relies on at least
     * one bind having run first.
     */
    private ScheduleItem scheduleItem;

    ActivityHolder(View view, ProgramListActionDelegate actionDelegate, ImageLoader imageLoader) {
        super(view);
        // This runs ActivityHolder_ViewBinding, which assigns every view field, so it must come
        // before any applyData call touches them.
        ButterKnife.bind(this, view);
        this.imageLoader = imageLoader;
        this.actionDelegate = actionDelegate;
    }

    public ScheduleItem getScheduleItem() {
        return scheduleItem;
    }

    @Override
    public void applyData(ScheduleItem scheduleItem, boolean isFavoriteMode) {
        this.scheduleItem = scheduleItem;

        // In favorite mode, a null flag shows the empty icon, and a known flag goes through
        // setFavImage, which also makes the icon visible. Outside favorite mode the icon is taken
        // out of the layout.
        if (isFavoriteMode) {
            if (scheduleItem.isFavorite() == null) {
                fav.setImageResource(R.drawable.no_favorite);
            } else {
                this.setFavImage(scheduleItem.isFavorite());
            }
        } else {
            fav.setVisibility(View.GONE);
        }

        this.duration.setText(UIUtil.getDuration(scheduleItem.getBeginDate(), scheduleItem.getEndDate()));
        this.venue.setText(scheduleItem.getVenueName());
        this.title.setText(UIUtil.getFixedText(scheduleItem.getName()));

        // Null and empty descriptions both end up as empty text before visibleOrGone runs on the
        // subtitle.
        if (scheduleItem.getShortDescription() == null || scheduleItem.getShortDescription().equals("")) {
            subtitle.setText("");
        } else {
            subtitle.setText(UIUtil.getFixedText(scheduleItem.getShortDescription()));
        }

        UIUtil.visibleOrGone(subtitle);

        if (scheduleItem.getSpeaker() != null) {

            // Holders are recycled, so each branch below sets visibility itself instead of relying
            // on what the previous bind left.
            imageLoader.loadThumbImage(scheduleItem.getSpeaker().getImageId(), userAvatar, R.drawable.default_person_avatar);

            speakerRoot.setVisibility(View.VISIBLE);
            // The full "surname name patronymic" form is used only when both surname and
            // patronymic are present. For example, a null surname gives just getName().
            if( scheduleItem.getSpeaker().getPatronymic() != null && scheduleItem.getSpeaker().getSurname() != null){
                this.speakerName.setText(UIUtil.getFixedText(scheduleItem.getSpeaker().getSurname() + " " + scheduleItem.getSpeaker().getName() + " " + scheduleItem.getSpeaker().getPatronymic()));
            }else {
                this.speakerName.setText(UIUtil.getFixedText(scheduleItem.getSpeaker().getName()));
            }

            if (scheduleItem.getSpeaker().getPosition() == null || scheduleItem.getSpeaker().getPosition().isEmpty()) {
                speakerPosition.setVisibility(View.GONE);
            } else {
                speakerPosition.setVisibility(View.VISIBLE);
                speakerPosition.setText(UIUtil.getFixedText(scheduleItem.getSpeaker().getPosition()));
            }

            if (scheduleItem.getSpeaker().getCompany() == null || scheduleItem.getSpeaker().getCompany().isEmpty()) {
                speakerCompany.setVisibility(View.GONE);
            } else {
                speakerCompany.setVisibility(View.VISIBLE);
                speakerCompany.setText(scheduleItem.getSpeaker().getCompany());
            }
        } else {
            speakerRoot.setVisibility(View.GONE);
        }
    }


    @Override
    void applyIcon(Context context, int iconColor) {

    }

    @Override
    void showDate(DateTime nextDate) {
        // The text is the day of month, a space, and UIUtil.getNameDay for the Joda day of week.
        // For example, the 5th on a Monday gives "5 " followed by the name returned for day 1.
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

    /**
     * The icon is made visible first because applyData may have set it to GONE when this holder
     * was last bound outside favorite mode.
     */
    private void setFavImage(boolean isFavorite) {
        this.fav.setVisibility(View.VISIBLE);
        fav.setImageResource(isFavorite ? R.drawable.favorite : R.drawable.no_favorite);
    }

    /**
     * Clicks are ignored when there is no delegate or the flag is null. Otherwise the stored
     * item's flag flips, the delegate receives the value it had before the flip, and the icon is
     * redrawn. For example, a favorite item becomes false, the delegate gets true, and no_favorite
     * is shown.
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

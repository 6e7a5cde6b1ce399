/*
 * Fills one activity row of the program list from a schedule item: the time range, venue, title,
 * an optional subtitle and an optional speaker block whose parts are shown or hidden field by
 * field. The adapter calls applyData on every bind, then calls showDate or hideDate to toggle the
 * next-day header and its two divider views. The favorite star is hidden outside favorite mode. A
 * tap on the star flips the bound item's flag in place, reports the previous state to the delegate
 * and redraws the star. The holder keeps the last bound item so the click handler and
 * getScheduleItem act on it.
 */
package ru.melrovio.csis.ui.controls.programList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class ActivityHolder extends ProgramViewHolder {
    private static DateTimeFormatter dateFormat = DateTimeFormat.forPattern("dd.MM.yyyy");
    private ImageLoader imageLoader;
    private ProgramListActionDelegate actionDelegate;
    /**
     * Last item passed to applyData, replaced on every bind; null until the first bind, and the
     * click handler reads it.
     */
    ScheduleItem scheduleItem;

    @BindView(R.id.time)
    TextView duration;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.venue)
    TextView venue;

    @BindView(R.id.favorites)
    ImageView fav;

    @BindView(R.id.user__avatar)
    ImageView userAvatar;

    @BindView(R.id.speaker_name)
    TextView speakerName;

    @BindView(R.id.speaker_position)
    TextView speakerPosition;

    @BindView(R.id.speaker_company)
    TextView speakerCompany;

    @BindView(R.id.speaker_root)
    RelativeLayout speakerRoot;

    @BindView(R.id.nextDate)
    TextView nextDate;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    ActivityHolder(@NonNull View itemView, ProgramListActionDelegate delegate, ImageLoader il) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.imageLoader = il;
        actionDelegate = delegate;
    }
    public ScheduleItem getScheduleItem() {
        return scheduleItem;
    }

    @Override
    public void applyData(ScheduleItem item, boolean isFavMode) {
        scheduleItem = item;
        // A null favorite flag draws the empty star but leaves visibility unchanged, while a
        // non-null flag goes through setFavImage, which also makes the star visible.
        if (isFavMode) {
            if (item.isFavorite() == null) {
                fav.setImageResource(R.drawable.no_favorite);
            } else {
                setFavImage(item.isFavorite());
            }
        } else {
            fav.setVisibility(View.GONE);
        }
        duration.setText(UIUtil.getDuration(item.getBeginDate(), item.getEndDate()));
        venue.setText(item.getVenueName());
        title.setText(UIUtil.getFixedText(item.getName()));

        // A missing or empty description clears the subtitle, so no text from the previous
        // binding is kept.
        if (item.getShortDescription() != null && !item.getShortDescription().isEmpty())
            subtitle.setText(UIUtil.getFixedText(item.getShortDescription()));
        else
            subtitle.setText("");
        // Hides the subtitle when the text set just above is empty, so rows without a description
        // lose the empty line.
        UIUtil.visibleOrGone(subtitle);

        // The avatar loads by the speaker's image id, with default_person_avatar as the fallback
        // drawable. The block is made visible here because a recycled row may have had it hidden.
        if(item.getSpeaker() != null) {
            imageLoader.loadThumbImage(item.getSpeaker().getImageId(), userAvatar, R.drawable.default_person_avatar);
            speakerRoot.setVisibility(View.VISIBLE);

            // The full form "S N P" (surname, name, patronymic) is used only when both patronymic
            // and surname are non-null; otherwise only the name is shown, passed through
            // getFixedText like the other texts.
            if (item.getSpeaker().getPatronymic() != null && item.getSpeaker().getSurname() != null)
                speakerName.setText(UIUtil.getFixedText(item.getSpeaker().getSurname() + " " + item.getSpeaker().getName() + " "
                        + item.getSpeaker().getPatronymic()));
            else
                speakerName.setText(UIUtil.getFixedText(item.getSpeaker().getName()));

            // Position and company are each shown only when non-null and non-empty, and are set to
            // GONE otherwise so that a recycled row keeps no stale line. Company text is set as
            // is, without getFixedText.
            if (item.getSpeaker().getPosition() != null && !item.getSpeaker().getPosition().isEmpty()) {
                speakerPosition.setVisibility(View.VISIBLE);
                speakerPosition.setText(UIUtil.getFixedText(item.getSpeaker().getPosition()));
            } else speakerPosition.setVisibility(View.GONE);

            if (item.getSpeaker().getCompany() != null && !item.getSpeaker().getCompany().isEmpty()) {
                speakerCompany.setVisibility(View.VISIBLE);
                speakerCompany.setText(item.getSpeaker().getCompany());
            } else speakerCompany.setVisibility(View.GONE);
        }
        else
            speakerRoot.setVisibility(View.GONE);
    }

    @Override
    void applyIcon(Context ctx, int color){
    }

    /**
     * Builds the header as day of month, a space and the localized day name from UIUtil, for
     * example 5 followed by the name of that weekday. It also shows both divider views, which
     * hideDate hides again.
     */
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
     * Always forces the star visible, then picks the filled or empty drawable.
     */
    private void setFavImage(boolean isFav) {
        fav.setVisibility(View.VISIBLE);
        fav.setImageResource(isFav ? R.drawable.favorite : R.drawable.no_favorite);
    }

    /**
     * Does nothing when there is no delegate or the item's flag is null. Otherwise the flag is
     * flipped first, so the delegate already sees the new value: true becomes false and wasFav is
     * passed as true. The star is redrawn after the delegate returns.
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

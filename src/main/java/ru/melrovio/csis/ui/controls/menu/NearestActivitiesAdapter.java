/*
 * Shows event activities in a RecyclerView, split into finished, ongoing and upcoming groups by
 * comparing the clock with each activity's begin and end. setData sorts a new list and records the
 * index of the first unfinished activity, which getPossitionNextEvent returns. onBindViewHolder
 * fills in the name and short description, then builds a time badge whose style depends on the
 * phase. That phase is worked out again at bind time, so it can differ from the phase used for
 * sorting. Row taps send the activity to onItemTap. The RecyclerView given to the constructor is
 * kept to resolve tap positions and to load strings.
 */
package ru.melrovio.csis.ui.controls.menu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class NearestActivitiesAdapter extends RecyclerView.Adapter<NearestActivitiesAdapter.StatementViewHolder> {

    private LayoutInflater inflatter;

    RecyclerView recyclerView;


    private List<EventActivity> statements = new ArrayList<>();
    /**
     * Each tapped row's activity is emitted here; as a PublishSubject, it reaches only subscribers
     * present at the time of the tap.
     */
    public PublishSubject<EventActivity> onItemTap;

    /**
     * This index is set only by sortActivities. setData(null) leaves it unchanged, and a non-null
     * empty list sets it to -1.
     */
    private int getPossitionNextEvent =0;

    public NearestActivitiesAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        inflatter = LayoutInflater.from(recyclerView.getContext());
        onItemTap = PublishSubject.create();

    }

    /**
     * The caller's list is only read. The adapter keeps a new sorted list, or a new empty one for
     * null.
     */
    public void setData(List<EventActivity> statements) {
        if (statements == null) {
            this.statements = new ArrayList<>();
        } else {
            this.statements = sortActivities(statements);
        }
        notifyDataSetChanged();
    }

    /**
     * An activity is future if now is before its begin and past if now is after its end; otherwise
     * it is ongoing, with both bounds inclusive. Each bucket is sorted by begin ascending, then
     * joined as past, ongoing, future. Example: 3 past, 2 ongoing and 1 future give indices 0–2,
     * 3–4 and 5, so the next event is 3.
     */
    private List<EventActivity> sortActivities(List<EventActivity> statements) {

        List<EventActivity> resArr = new ArrayList<>();
        List<EventActivity> nowArr = new ArrayList<>();
        List<EventActivity> pastArr = new ArrayList<>();
        List<EventActivity> futureArr = new ArrayList<>();

        DateTime now = DateTime.now();


        for (EventActivity item : statements) {

            if (now.getMillis() < item.getBeginDate().getMillis()) {
                futureArr.add(item);
                continue;
            }


            if (now.getMillis() > item.getEndDate().getMillis()) {
                pastArr.add(item);
                continue;
            }

            nowArr.add(item);

        }

        Collections.sort(nowArr, comparatorNearestFirst);
        Collections.sort(pastArr, comparatorNearestFirst);
        Collections.sort(futureArr, comparatorNearestFirst);

        resArr.addAll(pastArr);
        resArr.addAll(nowArr);
        resArr.addAll(futureArr);

        // First event that has not finished yet, or the last one when all are past
        if(resArr.size()==pastArr.size()){
            // With 4 activities that are all past, this gives 3, the last one. An empty list also
            // lands here, because both sizes are 0, giving -1.
            getPossitionNextEvent = pastArr.size()-1;
        }else {
            getPossitionNextEvent = pastArr.size();
        }

        return resArr;
    }

    /**
     * Orders by begin time, latest first.
     */
    Comparator<EventActivity> comparatorNewFirst = new Comparator<EventActivity>() {
        @Override
        public int compare(EventActivity o1, EventActivity o2) {

            return Long.compare(o2.getBeginDate().getMillis(), o1.getBeginDate().getMillis());
        }
    };
    /**
     * Orders by begin time, earliest first. Long.compare avoids the overflow that subtracting two
     * millisecond values could cause.
     */
    Comparator<EventActivity> comparatorNearestFirst = new Comparator<EventActivity>() {
        @Override
        public int compare(EventActivity o1, EventActivity o2) {
            return Long.compare(o1.getBeginDate().getMillis(), o2.getBeginDate().getMillis());
        }
    };


    @NonNull
    @Override
    public StatementViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = inflatter.inflate(R.layout.statements_list_item, parent, false);
        // The position is looked up when the tap happens, so a recycled view reports the row it
        // currently shows. A view with no layout position ignores the tap.
        view.setOnClickListener((View v) -> {
            int position = recyclerView.getChildLayoutPosition(v);
            if (position == RecyclerView.NO_POSITION) return;
            EventActivity item = statements.get(position);
            onItemTap.onNext(item);
        });
        return new StatementViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull StatementViewHolder holder, int position) {
        EventActivity item = statements.get(position);
        holder.nameTxt.setText(UIUtil.getFixedText(item.getName()));
        holder.placeTxt.setText(UIUtil.getFixedText(item.getShortDescription()));


        // The badge text and background are computed from the clock on every bind, not stored with
        // the item.
        setFormatedTime(holder, item.getBeginDate(), item.getEndDate());
    }

    private void setFormatedTime(StatementViewHolder holder, DateTime start, DateTime end) {
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("dd.MM.yy");
        DateTimeFormatter dtf2 = DateTimeFormat.forPattern("HH:mm");

        DateTime now = DateTime.now();

        // Both values are reduced to local dates, so this counts calendar-day boundaries. For
        // example, now 23:50 and start the next day at 00:30 gives 1, not 0.
        int dayBetween = Days.daysBetween(new LocalDate(now), new LocalDate(start)).getDays();


        if (now.getMillis() < start.getMillis()) {

            String value = "";
            // A start on a later day shows a day count. A start later today shows a countdown such
            // as now 10:15 and start 12:05 giving "01:50".
            if (dayBetween > 0) {
                value = getDaysBeforeStart(dayBetween);
            } else {
                // Only hours and minutes are printed, so leftover seconds are dropped. Because the
                // start is the same day, the hours stay below 24.
                Duration period = new Duration(now, start);

                Period p = period.toPeriod();

                // printZeroAlways and minimumPrintedDigits(2) pad both fields, so a start five
                // minutes away prints "00:05" and not "5".
                PeriodFormatter formatter = new PeriodFormatterBuilder().printZeroAlways().minimumPrintedDigits(2).appendHours().appendSeparator(":").appendMinutes().toFormatter();

                value = formatter.print(p);

            }
            holder.timeTxt.setText(value);

            // Holders are recycled, so every branch sets the visibility of each badge view.
            // Otherwise a row could keep views shown for a row in another phase.
            holder.timeRoot.setBackgroundResource(R.drawable.statement_future_background);
            holder.oldTimeText.setVisibility(View.GONE);
            holder.nowIndicator.setVisibility(View.GONE);
            holder.timeTxt.setVisibility(View.VISIBLE);
            holder.timeTxtPostfix.setVisibility(View.VISIBLE);

        } else if (now.getMillis() > end.getMillis()) {

            holder.timeTxt.setVisibility(View.VISIBLE);
            holder.nowIndicator.setVisibility(View.GONE);
            holder.timeTxtPostfix.setVisibility(View.GONE);
            // A finished activity shows its start date in timeTxt and its start time in
            // oldTimeText, with no suffix.
            holder.timeTxt.setText(start.toString(dtfOut));
            holder.oldTimeText.setText(start.toString(dtf2));
            holder.timeRoot.setBackgroundResource(R.drawable.statement_past_background);
            holder.oldTimeText.setVisibility(View.VISIBLE);

        } else {

            // An ongoing activity hides the time texts and shows only the indicator. timeTxt keeps
            // its old text but is GONE.
            holder.timeRoot.setBackgroundResource(R.drawable.statement_now_background);
            holder.nowIndicator.setBackgroundResource(R.drawable.statement_now_indicator_background);
            holder.timeTxt.setVisibility(View.GONE);
            holder.timeTxtPostfix.setVisibility(View.GONE);
            holder.nowIndicator.setVisibility(View.VISIBLE);
            holder.oldTimeText.setVisibility(View.GONE);

        }
    }

    /**
     * The suffix depends only on the last decimal digit: 1 uses days1, 2–4 use days2, and anything
     * else uses days0. For example, 21 gives "21 " plus days1, 3 gives days2, and 12 gives days2.
     */
    private String getDaysBeforeStart(int days) {

        int lastDigit = days % 10;

        String postfix = "";

        switch (lastDigit) {
            case 1:
                postfix = recyclerView.getContext().getString(R.string.days1);
                break;

            case 2:
            case 3:
            case 4:
                postfix = recyclerView.getContext().getString(R.string.days2);
                break;

            default:
                postfix = recyclerView.getContext().getString(R.string.days0);

        }

        return String.valueOf(days) + " " + postfix;

    }

    /**
     * The numbers are joined without padding, so (1, 5) gives "1:5".
     */
    private String getHoursBeforeStart(long hours, long minutes) {

        String result = String.valueOf(hours) + ":" + String.valueOf(minutes);

        return result;

    }

    /**
     * Index into the list from the latest non-null setData. The caller must check it against
     * getItemCount, since an empty list gives -1.
     */
    public int getPossitionNextEvent() {
        return getPossitionNextEvent;
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the generated
     * StatementViewHolder binding class.
     */
    static class StatementViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sli__text) TextView nameTxt;
        @BindView(R.id.sli_place_text) TextView placeTxt;
        @BindView(R.id.sli_time_text) TextView timeTxt;
        @BindView(R.id.sli_time_text_postfix) TextView timeTxtPostfix;
        @BindView(R.id.old_time) TextView oldTimeText;
        @BindView(R.id.time_root) RelativeLayout timeRoot;
        @BindView(R.id.now_indicator) TextView nowIndicator;

        public StatementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

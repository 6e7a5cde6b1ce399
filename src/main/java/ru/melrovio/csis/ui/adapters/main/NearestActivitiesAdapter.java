/*
 * Shows a list of dated activities in a RecyclerView and reports taps on rows. setData splits the
 * input into past, ongoing and upcoming groups, orders each by begin time, and records the index
 * of the first item that is not over yet, which callers read through getPossitionNextEvent. On
 * bind, each row gets the name, the short description and a time cell whose look depends on
 * whether the activity is upcoming, ongoing or finished at that moment. Each tap is pushed to the
 * onItemTap subject as the tapped activity.
 */
package ru.melrovio.csis.ui.adapters.main;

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
    private List<EventActivity> statements = new ArrayList();
    private RecyclerView recyclerView;
    private LayoutInflater inflatter;
    /**
     * Emits the activity of each tapped row; a PublishSubject does not replay earlier taps to late
     * subscribers.
     */
    public PublishSubject<EventActivity> onItemTap;
    /**
     * Index in the sorted list of the first activity that is not over, or of the last past one
     * when every activity is past; set only by sortActivities.
     */
    private int getPossitionNextEvent = 0;

    public NearestActivitiesAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        inflatter = LayoutInflater.from(recyclerView.getContext());
        onItemTap = PublishSubject.create();
    }

    public void setData(List<EventActivity> statements) {
        if (statements == null) {
            this.statements = new ArrayList();
        } else {
            // A non-null input is sorted into a new list, so adding to or removing from the
            // caller's list does not show here until setData is called again.
            this.statements = sortActivities(statements);
        }
        notifyDataSetChanged();
    }

    /**
     * Orders activities by begin time, latest first.
     */
    Comparator<EventActivity> comparatorNewFirst = new Comparator<EventActivity>() {
        @Override
        public int compare(EventActivity left, EventActivity right) {
            return Long.compare(right.getBeginDate().getMillis(), left.getBeginDate().getMillis());
        }
    };

    /**
     * Orders activities by begin time, earliest first; sortActivities uses it for all three
     * groups.
     */
    Comparator<EventActivity> comparatorNearestFirst = new Comparator<EventActivity>() {
        @Override
        public int compare(EventActivity left, EventActivity right) {
            return Long.compare(left.getBeginDate().getMillis(), right.getBeginDate().getMillis());
        }
    };

    private List<EventActivity> sortActivities(List<EventActivity> activities){

        // сортировка по дате

        List<EventActivity> result = new ArrayList<>();
        List<EventActivity> currentActivities = new ArrayList<>(); //идут сейчас
        List<EventActivity> mPastActivities = new ArrayList<>(); //в прошлом
        List<EventActivity> futureActivities = new ArrayList<>(); //в будущем

        //получим текущую дату
        DateTime now = DateTime.now();

        //разошлем события по спискам
        for (EventActivity a : activities) {

            // The bounds are strict: an activity whose begin or end equals the current millisecond
            // counts as ongoing.
            if (now.getMillis() < a.getBeginDate().getMillis()) {
                futureActivities.add(a);
            } else if (now.getMillis() > a.getEndDate().getMillis()) {
                mPastActivities.add(a);
            } else {
                currentActivities.add(a);
            }
        }


        Collections.sort(currentActivities, comparatorNearestFirst);
        Collections.sort(mPastActivities, comparatorNearestFirst);
        Collections.sort(futureActivities, comparatorNearestFirst);


        // Past first, then ongoing, then future, so the ongoing ones sit between the two other
        // groups.
        result.addAll(mPastActivities);
        result.addAll(currentActivities);
        result.addAll(futureActivities);

        // если все события прошли, берем последнее из списка прошедших
        if (result.size() == mPastActivities.size()) {
            getPossitionNextEvent = mPastActivities.size() - 1;
        } else {
            getPossitionNextEvent = mPastActivities.size();
        }

        return result;
    }

    @Override
    public StatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflatter.inflate(R.layout.statements_list_item, parent, false);
        // The position is looked up at tap time rather than captured here, because a recycled view
        // shows different items over its life.
        v.setOnClickListener((view) -> {
            int position = recyclerView.getChildLayoutPosition(view);
            if (position == RecyclerView.NO_POSITION) return;
            EventActivity selected = statements.get(position);
            onItemTap.onNext(selected);
        });
        StatementViewHolder vh = new StatementViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(StatementViewHolder holder, int position) {
        EventActivity statement = statements.get(position);

        holder.nameTxt.setText(UIUtil.getFixedText(statement.getName()));
        holder.placeTxt.setText(UIUtil.getFixedText(statement.getShortDescription()));
        // Status is judged against the clock at bind time rather than the one setData used, so a
        // row can look ongoing or past while it still sits in an earlier group.
        setFormatedTime(holder, statement.getBeginDate(), statement.getEndDate());
    }

    private void setFormatedTime(StatementViewHolder holder, DateTime beginDate, DateTime endDate) {

        DateTimeFormatter formatterDateOnly = DateTimeFormat.forPattern("dd.MM.yy");
        DateTimeFormatter formatterTimeOnly = DateTimeFormat.forPattern("HH:mm");

        DateTime now = DateTime.now();
        // Days are counted between calendar dates, not by elapsed time: at 23:50, an activity
        // beginning tomorrow at 00:30 gives 1 day.
        LocalDate dateToday = new LocalDate(now);
        LocalDate dateOfBegin = new LocalDate(beginDate);
        int daysBeforeStartBecauseInt = Days.daysBetween(dateToday, dateOfBegin).getDays();


        if (now.getMillis() < beginDate.getMillis()) {
            // Only a later calendar date shows a day count; a start later on the same day shows
            // hours and minutes.
            if (daysBeforeStartBecauseInt > 0) {  // дни
                holder.timeTxt.setText(getDaysBeforeStart(daysBeforeStartBecauseInt));
            } else { //часы
                // Duration.toPeriod fills only hours and smaller fields, so hours never roll into
                // days. With now at 10:00 and begin at 13:05 the text is 03:05; 45 minutes left
                // prints 00:45.
                Duration duration = new Duration(now, beginDate);
                Period period = duration.toPeriod();

                PeriodFormatter formatter = new PeriodFormatterBuilder()
                        .printZeroAlways()
                        .minimumPrintedDigits(2)
                        .appendHours()
                        .appendSeparator(":")
                        .appendMinutes()
                        .toFormatter();

                String str = formatter.print(period);
                holder.timeTxt.setText(str);
            }

            // Every branch sets the visibility of all four time views, because row views are
            // reused and would otherwise keep the state of the item they showed before.
            holder.timeRoot.setBackgroundResource(R.drawable.statement_future_background);
            holder.oldTimeText.setVisibility(View.GONE);
            holder.nowIndicator.setVisibility(View.GONE);
            holder.timeTxt.setVisibility(View.VISIBLE);
            holder.timeTxtPostfix.setVisibility(View.VISIBLE);
        } else if (now.getMillis() > endDate.getMillis()) { //в прошлом
            holder.timeTxt.setVisibility(View.VISIBLE);
            holder.nowIndicator.setVisibility(View.GONE);
            holder.timeTxtPostfix.setVisibility(View.GONE);
            // A finished activity shows its begin date in the main text and its begin time in
            // oldTimeText.
            holder.timeTxt.setText(beginDate.toString(formatterDateOnly));
            holder.oldTimeText.setText(beginDate.toString(formatterTimeOnly));
            holder.timeRoot.setBackgroundResource(R.drawable.statement_past_background);
            holder.oldTimeText.setVisibility(View.VISIBLE);
        }  else {// идет сейчас
            holder.timeRoot.setBackgroundResource(R.drawable.statement_now_background);
            holder.nowIndicator.setBackgroundResource(R.drawable.statement_now_indicator_background);
            holder.timeTxt.setVisibility(View.GONE);
            holder.timeTxtPostfix.setVisibility(View.GONE);
            holder.nowIndicator.setVisibility(View.VISIBLE);
            holder.oldTimeText.setVisibility(View.GONE);
        }
    }


    private String getDaysBeforeStart(int daysBeforeStartBecauseInt) {
        String days = null;
        // The suffix is chosen from the last decimal digit only: 1 uses days1, 2 to 4 use days2,
        // and other digits use days0. Example: 23 has last digit 3 and so gets days2.
        int last_digit = daysBeforeStartBecauseInt % 10;

        switch (last_digit) {
            case (1):
                days = recyclerView.getContext().getString(R.string.days1);
                break;
            case (2):
                days = recyclerView.getContext().getString(R.string.days2);
                break;
            case (3):
                days = recyclerView.getContext().getString(R.string.days2);
                break;
            case (4):
                days = recyclerView.getContext().getString(R.string.days2);
                break;
            default:
                days = recyclerView.getContext().getString(R.string.days0);
                break;
        }

        //приклечваем к цифре подходящее окончание
        String countDays = String.valueOf(daysBeforeStartBecauseInt + " " + days);
        return countDays;
    }

    /**
     * Joins the numbers with a colon and no padding: 3 and 5 give 3:5.
     */
    private String getHoursBeforeStart(long hours, long minutes) {

        String text = String.valueOf(hours + ":" + minutes);
        return text;
    }

    /**
     * Holds 0 until setData is first given a non-null list; setData(null) leaves the previous
     * value in place.
     */
    public int getPossitionNextEvent() {
        return getPossitionNextEvent;
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }


    /**
     * Holds the seven views of one row, bound by id from the statements_list_item layout that
     * onCreateViewHolder inflates.
     */
    static class StatementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sli__text)
        TextView nameTxt;
        @BindView(R.id.sli_place_text)
        TextView placeTxt;
        @BindView(R.id.sli_time_text)
        TextView timeTxt;
        @BindView(R.id.sli_time_text_postfix)
        TextView timeTxtPostfix;
        @BindView(R.id.old_time)
        TextView oldTimeText;
        @BindView(R.id.time_root)
        RelativeLayout timeRoot;
        @BindView(R.id.now_indicator)
        TextView nowIndicator;

        public StatementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

    }

}

/*
 * Shows Statement rows with a name, a place and a time label, and emits the tapped Statement on
 * onItemTap. setData replaces the list, turning null into an empty list, and redraws; each created
 * row gets a click listener that looks up its layout position and emits the matching statement.
 * onBindViewHolder fills name and place, then setFormatedTime picks the time text and background
 * from the statement's start and end relative to the current time.
 */
package ru.melrovio.csis.ui.adapters.unUsedAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.Statement;

public class StatementsAdapter extends RecyclerView.Adapter<StatementsAdapter.StatementViewHolder>{

    private LayoutInflater inflatter;
    private RecyclerView recyclerView;
    private List<Statement> statements = new ArrayList<>();

    public PublishSubject<Statement> onItemTap;

    public StatementsAdapter(RecyclerView rv){
        recyclerView = rv;
        inflatter = LayoutInflater.from(recyclerView.getContext());
        onItemTap = PublishSubject.create();
    }

    public void setData(List<Statement> values){
        statements = values==null? new ArrayList<>(): values;
        notifyDataSetChanged();
    }

    @Override
    public StatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var v = inflatter.inflate(R.layout.statements_list_item, parent, false);

        v.setOnClickListener(view -> {
            int pos = recyclerView.getChildLayoutPosition(view);
            if (pos == RecyclerView.NO_POSITION) return;
            var statement = statements.get(pos);
            onItemTap.onNext(statement);
        });
        return new StatementViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StatementViewHolder holder, int position) {
        var item = statements.get(position);
        holder.nameTxt.setText(item.getName());
        holder.placeTxt.setText(item.getPlace());

        setFormatedTime(holder, item.getStartTime(), item.getEndTime());
    }

    /**
     * Chooses one of three labels. The now string appears when the statement starts today and the
     * current time lies within begin to end, inclusive. Hour and minute with a fixed prefix appear
     * when it starts today but is not running. Otherwise the full date and time appear on the
     * future background.
     */
    private void setFormatedTime(StatementViewHolder holder, DateTime beginTime, DateTime endTime){
        var termFormatter = DateTimeFormat.forPattern("dd.MM.yy, HH:mm");
        // This pattern formats only hour and minute after a fixed prefix, since the day is already
        // known to be today.
        var statementDateForTime = DateTimeFormat.forPattern("\u0421\u0435\u0433\u043e\u0434\u043d\u044f HH:mm");
        var now = DateTime.now();
        // Compares calendar dates, not instants: daysBetween of the two LocalDates is 0 only when
        // beginTime falls on today's date, so a start late tonight counts as today while one early
        // tomorrow does not.
        if (Days.daysBetween(new LocalDate(now), new LocalDate(beginTime)).getDays() == 0){
            //if beginTime <= now <= endTime
            if (now.getMillis() >= beginTime.getMillis() && now.getMillis() <= endTime.getMillis()){
                holder.timeTxt.setText(recyclerView.getContext().getString(R.string.now));
            } else {
                holder.timeTxt.setText(beginTime.toString(statementDateForTime));
            }
            //statement starts today
            holder.timeTxt.setBackgroundResource(R.drawable.statement_now_background);
        }else{
            //statement starts not today
            holder.timeTxt.setText(beginTime.toString(termFormatter));
            holder.timeTxt.setBackgroundResource(R.drawable.statement_future_background);
        }
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }


    static class StatementViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.sli__text) TextView nameTxt;
        @BindView(R.id.sli_place_text) TextView placeTxt;
        @BindView(R.id.sli_time_text) TextView timeTxt;

        public StatementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

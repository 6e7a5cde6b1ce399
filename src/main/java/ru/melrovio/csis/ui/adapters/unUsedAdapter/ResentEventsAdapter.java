/*
 * Shows ResentEvent rows in a RecyclerView, each with a date range and a name, and emits tapped
 * events on onItemTap. setData replaces the list, turning null into an empty list, and rebinds all
 * rows. A click listener is attached once to each created view and resolves the row's layout
 * position when it is tapped, picking the event from the current list.
 */
package ru.melrovio.csis.ui.adapters.unUsedAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvent;

public class ResentEventsAdapter extends RecyclerView.Adapter<ResentEventViewHolder> {
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    public PublishSubject<ResentEvent> onItemTap;
    private List<ResentEvent> items = new ArrayList<>();

    public ResentEventsAdapter(RecyclerView rv){
        recyclerView = rv;
        inflater = LayoutInflater.from(recyclerView.getContext());
        onItemTap = PublishSubject.create();
    }

    public void setData(List<ResentEvent> values){
        items = values == null? new ArrayList<>(): values;
        notifyDataSetChanged();
    }

    @Override
    public ResentEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var v = inflater.inflate(R.layout.resent_events_list_item, parent, false);
        v.setOnClickListener(view -> {
            var position = recyclerView.getChildLayoutPosition(view);
            if (position == RecyclerView.NO_POSITION) return;
            var item = items.get(position);
            onItemTap.onNext(item);
        });
        return new ResentEventViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ResentEventViewHolder holder, int position) {
        var item = items.get(position);
        // Both dates use the same dd.MM.yyyy pattern, so the row shows the begin date as
        // day.month.year, then a hyphen, then the end date in the same form.
        holder.date.setText(item.getBeginDate().toString("dd.MM.yyyy")+"-"+item.getEndDate().toString("dd.MM.yyyy"));
        holder.name.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

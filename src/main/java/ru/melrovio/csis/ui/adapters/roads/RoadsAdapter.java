/*
 * Shows RoadItem rows in a RecyclerView and reports taps on them. setData replaces the backing
 * list and redraws every row, and onBindViewHolder puts each item's name, passed through
 * UIUtil.getFixedText, into the row title. Each created row view gets one click listener that maps
 * the tapped view back to its adapter position and emits the matching item on onItemTap, so
 * subscribers receive items rather than views.
 */
package ru.melrovio.csis.ui.adapters.roads;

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

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.road.RoadItem;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class RoadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView recyclerView;
    private List<RoadItem> data = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Emits the RoadItem of each tapped row; as a PublishSubject it delivers only taps that happen
     * after a subscriber attaches.
     */
    public PublishSubject<RoadItem> onItemTap = PublishSubject.create();

    public RoadsAdapter(RecyclerView rv){
        recyclerView = rv;
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached once per created view rather than on each bind, and it looks up
        // the position at tap time, so a recycled row reports the item it currently shows.
        View v = inflater.inflate(R.layout.items_list_header, parent, false);
        v.setOnClickListener(view -> {
           var position = recyclerView.getChildAdapterPosition(view);
           // Reads whichever list is current; a row with no adapter position in it (pending layout
           // after setData, or being detached) is ignored.
           if (position == RecyclerView.NO_POSITION || position >= data.size()) return;
           var item = data.get(position);
           onItemTap.onNext(item);
        });
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoadItem item = data.get(position);
        ((ItemViewHolder)holder).title.setText(UIUtil.getFixedText(item.getName()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<RoadItem> _items){
        // A null list becomes an empty one so getItemCount and the click check never touch null; a
        // non-null list is kept by reference, so later changes to it show only after another
        // notify.
        data = _items == null? new ArrayList<>(): _items;
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plhTitle) TextView title;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows participant groups in a RecyclerView as one header-style row per group, with the group's
 * status as the row text. setData replaces the list and redraws every row. onCreateViewHolder
 * wires each row's click, and onBindViewHolder fills the title by position. A tap maps the row's
 * current layout position back to the group in data and emits that group through onItemTap.
 */
package ru.melrovio.csis.ui.adapters.participantGroup;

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
import ru.melrovio.sharedlibrary.model.ParticipantGroup;

public class ParticipantGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ParticipantGroup> data = new ArrayList<>();

    private LayoutInflater inflater;

    private RecyclerView recyclerView;

    public ParticipantGroupsAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.inflater = LayoutInflater.from(recyclerView.getContext());
    }

    /**
     * Emits each tapped group; as a PublishSubject, it reaches only subscribers attached before
     * the tap.
     */
    public PublishSubject<ParticipantGroup> onItemTap = PublishSubject.create();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.items_list_header, parent, false);

        view.setOnClickListener(v -> {
            // The position is looked up at click time, not captured, because a recycled view
            // serves different positions; a view without a layout position gives NO_POSITION and
            // the tap is ignored.
            int pos = recyclerView.getChildLayoutPosition(v);
            if (pos == RecyclerView.NO_POSITION) return;
            openGroupView(data.get(pos));
        });

        return new ItemViewHolder(view);
    }

    private void openGroupView(ParticipantGroup item) {
        this.onItemTap.onNext(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParticipantGroup item = data.get(position);

        ((ItemViewHolder) holder).title.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<ParticipantGroup> data) {
        // The list is kept by reference, not copied, and notifyDataSetChanged makes every visible
        // row rebind.
        this.data = data;
        this.notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plhTitle) TextView title;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

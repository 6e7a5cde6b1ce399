/*
 * Shows a list of GenericList entries in a RecyclerView, one row per entry with its name, and
 * publishes the tapped entry through onItemTap. setData swaps the backing list and redraws every
 * row. The click listener is attached once per created view and finds the entry from the view's
 * current layout position, so it stays correct when holders are reused.
 */
package ru.melrovio.csis.ui.adapters.generic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.GenericList;

public class GenericAdapter extends RecyclerView.Adapter<GenericAdapter.ViewHolder>{

    private List<GenericList> data = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Like any PublishSubject, subscribers receive only taps that happen after they subscribe.
     */
    public PublishSubject<GenericList> onItemTap = PublishSubject.create();
    private RecyclerView recyclerView;


    public GenericAdapter(RecyclerView recyclerView){
        this.inflater = LayoutInflater.from(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }

    public void setData(List<GenericList> genericLists){
        // The list is stored by reference and not checked for null; a null list would make
        // getItemCount throw.
        this.data = genericLists;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.generic_list_item, parent, false);
        view.setOnClickListener(view1 -> {
            int position = recyclerView.getChildLayoutPosition(view1);
            // A view with no layout position is ignored instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return;
            GenericList genericList = data.get(position);
            openGroupView(genericList);
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GenericList genericList = data.get(position);
        holder.title.setText(genericList.getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void openGroupView(GenericList genericList){
        onItemTap.onNext(genericList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.pli__name);
        }
    }
}

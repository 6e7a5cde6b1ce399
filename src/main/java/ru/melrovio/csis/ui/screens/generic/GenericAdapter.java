/*
 * RecyclerView adapter that shows one row per GenericList, displaying its name, and emits the
 * tapped item on onItemTap. setData swaps in the caller's list as is and redraws every row. Each
 * created row gets one click listener that looks up its position when tapped and forwards the item
 * at that index.
 */
package ru.melrovio.csis.ui.screens.generic;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.GenericList;

public class GenericAdapter extends RecyclerView.Adapter<GenericAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<GenericList> data = new ArrayList<>();
    private RecyclerView recyclerView;

    /**
     * PublishSubject only delivers taps that happen after a subscriber attaches. Earlier taps are
     * lost.
     */
    public PublishSubject<GenericList> onItemTap = PublishSubject.create();

    /**
     * The RecyclerView provides the inflater's context and is later used to turn a clicked view
     * back into a position.
     */
    GenericAdapter(RecyclerView recyclerView){
        inflater = LayoutInflater.from(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }

    public void setData(List<GenericList> data){
        // The list is not copied. Later changes the caller makes to it show through, but without a
        // notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public GenericAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.generic_list_item, parent, false);
        Log.d("genad", "create genericadapter");
        view.setOnClickListener(v -> {
            Log.d("genad", "click genericadapter");
            // The position is read at click time so that it follows later data changes; it is -1
            // if the view is no longer laid out, and such a tap is ignored.
            int itemPosition = recyclerView.getChildLayoutPosition(v);
            if (itemPosition == RecyclerView.NO_POSITION) return;
            // This index stays valid only while the layout matches data, which setData keeps true
            // by calling notifyDataSetChanged.
            GenericList genericList = data.get(itemPosition);
            openGroupView(genericList);
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenericAdapter.ViewHolder holder, int position) {
        GenericList genericList = data.get(position);
        // Only the name is bound. Recycled holders are simply overwritten with the new item's
        // name.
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
            // The title view is looked up once per holder rather than on every bind.
            title = itemView.findViewById(R.id.pli__name);
        }
    }
}

/*
 * Lists Sections items in a RecyclerView with two tap targets per row. onBindViewHolder sets the
 * row title to the item name and replaces both click listeners on every bind. A tap on the title
 * emits the item on onItemTap, and a tap on the info icon emits it on onItemInfoTap, each through
 * a private open method. setData swaps in the given list and redraws all rows.
 */
package ru.melrovio.csis.ui.adapters.sections;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.Sections;

public class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.ViewHolder> {

    private List<Sections> data = new ArrayList<>();
    private LayoutInflater inflater;

    public PublishSubject<Sections> onItemTap = PublishSubject.create();
    /**
     * This separate stream carries taps on the info icon, so subscribers can tell them apart from
     * taps on the title.
     */
    public PublishSubject<Sections> onItemInfoTap = PublishSubject.create();

    public SectionsAdapter(RecyclerView rv){
        inflater = LayoutInflater.from(rv.getContext());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var v = inflater.inflate(R.layout.items_sections_list_header, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Sections item = data.get(position);
        holder.title.setText(item.getName());
        // The listeners are set again on each bind because holders are recycled; each lambda reads
        // from data when the tap happens, using whatever list is held at that moment.
        holder.title.setOnClickListener((view) -> openGroupView(data.get(position)));
        holder.infoGroup.setOnClickListener((view) -> openGroupInformationView(data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<Sections> data){
        this.data = data;
        notifyDataSetChanged();
    }

    private void openGroupView(Sections groupData){
        onItemTap.onNext(groupData);
    }

    private void openGroupInformationView(Sections groupData){
        onItemInfoTap.onNext(groupData);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView infoGroup;
        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.plhTitle);
            infoGroup = v.findViewById(R.id.openInfoGroup);
        }
    }
}

/*
 * RecyclerView adapter that lists attributes, picks a row layout from each attribute's type, and
 * publishes tapped attributes through onItemTap. setData replaces the list and redraws every row.
 * getItemViewType returns the attribute's type, onCreateViewHolder maps that type to an icon row
 * or a name-value row and wires the click, and onBindViewHolder fills the row from the list. The
 * RecyclerView passed in is used to turn a clicked row back into a position.
 */
package ru.melrovio.csis.ui.controls.attribute;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.Attribute;

public class AttributesAdapter extends RecyclerView.Adapter<AttributeHolder> {
    /**
     * Icon size in dp, used when the display options give none.
     */
    public final static int DefaultIconSize = 30;

    /**
     * Never null, because setData replaces null with an empty list. The list passed to setData is
     * held as is, so changes made to it elsewhere show only after a notify call.
     */
    private List<Attribute> attributes = new ArrayList<>();
    private LayoutInflater inflatter;
    private RecyclerView recyclerView;
    /**
     * Passed to each new holder's prepareAppearance; a null value leaves the layout's own styling
     * in place.
     */
    private AttributeHolder.ItemDisplayOptions itemDisplayOptions;

    public PublishSubject<Attribute> onItemTap;

    public AttributesAdapter(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
        this.inflatter = LayoutInflater.from(recyclerView.getContext());
        this.onItemTap = PublishSubject.create();
    }

    public void setData(List<Attribute> data) {
        attributes = ((data == null) ? new ArrayList<>() : data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type doubles as the view type, so a holder is reused only for attributes of the same
        // type.
        return attributes.get(position).getType();
    }

    @Override
    public AttributeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        AttributeHolder holder;

        // these attribute types are shown as icon + value, the rest as name + value
        if((viewType == 4) ||
                (viewType == 3) || (viewType == 200)) {

            view  = inflatter.inflate(R.layout.attributes_list_item, parent, false);
            holder = new AttributeImageValueHolder(view);
        } else {
            // Any other type, for example 0 or 5, gets the name-value row.
            view  = inflatter.inflate(R.layout.attributes_name_value_item, parent, false);
            holder = new AttributeNameValueHolder(view);
        }

        view.setOnClickListener(clicked -> {
            // The position is looked up at click time rather than captured here, because a holder
            // is rebound to different positions as rows recycle.
            int position = recyclerView.getChildAdapterPosition(clicked);
            // Reads from the list current at click time; a position that is unset or beyond that
            // list is ignored.
            if (position == RecyclerView.NO_POSITION || position >= attributes.size()) {
                return;
            }
            Attribute item = attributes.get(position);

            onItemTap.onNext(item);
        });

        // Runs once per created holder, not on every bind, so a holder keeps the options that were
        // in effect when it was created.
        holder.prepareAppearance(itemDisplayOptions, this);
        return holder;
    }

    @Override
    public void onBindViewHolder(AttributeHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, which reads the same
        // list.
        Attribute attribute = attributes.get(position);
        holder.applyData(attribute);
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }
}

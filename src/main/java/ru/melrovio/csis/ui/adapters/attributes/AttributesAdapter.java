/*
 * Feeds a RecyclerView with Attribute items and picks one of two holder kinds from each item's
 * type code. onCreateViewHolder inflates the matching layout, attaches a click listener and
 * applies display options once. onBindViewHolder then only calls applyData. Each tap is published
 * on onItemTap, together with the Attribute found at the tapped position in the current list.
 */
package ru.melrovio.csis.ui.adapters.attributes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.Attribute;

public class AttributesAdapter extends RecyclerView.Adapter<AttributeHolder>{

    public static final int DefaultIconSize = 30;

    private List<Attribute> attributes = new ArrayList<>();
    /**
     * A hot subject: only subscribers present at the moment of a tap receive it.
     */
    public PublishSubject<Attribute> onItemTap;
    private RecyclerView recyclerView;

    private LayoutInflater inflatter;

    public AttributesAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        inflatter = LayoutInflater.from(recyclerView.getContext());
        onItemTap = PublishSubject.create();
    }

    private AttributeHolder.ItemDisplayOptions itemDisplayOptions;

    /**
     * The list is kept by reference, not copied, so later edits by the caller appear only after
     * another notify call. A null list becomes an empty one.
     */
    public void setData(List<Attribute> data){
        if(data==null)
            attributes = new ArrayList<>();
        else
            attributes = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The Attribute type code serves as the RecyclerView view type, so items with equal codes
        // share recycled holders.
        return attributes.get(position).getType();
    }

    @Override
    public AttributeHolder onCreateViewHolder(ViewGroup parent, int type) {
        AttributeHolder holder;
        View inflated;

        // these attribute types are shown as icon + value
        if(type == 4 || type == 3 || type == 200){
            // Codes 4, 3 and 200 get the icon layout, and every other code gets the name/value
            // layout.
            inflated = inflatter.inflate(R.layout.attributes_list_item, parent, false);
            holder = new AttributeImageValueHolder(inflated);
        }else{
            inflated = inflatter.inflate(R.layout.attributes_name_value_item, parent, false);
            holder = new AttributeNameValueHolder(inflated);
        }

        // The listener is set once per inflated view and looks up the position on each tap, so it
        // stays correct after the holder is rebound to another item.
        inflated.setOnClickListener(v -> {
            int position = recyclerView.getChildLayoutPosition(v);
            // NO_POSITION means the view currently has no layout position, and such taps are
            // dropped.
            if (position == RecyclerView.NO_POSITION)
                return;
            Attribute attribute = attributes.get(position);
            onItemTap.onNext(attribute);
        });

        // Applied here rather than in onBindViewHolder, so each holder is styled once.
        // itemDisplayOptions is never assigned in this class, so holders receive null.
        holder.prepareAppearance(itemDisplayOptions, this);

        return holder;
    }

    @Override
    public void onBindViewHolder(AttributeHolder holder, int position) {
        // Only data is rebound here, because styling and the click handling were set up at
        // creation.
        holder.applyData(attributes.get(position));
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }
}

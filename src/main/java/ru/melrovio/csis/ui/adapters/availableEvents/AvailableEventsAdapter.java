/*
 * Shows AvailableEventInfo items as event rows with favorite and notification toggles, and
 * publishes taps to three subjects. Every row uses one layout, so onCreateViewHolder only inflates
 * and binds views. onBindViewHolder fills the text, picks the on/off icons and attaches click
 * listeners for the bound item. updateItem lets callers push back changed flags: it finds the
 * matching item by guid, edits that item in place, and then redraws the whole list.
 */
package ru.melrovio.csis.ui.adapters.availableEvents;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.AvailableEventInfo;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class AvailableEventsAdapter extends RecyclerView.Adapter<AvailableEventViewHolder>{

    private LayoutInflater inflater;
    private List<AvailableEventInfo> items = new ArrayList<>();
    private RecyclerView recyclerView;

    private AvailableEventViewHolder dragOpenedItem;

    /**
     * Each subject emits the item whose row area was tapped. The adapter only reports the tap and
     * does not change favorite or notify state itself.
     */
    public PublishSubject<AvailableEventInfo> onItemTap;
    public PublishSubject<AvailableEventInfo> onFavoritesTap;
    public PublishSubject<AvailableEventInfo> onNotifyTap;

    public AvailableEventsAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        inflater = LayoutInflater.from(recyclerView.getContext());

        onItemTap = PublishSubject.create();
        onFavoritesTap = PublishSubject.create();
        onNotifyTap = PublishSubject.create();
    }

    /**
     * The caller's list is kept by reference. A null list becomes an empty one, so getItemCount
     * returns zero.
     */
    public void setData(List<AvailableEventInfo> data){
        if(data==null)
            items = new ArrayList<>();
        else
            items = data;
        notifyDataSetChanged();
    }

    public void updateItem(AvailableEventInfo item){
        // A linear search by guid in which the first match wins, so duplicate guids leave later
        // items unchanged. item and every stored guid must be non-null, because equals is called
        // on them.
        AvailableEventInfo existsItem = Stream.of(items)
                                              .filter(value -> value.getGuid().equals(item.getGuid()))
                                              .findFirst()
                                              .orElse(null);
        // Unknown guids are ignored without any notice. Only the favorite and notification flags
        // are copied, and no other field of item is applied.
        if(existsItem!=null) {
            existsItem.setFavorite(item.isFavorite());
            existsItem.setNotificationEnabled(item.isNotificationEnabled());
            // Every row is redrawn, which also rebinds its icons and listeners.
            notifyDataSetChanged();
        }
    }

    @Override
    public AvailableEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is no view-type switch, so all rows share this layout, and setup that depends on
        // the item waits for binding.
        View inflated = inflater.inflate(R.layout.available_events_list_item, parent, false);
        AvailableEventViewHolder holder = new AvailableEventViewHolder(inflated);

        return holder;
    }

    @Override
    public void onBindViewHolder(AvailableEventViewHolder holder, int position) {
        AvailableEventInfo item = items.get(position);

        // The begin date is formatted as a two-digit day, a two-digit month and a four-digit year,
        // separated by dots.
        holder.date.setText(item.getBeginDate().toString("dd.MM.yyyy"));
        holder.title.setText(UIUtil.getFixedTextSpace(item.getName()));
        holder.description.setText(UIUtil.getClearMarkdownText(holder.description.getContext(), item.getDescription()));
        holder.place.setText(item.getVenue());

        // Both branches set an image, so a recycled holder never keeps the previous item's icon.
        if(item.isFavorite()) holder.favoritesIcon.setImageResource(R.drawable.event_favorite_on);
        else                  holder.favoritesIcon.setImageResource(R.drawable.event_favorite_off);

        if(item.isNotificationEnabled()) holder.notifyIcon.setImageResource(R.drawable.event_notify_on);
        else                             holder.notifyIcon.setImageResource(R.drawable.event_notify_off);

        // The listeners are replaced on every bind and capture this item, so a tap reports the
        // item most recently bound to the holder.
        holder.itemTapRoot.setOnClickListener(v -> onItemTap.onNext(item));
        holder.favorites.setOnClickListener(v -> onFavoritesTap.onNext(item));
        holder.notify.setOnClickListener(v -> onNotifyTap.onNext(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

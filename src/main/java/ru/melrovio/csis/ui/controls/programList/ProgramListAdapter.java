/*
 * Shows schedule items in a RecyclerView sorted by begin date, choosing a layout by each item's
 * kind: kind 1 gets ActivityHolder, every other kind CoffeeBreakHolder. Taps on a row's data area
 * publish that item on onScheduleItemTap, while star taps go from the holders to the delegate.
 * Favorite mode is read once from the authorization service when the adapter is built. On each
 * bind the adapter fills the holder, then decides whether a day header for the next item appears
 * below it.
 */
package ru.melrovio.csis.ui.controls.programList;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.melrovio.csis.App;
import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;

public class ProgramListAdapter extends RecyclerView.Adapter<ProgramViewHolder> {
    /**
     * The caller's list is stored by reference in setData and sorted in place, so the caller sees
     * the new order.
     */
    private List<ScheduleItem> items;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private AuthorizationService authService;
    private boolean isFavoriteMode;
    private ProgramListActionDelegate actionDelegate;
    private RecyclerView recyclerView;

    public PublishSubject<ScheduleItem> onFavoritesTap;
    public PublishSubject<ScheduleItem> onScheduleItemTap;

    public ProgramListAdapter(RecyclerView rv, ProgramListActionDelegate delegate) {
        this.items = new ArrayList<>();
        recyclerView = rv;
        inflater = LayoutInflater.from(rv.getContext());
        onFavoritesTap = PublishSubject.create();
        onScheduleItemTap = PublishSubject.create();
        imageLoader = App.getInstance().getImageLoader();
        authService = App.getInstance().getAuthService();
        // Read only here, so logging in or out later does not change which rows show the star.
        isFavoriteMode = authService.isUserAuthorized();
        actionDelegate = delegate;
    }

    public void setData(List<ScheduleItem> data) {
        items = data;
        // Orders items by begin date ascending; when either item has no begin date the pair
        // compares as equal.
        Collections.sort(items, (i1, i2) -> {
            if (i1.getBeginDate() != null && i2.getBeginDate() != null)
                return i1.getBeginDate().compareTo(i2.getBeginDate());
            else
                return 0;
        });
        notifyDataSetChanged();
    }

    /**
     * Any failure, for example position -1 or one past the end, returns null instead of throwing.
     */
    public ScheduleItem getItemAtPosition(int pos){
        try {
            return items.get(pos);
        }
        catch (Exception e){
            return null;
        }
    }

    public void setItemIsFavorite(ScheduleItem item, boolean isFav){
        // The first item with a matching guid is updated; none found yields null.
        ScheduleItem temp =
                Stream.of(items)
                        .filter(f -> f.getGuid().equals(item.getGuid()))
                        .findFirst().orElse(null);
        // notifyDataSetChanged rebinds all visible rows so the changed star is redrawn.
        if (temp != null) {
            temp.setFavorite(isFav);
            notifyDataSetChanged();
        }
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item's kind, taken from getItemViewType.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.program_list_item, parent, false);
            // The row position is taken from data_root's parent, the row's root view; NO_POSITION
            // means the row is not laid out at its place, and the tap is dropped.
            view.findViewById(R.id.data_root).setOnClickListener(v -> {
                int pos = recyclerView.getChildLayoutPosition((View) v.getParent());
                if (pos == RecyclerView.NO_POSITION) return;
                ScheduleItem temp = items.get(pos);
                onScheduleItemTap.onNext(temp);
            });
            return new ActivityHolder(view, actionDelegate, imageLoader);
        } else {
            View view = inflater.inflate(R.layout.program_list_coffee, parent, false);

            view.findViewById(R.id.data_root).setOnClickListener(v -> {
                int pos = recyclerView.getChildLayoutPosition((View) v.getParent());
                if (pos == RecyclerView.NO_POSITION) return;
                ScheduleItem temp = items.get(pos);
                onScheduleItemTap.onNext(temp);
            });
            return new CoffeeBreakHolder(view, actionDelegate);
        }
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        holder.applyData(items.get(position), isFavoriteMode);
        // Passes a color resource id, not a resolved color value.
        holder.applyIcon(recyclerView.getContext(), R.color.break_icon_color);

        int nextElement = position+1;

        // A date header is shown when the next item starts on a later day
        try {
            // For the item whose id equals the last item's id, the header is hidden first; the
            // lookup of position plus one then throws, the exception is logged and the header
            // stays hidden.
            if (items.get(position).getId() == items.get(items.size() - 1).getId())
                holder.hideDate();
            // The header shows the next item's date only when its day of year is greater, for
            // example day 120 followed by day 121; the same day hides it.
            if ((items.get(position).getBeginDate().getDayOfYear() != items.get(nextElement).getBeginDate().getDayOfYear()) &&
                    (items.get(position).getBeginDate().getDayOfYear() < items.get(nextElement).getBeginDate().getDayOfYear()))
                holder.showDate(items.get(nextElement).getBeginDate());
            else
                holder.hideDate();
        } catch (Exception ex){
            Log.d("onBindViewHolder", "fail "+ex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's kind doubles as the view type, which onCreateViewHolder reads.
        return items.get(position).getKind();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

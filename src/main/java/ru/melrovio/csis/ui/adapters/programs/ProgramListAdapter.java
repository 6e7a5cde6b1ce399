/*
 * Shows schedule items in a RecyclerView and picks a row holder by each item's kind. Kind 1 uses
 * ActivityHolder with program_list_item, and any other kind uses CoffeeBreakHolder with
 * program_list_coffee. Taps on a row's data_root are published to onScheduleItemTap, while
 * favorite taps go from the holders to the shared action delegate. Each bind fills the row, sets
 * its icon, and shows a day separator when the next item starts on a later day of year.
 */
package ru.melrovio.csis.ui.adapters.programs;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.App;
import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;

public class ProgramListAdapter extends RecyclerView.Adapter<ProgramViewHolder> {
    /**
     * setData replaces this list as a whole; it starts empty, so the count is zero before the
     * first data arrives.
     */
    private List<ScheduleItem> items = new ArrayList<>();

    private RecyclerView recyclerView;

    private LayoutInflater inflater;
    public PublishSubject<ScheduleItem> onFavoritesTap;
    public PublishSubject<ScheduleItem> onScheduleItemTap;
    private ImageLoader imageLoader;
    private AuthorizationService authService;
    private boolean isFavoriteMode;
    private ProgramListActionDelegate actionDelegate;

    public ProgramListAdapter(RecyclerView recyclerView, ProgramListActionDelegate actionDelegate) {
        this.recyclerView = recyclerView;
        this.inflater = LayoutInflater.from(recyclerView.getContext());
        this.onFavoritesTap = PublishSubject.create();
        this.onScheduleItemTap = PublishSubject.create();
        this.imageLoader = App.getInstance().getImageLoader();
        this.authService = App.getInstance().getAuthService();
        // Favorite mode is read from the authorization state once, here; nothing in the adapter
        // updates it later.
        this.isFavoriteMode = authService.isUserAuthorized();
        this.actionDelegate = actionDelegate;
    }

    public void setData(List<ScheduleItem> items) {
        // The caller's list instance is kept rather than copied, so later edits to it appear only
        // after a notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public ScheduleItem getItemAtPosition(int position) {
        // Any exception, such as an out-of-range index, is turned into null, so callers must check
        // the result.
        try {
            return this.items.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public void setItemIsFavorite(ScheduleItem scheduleItem, boolean favoriteSelected) {
        // The first item with the same guid is updated; none found yields null.
        ScheduleItem scheduleItemLocal = Stream.of(this.items).filter(n -> n.getGuid().equals(scheduleItem.getGuid())).findFirst().orElse(null);
        // notifyDataSetChanged rebinds every visible row, which redraws the changed favorite icon.
        if (scheduleItemLocal != null) {
            scheduleItemLocal.setFavorite(favoriteSelected);
            notifyDataSetChanged();
        }
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {

            View view =  inflater.inflate((R.layout.program_list_item), parent, false);
            // The position comes from data_root's parent, so data_root must sit directly under the
            // inflated row root. NO_POSITION ends the tap without publishing anything.
            view.findViewById(R.id.data_root).setOnClickListener(v -> {
                int itemPosition = recyclerView.getChildLayoutPosition((View) v.getParent());
                if (itemPosition == RecyclerView.NO_POSITION) return;
                ScheduleItem scheduleItem = this.items.get(itemPosition);
                onScheduleItemTap.onNext(scheduleItem);

            });

            return new ActivityHolder(view, actionDelegate, imageLoader);
        }
        View view =  inflater.inflate((R.layout.program_list_coffee), parent, false);
        view.findViewById(R.id.data_root).setOnClickListener(v -> {
            int itemPosition =
                    recyclerView.getChildLayoutPosition((View) v.getParent());
            if (itemPosition == RecyclerView.NO_POSITION) return;
            ScheduleItem scheduleItem = this.items.get(itemPosition);
            onScheduleItemTap.onNext(scheduleItem);

        });
        return new CoffeeBreakHolder(view, actionDelegate);

    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {

        int nextPosition = position + 1;
        holder.applyData(items.get(position), isFavoriteMode);
        holder.applyIcon(recyclerView.getContext(), R.color.break_icon_color);
        // For the last item, hideDate runs first, then items.get(nextPosition) throws and the
        // exception is only logged, so the separator stays hidden. For example, with three items,
        // position 2 hides its separator. Position 0 shows item 1's date only if item 1's day of
        // year is greater than item 0's.
        try {
            if(items.get(position).getId() == items.get(items.size()-1).getId()){
                holder.hideDate();
            }
            // Shows the next item's day as a separator when the day changes
            if((items.get(position).getBeginDate().getDayOfYear() != items.get(nextPosition).getBeginDate().getDayOfYear()) && (items.get(position).getBeginDate().getDayOfYear() < items.get(nextPosition).getBeginDate().getDayOfYear()) ){
                holder.showDate(items.get(nextPosition).getBeginDate());
            }else {
                holder.hideDate();
            }
        } catch (Exception e) {
            Log.d("onBindViewHolder", "fail " + e);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The item's kind doubles as the view type, which onCreateViewHolder splits into 1 versus
        // every other value.
        return items.get(position).getKind();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


}

/*
 * Shows highlight cards in a RecyclerView, each with a thumbnail background from the app's image
 * loader and up to four styled text rows. setData swaps in a new list and redraws everything. Taps
 * publish the tapped item on onItemTap. The tapped position is looked up through the RecyclerView
 * given to the constructor, so the adapter must be attached to that same RecyclerView.
 */
package ru.melrovio.csis.ui.controls.menu;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import ru.melrovio.csis.App;
import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.ui.controls.menu.HighLightItem;
import ru.melrovio.sharedlibrary.ui.controls.menu.HighlightRow;

public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.HighlightsViewHolder> {

    private List<HighLightItem> items = new ArrayList<>();
    /**
     * Used to map a clicked view back to its layout position.
     */
    RecyclerView recyclerView;
    private LayoutInflater inflatter;

    /**
     * PublishSubject emits only to current subscribers, so a subscriber sees just the taps made
     * after it subscribed.
     */
    public PublishSubject<HighLightItem> onItemTap;
    private ImageLoader imageLoader;

    public HighlightsAdapter(RecyclerView recyclerView) {
        imageLoader = App.getInstance().getImageLoader();
        this.recyclerView = recyclerView;
        inflatter = LayoutInflater.from(recyclerView.getContext());
        onItemTap = PublishSubject.create();
    }

    public void setData(List<HighLightItem> data) {
        // Null becomes an empty list so getItemCount and binding never see null; a non-null list
        // is stored by reference.
        items = data == null ? new ArrayList<>() : data;
        this.notifyDataSetChanged();
    }

    @Override
    public HighlightsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflatter.inflate(R.layout.highlights_list_item, parent, false);
        v.setOnClickListener(view -> {
            // The position is resolved at tap time rather than captured at creation, because
            // holders are reused for different positions; a view no longer laid out yields
            // NO_POSITION and the tap is ignored.
            int pos = recyclerView.getChildLayoutPosition(view);
            if (pos == RecyclerView.NO_POSITION) return;
            HighLightItem item = items.get(pos);
            onItemTap.onNext(item);
        });
        return new HighlightsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HighlightsViewHolder holder, int position) {
        HighLightItem item = items.get(position);
        // imageId is unboxed with longValue, so every item must carry one.
        imageLoader.loadThumbImage(item.imageId.longValue(), holder.background, 0);
        // Limits drawing of the image to the view's outline.
        holder.background.setClipToOutline(true);

        // Sorts the item's own rows array in place by ascending order, so a row with order 1 lands
        // in row0 ahead of one with order 3.
        Arrays.sort(item.rows, new Comparator<HighlightRow>() {
            @Override
            public int compare(HighlightRow highlightRow, HighlightRow t1) {
                return highlightRow.order - t1.order;
            }
        });

        // Only the first four sorted rows are shown. When an item has fewer, the extra row views
        // are cleared.
        for (int i = 0; i < Math.min(item.rows.length, holder.rows.length); i++) {
            setFormattedRow(holder.rows[i], item.rows[i]);
        }
        // Starts at the item's row count: with 2 rows, row views 2 and 3 are emptied, and with 4
        // or more rows the loop does nothing.
        for (int i = item.rows.length; i < holder.rows.length; i++) {
            holder.rows[i].setText("");
        }
    }

    /**
     * Applies a row's text, colour, size and alignment. The colour string goes through
     * Color.parseColor, for example "#FF0000", and the size uses setTextSize's default unit, sp.
     * Alignment changes only for "center" or "left", case-insensitively; any other value leaves
     * the alignment the recycled view already had.
     */
    private void setFormattedRow(TextView rowView, HighlightRow heightlightRow) {
        rowView.setText(heightlightRow.content);
        rowView.setTextColor(Color.parseColor(heightlightRow.color));
        rowView.setTextSize(heightlightRow.size);
        if(heightlightRow.align.equalsIgnoreCase("center"))
            rowView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if(heightlightRow.align.equalsIgnoreCase("left"))
            rowView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the bound views; the rows array lets binding address the four row views by index.
     */
    static class HighlightsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row0)
        TextView row0;
        @BindView(R.id.row1)
        TextView row1;
        @BindView(R.id.row2)
        TextView row2;
        @BindView(R.id.row3)
        TextView row3;

        @BindView(R.id.background_image)
        ImageView background;
        @BindView(R.id.root)
        RelativeLayout root;

        TextView[] rows;

        public HighlightsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Built after ButterKnife.bind, because the row fields are null before it.
            rows = new TextView[]{row0, row1, row2, row3};
        }
    }
}

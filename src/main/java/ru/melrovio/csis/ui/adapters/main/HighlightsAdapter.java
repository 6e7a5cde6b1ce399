/*
 * Shows highlight cards, each a background thumbnail under up to four styled text rows, and
 * publishes the tapped HighLightItem through onItemTap. setData replaces the list and redraws it.
 * onCreateViewHolder installs a click listener that resolves the item from its layout position.
 * onBindViewHolder loads the image, sorts the item's rows by order, and applies text, colour, size
 * and alignment to the holder's row views.
 */
package ru.melrovio.csis.ui.adapters.main;

import android.graphics.Color;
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
import ru.melrovio.sharedlibrary.model.highLight.HighLightItem;
import ru.melrovio.sharedlibrary.model.highLight.HighlightRow;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;

public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.HighlightsViewHolder> {
    private List<HighLightItem> items = new ArrayList<>();
    private ImageLoader imageLoader;

    private RecyclerView recyclerView;
    private LayoutInflater inflatter;

    public PublishSubject<HighLightItem> onItemTap;

    public HighlightsAdapter(RecyclerView recyclerView) {
        imageLoader = App.getInstance().getImageLoader();
        this.recyclerView = recyclerView;
        this.inflatter = LayoutInflater.from(recyclerView.getContext());
        this.onItemTap = PublishSubject.create();
    }

    public void setData(List<HighLightItem> items) {
        // A null list becomes an empty one, so getItemCount and get never see null.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public HighlightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflatter.inflate(R.layout.highlights_list_item, parent, false);

        itemView.setOnClickListener(view -> {
            int position = recyclerView.getChildLayoutPosition(view);
            if (position == RecyclerView.NO_POSITION) return;
            HighLightItem item = items.get(position);
            onItemTap.onNext(item);
        });

        return new HighlightsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HighlightsViewHolder holder, int position) {
        HighLightItem item = items.get(position);

        // imageId is boxed; a null id would throw on longValue.
        imageLoader.loadThumbImage(item.imageId.longValue(), holder.background, 0);
        // Clips the image to the outline of its view, so its shape follows the view's background
        // outline.
        holder.background.setClipToOutline(true);

        // Sorts the item's own array in place, ascending by order, so the lowest order fills row0;
        // for example, orders 2, 0, 1 bind as 0, 1, 2.
        Arrays.sort(item.rows, new Comparator<HighlightRow>() {
            @Override
            public int compare(HighlightRow left, HighlightRow right) {
                return left.order - right.order;
            }
        });

        // Rows beyond the four TextViews are dropped. Views with no matching row are cleared.
        for (int i=0;i<Math.min(item.rows.length, holder.rows.length);i++) {
            setFormattedRow(holder.rows[i], item.rows[i]);
        }
        // For example, with two rows, indices 2 and 3 get empty text; their colour, size and
        // alignment keep the values from an earlier bind.
        for (int i=item.rows.length;i<holder.rows.length;i++) {
            holder.rows[i].setText("");
        }
    }

    /**
     * The colour must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException. Alignment changes only for "center" or "left" in any letter case;
     * any other value leaves the view's alignment as it was.
     */
    private void setFormattedRow(TextView view, HighlightRow row) {
        view.setText(row.content);
        view.setTextColor(Color.parseColor(row.color));
        view.setTextSize(row.size);
        if (row.align.equalsIgnoreCase("center")) {
            view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        if (row.align.equalsIgnoreCase("left")) {
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HighlightsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row0) TextView row0;
        @BindView(R.id.row1) TextView row1;
        @BindView(R.id.row2) TextView row2;
        @BindView(R.id.row3) TextView row3;
        @BindView(R.id.background_image) ImageView background;
        @BindView(R.id.root) RelativeLayout root;

        /**
         * The same four views as row0 to row3, in index order, so rows can be filled by position.
         */
        TextView rows[];

        public HighlightsViewHolder(View itemView) {
            super(itemView);
            // Must run before the array is built; otherwise the array would hold nulls.
            ButterKnife.bind(this, itemView);

            this.rows = new TextView[] {
                    row0, row1, row2, row3
            };
        }
    }
}

/*
 * Shows favorite items in a RecyclerView using one of three row modes, picked once for the whole
 * adapter by the type passed to the constructor rather than per item. Callers supply items through
 * setData and subscribe to onItemTap to receive the item behind a tapped row. Every row inflates
 * the same layout, and onBindViewHolder switches between its image, text and news sections and
 * resizes the image container for the mode. Heights are kept in dp and converted to pixels against
 * the RecyclerView's context on each bind.
 */
package ru.melrovio.csis.ui.adapters.favorites;

import android.support.constraint.ConstraintLayout;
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
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.FavoriteItem;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class FavoriteItemsAdapter extends RecyclerView.Adapter<FavoriteItemsAdapter.FavoriteItemViewHolder> {
    /**
     * Heights in dp; in mode 0 the container stays 214 dp whether or not there is an image, while
     * the image itself shrinks to 155 dp when there is none.
     */
    private static final int HEIGHT_PERSON = 214;
    private static final int HEIGHT_PERSON_NO_IMAGE = 155;
    private static final int HEIGHT_IMAGE = 160;
    private static final int HEIGHT_NEWS = 96;

    private List<FavoriteItem> items = new ArrayList<>();
    private LayoutInflater inflatter;
    private ImageLoader imageLoader;

    /**
     * PublishSubject only delivers to current subscribers, so taps made before anyone subscribes
     * are dropped.
     */
    public PublishSubject<FavoriteItem> onItemTap;
    private RecyclerView recyclerView;
    /**
     * 0 is image with title and subtitle, 1 is image only, 2 is news; any other value skips the
     * switch and only reapplies the container's current height.
     */
    private int itemsType;

    public FavoriteItemsAdapter(RecyclerView parentRecyclerView, int favoriteItemsType, ImageLoader imageLoader) {
        recyclerView = parentRecyclerView;
        inflatter = LayoutInflater.from(recyclerView.getContext());
        this.imageLoader = imageLoader;
        this.onItemTap = PublishSubject.create();
        itemsType = favoriteItemsType;
    }

    /**
     * A null list becomes an empty one so getItemCount and item lookups never dereference null;
     * the list is stored by reference, not copied.
     */
    public void setData(List<FavoriteItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public FavoriteItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflatter.inflate(R.layout.favorite_list_item, parent, false);
        // The position is resolved at tap time rather than captured at creation, so a recycled
        // view always reports the item it currently shows.
        view.setOnClickListener((View v) -> {
            int position = recyclerView.getChildLayoutPosition(v);
            // Ignores taps on a view that has no layout position, which would otherwise make
            // items.get fail with -1.
            if (position == RecyclerView.NO_POSITION) return;
            FavoriteItem item = items.get(position);
            onItemTap.onNext(item);
        });
        return new FavoriteItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteItemViewHolder holder, int position) {
        FavoriteItem item = items.get(position);
        // Both params objects are mutated in place and then set back on their views, since
        // changing the height fields alone does not request a new layout.
        ViewGroup.LayoutParams llp = holder.imageRoot.getLayoutParams();
        ViewGroup.LayoutParams ilp = holder.image.getLayoutParams();
        switch (itemsType) {
            // Image with title and subtitle
            case 0:
                holder.image.setVisibility(View.VISIBLE);
                // Example: with an image id the image is 214 dp tall and fills the 214 dp
                // container; without one it shows the placeholder at 155 dp.
                if (item.getImageId() != null) {
                    ilp.height = UIUtil.dpToPx(HEIGHT_PERSON, recyclerView.getContext());
                    imageLoader.loadThumbImage(item.getImageId(), holder.image, R.drawable.avatar_rectangle);
                } else {
                    holder.image.setImageDrawable(recyclerView.getContext().getResources().getDrawable(R.drawable.avatar_rectangle));
                    ilp.height = UIUtil.dpToPx(HEIGHT_PERSON_NO_IMAGE, recyclerView.getContext());
                }
                holder.image.setLayoutParams(ilp);
                // Clipping makes the image follow its view's outline, so loaded pictures keep the
                // shape of the background.
                holder.image.setClipToOutline(true);
                llp.height = UIUtil.dpToPx(HEIGHT_PERSON, recyclerView.getContext());
                holder.textRoot.setVisibility(View.VISIBLE);
                holder.title.setText(UIUtil.getFixedText(item.getTitle()));
                holder.subtitle.setText(UIUtil.getFixedText(item.getSubtitle()));
                holder.newsRoot.setVisibility(View.GONE);
                break;
            // Image only
            case 1:
                holder.image.setVisibility(View.VISIBLE);
                ilp.height = UIUtil.dpToPx(HEIGHT_IMAGE, recyclerView.getContext());
                holder.image.setLayoutParams(ilp);
                imageLoader.loadThumbImage(item.getImageId(), holder.image, R.drawable.avatar_rectangle);
                holder.image.setClipToOutline(true);
                llp.height = UIUtil.dpToPx(HEIGHT_IMAGE, recyclerView.getContext());
                holder.textRoot.setVisibility(View.GONE);
                holder.newsRoot.setVisibility(View.GONE);
                break;
            // News
            case 2:
                // News rows hide the image and the title block and shrink the container to 96 dp,
                // leaving only the news section.
                holder.image.setVisibility(View.GONE);
                holder.textRoot.setVisibility(View.GONE);
                llp.height = UIUtil.dpToPx(HEIGHT_NEWS, recyclerView.getContext());
                holder.newsRoot.setVisibility(View.VISIBLE);
                holder.newsTitle.setText(UIUtil.getFixedText(item.getTitle()));
                UIUtil.visibleOrGone(holder.newsTitle);
                holder.newsSubtitle.setText(item.getSubtitle());
                UIUtil.visibleOrGone(holder.newsSubtitle);
                holder.newsRoot.setClipToOutline(true);
                // With an image id the thumbnail is loaded with the compact news background as
                // placeholder; without one, the image view is hidden and the shadow layer's
                // background is removed.
                if (item.getImageId() != null) {
                    holder.newsRootImage.setVisibility(View.VISIBLE);
                    imageLoader.loadThumbImage(item.getImageId(), holder.newsRootImage, R.drawable.news_compact_background);
                } else {
                    holder.newsRootShadow.setBackground(null);
                    holder.newsRootImage.setVisibility(View.GONE);
                }
                holder.newsRootImage.setClipToOutline(true);
                break;
        }
        // Applied after the switch so the container height set by whichever mode ran takes effect.
        holder.imageRoot.setLayoutParams(llp);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, matching the lookups in the
     * binding class.
     */
    static class FavoriteItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;
        @BindView(R.id.text_root)
        RelativeLayout textRoot;
        @BindView(R.id.image_root)
        ConstraintLayout imageRoot;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.news_root)
        RelativeLayout newsRoot;
        @BindView(R.id.news_root_shadow)
        RelativeLayout newsRootShadow;
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.news_subtitle)
        TextView newsSubtitle;
        @BindView(R.id.news_root_image)
        ImageView newsRootImage;

        FavoriteItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * RecyclerView adapter that shows FavoriteItem entries in one of three row styles, chosen once by
 * the itemsType passed to the constructor. Every row inflates the same favorite_list_item layout.
 * onBindViewHolder then shows or hides that layout's image, text and news sections and sizes the
 * image container for the chosen type. A tap is mapped back to its adapter position and the
 * matching item is emitted on onItemTap. setData replaces the list and asks for a full rebind.
 */
package ru.melrovio.csis.ui.screens.favorites;

import android.support.annotation.NonNull;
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

public class FavoriteItemsAdapter extends RecyclerView.Adapter<FavoriteItemsAdapter.FavoriteItemViewHolder>{

    /**
     * Heights in dp, turned into pixels by UIUtil.dpToPx with the RecyclerView's context at bind
     * time.
     */
    private static final int HEIGHT_IMAGE = 160;
    private static final int HEIGHT_PERSON = 214;
    private static final int HEIGHT_PERSON_NO_IMAGE = 155;
    private static final int HEIGHT_NEWS = 96;

    private LayoutInflater inflatter;
    /**
     * Never null: it starts empty, and setData replaces a null argument with a new empty list.
     */
    private List<FavoriteItem> items = new ArrayList<>();

    RecyclerView recyclerView;
    ImageLoader imageLoader;

    /**
     * Publishes the item behind each tapped row; subscribers receive only the taps made after they
     * subscribe.
     */
    public PublishSubject<FavoriteItem> onItemTap;

    /**
     * 0, 1 and 2 each pick a bind branch; any other value changes no visibility and only writes
     * back the container's existing params.
     */
    int itemsType;

    public FavoriteItemsAdapter(RecyclerView recyclerView, int itemsType, ImageLoader imageLoader) {
        this.recyclerView = recyclerView;
        this.inflatter = LayoutInflater.from(recyclerView.getContext());
        this.imageLoader = imageLoader;
        onItemTap  = PublishSubject.create();
        this.itemsType = itemsType;
    }

    public void setData(List<FavoriteItem> items){
        if (items == null){
            this.items = new ArrayList<>();
        } else {
            // The caller's list is stored by reference, so the adapter reads from it directly.
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FavoriteItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflatter.inflate(R.layout.favorite_list_item, viewGroup, false);
        // The position is looked up at click time because one holder is reused for different rows.
        view.setOnClickListener(v -> {
            int positon = recyclerView.getChildAdapterPosition(v);
            // Taps on a view that has no adapter position are ignored.
            if (positon == RecyclerView.NO_POSITION) {
                return;
            }
            FavoriteItem favoriteItem = items.get(positon);
            onItemTap.onNext(favoriteItem);
        });
        return new FavoriteItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteItemViewHolder viewHolder, int i) {
        FavoriteItem item = items.get(i);

        // Both params objects are changed in place and then written back with setLayoutParams so
        // the new heights apply.
        ViewGroup.LayoutParams params = viewHolder.imageRoot.getLayoutParams();
        ViewGroup.LayoutParams imageParams = viewHolder.image.getLayoutParams();

        switch (itemsType){
            case 0: {
                viewHolder.image.setVisibility(View.VISIBLE);
                // With an image id, the image is 214 dp and is loaded. Without one, the avatar
                // placeholder is shown at 155 dp inside a container that is still 214 dp.
                if (item.getImageId() != null) {
                    imageParams.height = UIUtil.dpToPx(HEIGHT_PERSON, recyclerView.getContext());
                    imageLoader.loadThumbImage(item.getImageId(), viewHolder.image, R.drawable.avatar_rectangle);
                } else {
                    viewHolder.image.setImageDrawable(recyclerView.getContext().getResources().getDrawable(R.drawable.avatar_rectangle));
                    imageParams.height = UIUtil.dpToPx(HEIGHT_PERSON_NO_IMAGE, recyclerView.getContext());
                }
                viewHolder.image.setLayoutParams(imageParams);
                viewHolder.image.setClipToOutline(true);
                params.height = UIUtil.dpToPx(HEIGHT_PERSON, recyclerView.getContext());

                viewHolder.textRoot.setVisibility(View.VISIBLE);
                viewHolder.title.setText(UIUtil.getFixedText(item.getTitle()));
                viewHolder.subtitle.setText(UIUtil.getFixedText(item.getSubtitle()));
                viewHolder.newsRoot.setVisibility(View.GONE);
                break;
            }

            case 1: {
                viewHolder.image.setVisibility(View.VISIBLE);
                imageParams.height = UIUtil.dpToPx(HEIGHT_IMAGE, recyclerView.getContext());
                viewHolder.image.setLayoutParams(imageParams);
                imageLoader.loadThumbImage(item.getImageId(), viewHolder.image, R.drawable.avatar_rectangle);
                viewHolder.image.setClipToOutline(true);

                params.height = UIUtil.dpToPx(HEIGHT_IMAGE, recyclerView.getContext());

                viewHolder.textRoot.setVisibility(View.GONE);
                viewHolder.newsRoot.setVisibility(View.GONE);
                break;
            }

            // News row: the image and text sections are hidden. The 96 dp container holds the news
            // section, and visibleOrGone runs on the title and subtitle after their text is set.
            case 2: {
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.textRoot.setVisibility(View.GONE);
                params.height = UIUtil.dpToPx(HEIGHT_NEWS, recyclerView.getContext());

                viewHolder.newsRoot.setVisibility(View.VISIBLE);
                viewHolder.newsTitle.setText(UIUtil.getFixedText(item.getTitle()));
                UIUtil.visibleOrGone(viewHolder.newsTitle);
                viewHolder.newsSubtitle.setText(item.getSubtitle());
                UIUtil.visibleOrGone(viewHolder.newsSubtitle);
                viewHolder.newsRoot.setClipToOutline(true);

                // Without an image id, the shadow background is removed and the news image is
                // hidden.
                if (item.getImageId() != null){
                    viewHolder.newsRootImage.setVisibility(View.VISIBLE);
                    imageLoader.loadThumbImage(item.getImageId(), viewHolder.newsRootImage, R.drawable.news_compact_background);
                } else {
                    viewHolder.newsRootShadow.setBackground(null);
                    viewHolder.newsRootImage.setVisibility(View.GONE);
                }
                viewHolder.newsRootImage.setClipToOutline(true);
                break;
            }
        }

        // Runs after the switch so that the container height from any branch reaches the view.
        viewHolder.imageRoot.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor; each id must exist in
     * favorite_list_item.
     */
    static class FavoriteItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.subtitle) TextView subtitle;
        @BindView(R.id.text_root) RelativeLayout textRoot;
        @BindView(R.id.image_root) ConstraintLayout imageRoot;
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.news_root) RelativeLayout newsRoot;
        @BindView(R.id.news_root_shadow) RelativeLayout newsRootShadow;
        @BindView(R.id.news_title) TextView newsTitle;
        @BindView(R.id.news_subtitle) TextView newsSubtitle;
        @BindView(R.id.news_root_image) ImageView newsRootImage;


        public FavoriteItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

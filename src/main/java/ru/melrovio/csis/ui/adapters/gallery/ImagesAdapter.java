/*
 * Fills gallery grid cells, each showing an image thumbnail and, for items not yet accepted, a
 * moderation label over it. Cell size comes from the dp Size given at construction and is applied
 * once when a cell is first inflated. Recycled cells find their holder through the view tag, and
 * getView reads items from this class's own list, which setItems keeps in step with the
 * ArrayAdapter's contents.
 */
package ru.melrovio.csis.ui.adapters.gallery;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.App;
import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.model.GalleryModerationStatus;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class ImagesAdapter extends ArrayAdapter<GalleryImageGeneralItem> {
    /**
     * getView reads from this list, while the ArrayAdapter's copy made by addAll supplies the item
     * count.
     */
    private List<GalleryImageGeneralItem> items = new ArrayList<>();
    private android.util.Size imageSize;

    public ImagesAdapter(Context context, int resource, android.util.Size imageSize) {
        super(context, resource);
        this.imageSize = imageSize;
    }


    public void setItems(List<GalleryImageGeneralItem> items) {
        if (items == null) items = new ArrayList<>();
        this.items = items;
        // Clearing before addAll keeps the superclass count equal to items.size(), so the bounds
        // check in getView passes for every shown position.
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;

        // Example: a Size of 100 by 100 gives an image of dpToPx(100) pixels each way; recycled
        // views keep the size set when they were created.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Inflated without a parent, so layout attributes on the layout's root are not
            // applied; the image size is set explicitly below.
            convertView = layoutInflater.inflate(R.layout.gallery_image, null, false);
            holder = new ImageViewHolder(convertView);
            // Задаем размер изображения.
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(UIUtil.dpToPx(this.imageSize.getWidth(), getContext()), UIUtil.dpToPx(this.imageSize.getHeight(), getContext())));
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder)convertView.getTag();
        }

        // Positions outside the list return the view unchanged, keeping whatever a recycled cell
        // showed before.
        if ((position >= 0) && (position < items.size())) {
            GalleryImageGeneralItem item = items.get(position);
            holder.item = item;
            // The label shares the image's layout params object, so it covers the same width and
            // height as the image.
            holder.moderationLabel.setLayoutParams(holder.image.getLayoutParams());

            if (item.getGalleryItem().getModerationStatus() == GalleryModerationStatus.Accepted) {
                // Подтвержденные не показываем.
                holder.moderationLabel.setVisibility(View.GONE);
            } else if (item.getGalleryItem().getModerationStatus() == GalleryModerationStatus.Pending) {
                // Не проверенные показываем.
                holder.moderationLabel.setVisibility(View.VISIBLE);
                holder.moderationLabel.setText(R.string.act_gallery_moderation_pending);
            } else if (item.getGalleryItem().getModerationStatus() == GalleryModerationStatus.Rejected) {
                // Отклоненные показываем.
                holder.moderationLabel.setVisibility(View.VISIBLE);
                holder.moderationLabel.setText(R.string.act_gallery_moderation_rejected);
            }

            holder.image.setClipToOutline(true);

            // The statement background is shown as placeholder until the thumbnail arrives.
            App.getInstance().getImageLoader().loadThumbImage(item.getGalleryItem().getImageId(), holder.image, R.drawable.statement_background);
        }

        return convertView;
    }

    public static class ImageViewHolder {
        /**
         * Item currently shown by this cell, replaced on each getView for a valid position.
         */
        public GalleryImageGeneralItem item;
        @BindView(R.id.gallery_image__image)
        ImageView image;
        @BindView(R.id.gallery_image__moderation)
        TextView moderationLabel;

        ImageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

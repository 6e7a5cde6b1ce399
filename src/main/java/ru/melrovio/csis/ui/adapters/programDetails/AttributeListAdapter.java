/*
 * Renders a list of event activity attributes, choosing each row's content by attribute type. Type
 * 1 is markdown text, types 2 and 3 are a named link, and type 4 is a row of images. A click on a
 * type 2 or 3 row opens the attribute value with an external ACTION_VIEW intent. Type 4 images
 * load through imageLoader at screen width; when a load succeeds, loadResizeImage sets the view id
 * to the image id, and a tap emits that id through onItemTap.
 */
package ru.melrovio.csis.ui.adapters.programDetails;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.sharedlibrary.model.EventActivityAttribute;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;

public class AttributeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EventActivityAttribute> items = new ArrayList<>();

    private LayoutInflater inflater;

    // Позиции отступов
    public final static int MARGIN_LAST = 0;
    public final static int MARGIN = 56;

    // Вспомогательные классы
    private ImageLoader imageLoader;
    private MarkdownV3Config markdownConfig;

    private RecyclerView recyclerView;
    private MarkdownImageProcessor markdownImageProcessor;

    public AttributeListAdapter(
            RecyclerView recyclerView,
            ImageLoader imageLoader,
            MarkdownV3Config markdownConfig,
            MarkdownImageProcessor markdownImageProcessor) {
        this.recyclerView = recyclerView;
        this.inflater = LayoutInflater.from(recyclerView.getContext());
        this.imageLoader = imageLoader;
        this.markdownConfig = markdownConfig;
        this.markdownImageProcessor = markdownImageProcessor;
    }

    public void setData(List<EventActivityAttribute> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * Emits the id of a tapped image in a type 4 row; until that image finishes loading, the view
     * id is not yet the image id.
     */
    public PublishSubject<Integer> onItemTap = PublishSubject.create();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_attribute_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventActivityAttribute attribute = items.get(position);
        ItemViewHolder iHolder = (ItemViewHolder) holder;

        // Типы 2 и 3 открываются во внешнем приложении
        holder.itemView.setOnClickListener(v -> {
            // The listener is replaced on every bind, so a recycled holder never keeps the
            // previous attribute's action, and rows of other types get a listener that does
            // nothing.
            if (attribute.getType() == 2
                    || attribute.getType() == 3) {
                // The row's context is cast to Activity, so the list must be hosted in an
                // Activity.
                Activity activity = (Activity) holder.itemView.getContext();

                // Any exception from parsing or starting the intent, such as no app handling the
                // URI, is caught and shown as a toast.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(attribute.getValue()));
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    String msg = activity.getString(R.string.error_image_loading_failed);
                    Toast.makeText(holder.itemView.getContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        });

        // Types outside 1 to 4 match no case and leave text, link and images as the holder last
        // showed them.
        switch (attribute.getType()) {
            case 1:
                markdownConfig.setMarkdown(iHolder.text, attribute.getValue());
                markdownImageProcessor.process(iHolder.text);
                // Link and images are hidden explicitly because a recycled holder may have shown
                // them for an attribute of another type.
                iHolder.link.setVisibility(View.GONE);
                iHolder.imagesRoot.setVisibility(View.GONE);
                break;
            case 2:
                iHolder.text.setText(attribute.getName());

                // The label is the link text when present, else the value itself. Link text Site
                // with value v gives [Site](v), and a null or empty link text gives [v](v).
                String markdownValueF = (attribute.getLinkText() != null &&
                        !attribute.getLinkText().equals(""))
                        ? "["+attribute.getLinkText() + "](" + attribute.getValue() + ")"
                        : "[" + attribute.getValue() + "](" + attribute.getValue() + ")";
                // The link uses the generic markdown config, while type 1 text uses the plain
                // setMarkdown call.
                markdownConfig.setMarkdown(
                        iHolder.link,
                        markdownValueF,
                        markdownConfig.getGenericConfig()
                );

                iHolder.link.setVisibility(View.VISIBLE);
                iHolder.imagesRoot.setVisibility(View.GONE);
                break;
            case 3:
                iHolder.text.setText(attribute.getName());

                // Same label rule as type 2.
                String markdownValueL = (attribute.getLinkText() != null &&
                        !attribute.getLinkText().equals(""))
                        ? "["+attribute.getLinkText() + "](" + attribute.getValue() + ")"
                        : "[" + attribute.getValue() + "](" + attribute.getValue() + ")";
                markdownConfig.setMarkdown(
                        iHolder.link,
                        markdownValueL,
                        markdownConfig.getGenericConfig()
                );

                iHolder.link.setVisibility(View.VISIBLE);
                iHolder.imagesRoot.setVisibility(View.GONE);
                break;
            case 4:
                iHolder.text.setText(attribute.getName());
                iHolder.link.setVisibility(View.GONE);

                List<Long> imageIds = attribute.getImages();

                // Screen width in pixels from the hosting Activity, requested as both width and
                // height of each image.
                DisplayMetrics displaymetrics = new DisplayMetrics();
                ((Activity) this.recyclerView.getContext()).getWindowManager().getDefaultDisplay()
                        .getMetrics(displaymetrics);
                int screenWidth = displaymetrics.widthPixels;

                if (imageIds.size() > 0) {
                    iHolder.imagesRoot.setVisibility(View.VISIBLE);
                    // ImageViews already in imagesRoot are reused by index and only missing ones
                    // are created, so rebinding a recycled row does not keep adding views.
                    for (int i = 0; i < imageIds.size(); i++) {
                        ImageView imageView;

                        if (iHolder.imagesRoot.getChildAt(i) == null) {
                            imageView = new ImageView(recyclerView.getContext());
                            // New views copy the layout params of the template image from the row
                            // layout.
                            imageView.setLayoutParams(iHolder.image.getLayoutParams());

                            loadResizeImage(imageIds.get(i), imageView, screenWidth);

                            iHolder.imagesRoot.addView(imageView);
                        } else {
                            imageView = (ImageView) iHolder.imagesRoot.getChildAt(i);
                            loadResizeImage(imageIds.get(i), imageView, screenWidth);
                        }

                        ImageView finImg = imageView;
                        // The id is read at tap time, so it reflects the image id set after a
                        // successful load.
                        imageView.setOnClickListener(vv -> {
                            if (finImg != null) {
                                this.onItemTap.onNext(finImg.getId());
                            }

                        });
                    }
                    // Children beyond the image count are left from an earlier binding; with 5
                    // children and 3 images, 2 views are removed starting at index 3.
                    int childCount = iHolder.imagesRoot.getChildCount();
                    if (childCount > imageIds.size()) {
                        iHolder.imagesRoot.removeViews(imageIds.size(), childCount - imageIds.size());
                    }
                    // The weight sum follows the image count, so each child's layout weight is
                    // measured against the number of images.
                    iHolder.imagesRoot.setWeightSum(imageIds.size());
                } else {
                    // imagesRoot is hidden when there are no images.
                    iHolder.imagesRoot.setVisibility(View.GONE);
                }

                break;
        }

        // Only the last row hides its separator; other rows set it visible again because the
        // holder may come from the last position.
        if (position == items.size() - 1) {
            iHolder.separator.setVisibility(View.GONE);
        } else {
            iHolder.separator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the image at screenWidth by screenWidth. On completion, the view switches to full
     * width with wrapping height and takes the image id as its view id. Load errors go to an empty
     * handler, so size and id stay unchanged.
     */
    private void loadResizeImage(long imageId, ImageView imageView, int screenWidth) {
        imageLoader
                .loadResizeImage(imageId, imageView,
                        screenWidth, screenWidth)
                .subscribe(
                        () -> {
                            ViewGroup.LayoutParams layoutParams = imageView
                                            .getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            imageView.setLayoutParams(layoutParams);
                            // The long id passes through its decimal string to an int, so an id
                            // outside int range makes Integer.valueOf throw.
                            imageView.setId(Integer.valueOf(String.valueOf(imageId)));
                        },
                        (exception) -> {
                        }
                );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pli__separator) View separator;
        @BindView(R.id.text_value) TextView text;
        @BindView(R.id.link_value) TextView link;
        @BindView(R.id.image_value) ImageView image;
        @BindView(R.id.images) LinearLayout imagesRoot;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

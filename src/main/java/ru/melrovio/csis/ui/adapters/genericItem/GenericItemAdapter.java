/*
 * Renders each GenericItem as a vertical stack of views built in code at bind time: markdown text,
 * a markdown link, or a run of downloaded images, each followed by a thin divider line. The
 * constructor converts the 16dp and 1dp sizes to pixels once. onBindViewHolder clears the holder's
 * LinearLayout and rebuilds its children for the item's attribute type, so a recycled holder keeps
 * nothing from an earlier item. Image taps are published through onItemTap as the view id, which
 * the download callback sets from the image id.
 */
package ru.melrovio.csis.ui.adapters.genericItem;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.sharedlibrary.model.GenericItem;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

public class GenericItemAdapter extends RecyclerView.Adapter<GenericItemAdapter.ViewHolder>{
    private List<GenericItem> data = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Pixel sizes of 16dp and 1dp, computed once from the RecyclerView's context and used for
     * margins and the divider height.
     */
    private int Dp16;
    private int Dp1;
    private ImageLoader imageLoader;
    private MarkdownV3Config markdownConfig;
    private MarkdownImageProcessor markdownImageProcessor;
    public PublishSubject<Integer> onItemTap = PublishSubject.create();

    public GenericItemAdapter(RecyclerView recyclerView, MarkdownV3Config markdownConfig, MarkdownImageProcessor markdownImageProcessor, ImageLoader imageLoader){
        this.inflater = LayoutInflater.from(recyclerView.getContext());
        this.Dp16 = UIUtil.dpToPx(16, recyclerView.getContext());
        this.Dp1 = UIUtil.dpToPx(1, recyclerView.getContext());
        this.imageLoader = imageLoader;
        this.markdownConfig = markdownConfig;
        this.markdownImageProcessor = markdownImageProcessor;
    }

    public void setData(List<GenericItem> genericItems){
        // Only the list already shown is not bound again; any other list replaces it.
        if(this.data != genericItems) {
            this.data = genericItems;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.generic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Holders are reused, so views added by an earlier bind are removed first; without this,
        // each rebind would append another copy.
        viewHolder.linearLayout.removeAllViewsInLayout();
        GenericItem genericItem = data.get(position);
        // Divider: full width, Dp1 pixels high, offset Dp16 from the left and top. Each of the
        // three handled branches adds it after its content; any other attribute type leaves the
        // layout empty.
        TextView textView1 = new TextView(inflater.getContext());
        LinearLayout.LayoutParams textParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp1);
        textParams1.setMargins(Dp16, Dp16, 0, 0);
        textView1.setLayoutParams(textParams1);

        textView1.setBackgroundResource(Component.colorBackgroundGeneric);
        // 1 - text, 2/3 - link, 4 - image array
        switch (genericItem.getAttributeType()){
            case 2: case 3: {
                TextView textView = new TextView(inflater.getContext());
                textView.setTextColor(viewHolder.linearLayout.getContext().getResources().getColor(R.color.textColor));
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.setMargins(Dp16, 0, Dp16, 0);
                textView.setLayoutParams(textParams);
                textView.setTextSize(16);
                viewHolder.linearLayout.addView(textView);
                viewHolder.linearLayout.addView(textView1);
                String content;
                // With no link text, the URL serves as both label and target; for example, value
                // "example.org" gives "[example.org](example.org)".
                if(genericItem.getLinkText()==null || genericItem.getLinkText().equals("")){
                    content =  "["+genericItem.getValue()+"]"+"("+genericItem.getValue()+")";
                } else{
                    content =  "["+genericItem.getLinkText()+"]"+"("+genericItem.getValue()+")";
                }
                markdownConfig.setMarkdown(textView, content, markdownConfig.getGenericConfig());
                break;
            }case 4: {
                // Each image slot starts as a 268dp square, so the row has its size before the
                // bitmap arrives.
                int widthDP = UIUtil.dpToPx(268, viewHolder.linearLayout.getContext());
                for(int i = 0; i<genericItem.getImageIds().size(); i++){
                    LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(widthDP, widthDP);
                    imageViewParams.setMargins(Dp16, 0, Dp16, 0);
                    ImageView imageView = new ImageView(inflater.getContext());
                    imageView.setLayoutParams(imageViewParams);
                    viewHolder.linearLayout.addView(imageView);
                    // Copy of the loop index, because the lambda below can only capture
                    // effectively final locals.
                    int finalI = i;

                    // On success the drawable is shown, the view id becomes the image id, and the
                    // view widens to the parent width while keeping the 268dp height and gaining a
                    // Dp16 bottom margin. Errors are swallowed, so the empty square stays.
                    imageLoader.downloadOriginalImage(genericItem.getImageIds().get(finalI)).subscribe(imageWrapper -> {
                        imageView.setImageDrawable(imageWrapper.getData());
                        imageView.setId(Integer.valueOf(String.valueOf(genericItem.getImageIds().get(finalI))));

                        LinearLayout.LayoutParams imageViewParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthDP);
                        imageViewParams1.setMargins(Dp16, 0, Dp16, Dp16);
                        imageView.setLayoutParams(imageViewParams1);
                    }, e -> {});

                    imageView.setOnClickListener(view1 -> {
                        // Emits the current view id, which the download callback above sets to the
                        // image id.
                        onItemTap.onNext(imageView.getId());
                    });
                }
                // One divider after the whole run of images, not one per image.
                viewHolder.linearLayout.addView(textView1);

                break;
            }case 1: {
                TextView textView = new TextView(inflater.getContext());
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.setMargins(Dp16, 0, Dp16, 0);
                textView.setLayoutParams(textParams);
                textView.setTextColor(Component.colorGenericAttribute);
                textView.setTextSize(16);
                textView.setLetterSpacing(0.03f);
                viewHolder.linearLayout.addView(textView);
                viewHolder.linearLayout.addView(textView1);
                markdownConfig.setMarkdown(textView, genericItem.getValue(), markdownConfig.getGenericConfig());
                // Runs after setMarkdown, on the TextView that already holds the rendered text.
                markdownImageProcessor.process(textView);

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    private void setOpenBrowser(String url){
        String correctUrl = url;
        try {
            if (!(url.startsWith("http://") || url.startsWith("https://")))
                correctUrl = "http://" + url;
            Uri uri = Uri.parse(correctUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            inflater.getContext().startActivity(intent);
        } catch (Exception e){
            Toast.makeText(inflater.getContext(), inflater.getContext().getString(R.string.error_operation_failed), Toast.LENGTH_LONG).show();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The container that onBindViewHolder clears and fills on every bind.
            linearLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }
}

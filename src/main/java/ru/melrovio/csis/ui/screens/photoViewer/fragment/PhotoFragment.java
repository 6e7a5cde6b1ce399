/*
 * Shows one zoomable photo as a page of the viewer's pager, loaded either by image id or by URL.
 * The arguments are read in onCreate and the load starts in onViewCreated, with a spinner shown
 * until it ends and an error label if it fails. The host activity is the click listener from
 * attach to detach, and zoom is reset whenever the page stops being visible. isScaled follows the
 * current zoom level.
 */
package ru.melrovio.csis.ui.screens.photoViewer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

import ru.melrovio.csis.App;
import ru.melrovio.csis.R;

public class PhotoFragment extends Fragment {
    PhotoFragmentListener listener;

    PhotoView photoView;
    ProgressBar progressBar;
    TextView errorLabel;
    /**
     * The Boolean is null until the first scale change or until the page is hidden, so callers
     * must allow for null.
     */
    public Boolean isScaled;

    private long imageId;
    private String imageUrl;

    /**
     * Only the id is stored; imageUrl then stays null when onCreate reads the arguments.
     */
    public static PhotoFragment newInstance(long imageId) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();

        args.putLong("IMAGE_ID_PARAM", imageId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the URL is stored, so imageId is read back as 0.
     */
    public static PhotoFragment newInstance(String imageUrl) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();

        args.putString("IMAGE_URL_PARAM", imageUrl);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A key that is missing comes back as 0 for the id and null for the URL, and both are
        // handed to the image loader.
        if (getArguments() != null) {
            imageId = getArguments().getLong("IMAGE_ID_PARAM");
            imageUrl = getArguments().getString("IMAGE_URL_PARAM");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The zoom is reset only once the view exists, so a swiped-away page is back at normal
        // size when it returns.
        if(!isVisibleToUser && photoView != null){
            photoView.setScale(1f);
            isScaled = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        photoView = view.findViewById(R.id.fragment_photo__image);
        // Any scale factor above 1 counts as zoomed in.
        photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> isScaled = scaleFactor > 1);

        progressBar = view.findViewById(R.id.fragment_photo__indicator);
        errorLabel = view.findViewById(R.id.fragment_photo__error_msg);

        photoView.setOnClickListener(v -> {
            if(listener != null){
                listener.onPhotoClick();
            }
        });

        // Each new view starts in the loading state, which also clears any error left from an
        // earlier load.
        progressBar.setVisibility(View.VISIBLE);
        errorLabel.setVisibility(View.GONE);

        // The loader decides from the id and URL which source to use; both outcomes hide the
        // spinner, and only a failure shows the error label.
        App.getInstance().getImageLoader()
                .loadBigImage(imageId, imageUrl, photoView)
                .subscribe(() -> {
                    progressBar.setVisibility(View.INVISIBLE);
                }, error -> {
                    progressBar.setVisibility(View.INVISIBLE);
                    errorLabel.setVisibility(View.VISIBLE);
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Attaching to a host that does not implement PhotoFragmentListener fails immediately,
            // so taps always have a listener while the fragment is attached.
            listener = (PhotoFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface PhotoFragmentListener {
        void onPhotoClick();
    }
}

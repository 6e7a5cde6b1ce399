/*
 * Loads remote images into ImageViews, or as Drawables, through Glide. Request URLs are built from
 * the image or icon endpoint in AppSettingsService plus an id query. Fire-and-forget methods hand
 * the result straight to the view. The Completable and Single variants wrap one Glide request in
 * an Rx emitter and signal from the target's ready and failed callbacks. Many requests pass the
 * view's layout size to the server, use full disk caching and a 60-second timeout. A null id shows
 * the fallback, completes at once, does nothing or fails, depending on the method.
 */
package ru.melrovio.sharedlibrary.services.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import ru.melrovio.sharedlibrary.R;
import ru.melrovio.sharedlibrary.data.DataWrapper;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class ImageLoaderImpl implements ImageLoader {

    /**
     * Supplies the base endpoints, read again on every call, so a changed setting applies to the
     * next load; paths are appended directly to the returned string.
     */
    private AppSettingsService settings;

    /**
     * Used both to scope each Glide request and to look up the localized error messages sent to
     * emitters.
     */
    Context context;


    /**
     * Passed to Glide's timeout, which counts in milliseconds, so 60 seconds.
     */
    private final int TIMEOUT = 60000;

    public ImageLoaderImpl(Context context, AppSettingsService settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * A null id sets the fallback at once and starts no request. With 120x120 layout params and id
     * 42 the URL becomes "<endpoint>thumbnail?id=42&width=120&height=120". The view must already
     * have layout params, and MATCH_PARENT or WRAP_CONTENT would be sent as -1 or -2.
     */
    @Override
    public void loadThumbImage(Long imageId, ImageView imageView, int emptyImage) {
        if (imageId == null) {
            imageView.setImageResource(emptyImage);
            return;
        }
        String url = String.format("%sthumbnail?id=%s", settings.getImageEndpoint(), imageId);
        url += String.format("&width=%s&height=%s", imageView.getLayoutParams().width, imageView.getLayoutParams().height);

        // The same resource serves as placeholder while loading and as error image, and centerCrop
        // fills the view by cropping.
        GlideApp.with(context).load(url)
                .timeout(TIMEOUT)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(emptyImage)
                .error(emptyImage)
                .into(imageView);
    }

    /**
     * Asks for a fixed 305x305 thumbnail regardless of the view's layout params, and sets no
     * timeout, so Glide's default applies.
     */
    @Override
    public void loadThumbImageParticipant(Long imageId, ImageView imageView, int emptyImage) {
        if (imageId == null) {
            imageView.setImageResource(emptyImage);
            return;
        }

        String part = String.format("thumbnail?id=%s", imageId);
        String url = String.format("%s%s&width=305&height=305", settings.getImageEndpoint(), part);

        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(emptyImage)
                .error(emptyImage)
                .into(imageView);
    }

    /**
     * With no placeholder, the view keeps its current content while loading and only shows
     * emptyImage on failure. It uses this library's fade_enter animation and no crop.
     */
    @Override
    public void loadMainThumbIcon(Long imageId, ImageView imageView, int emptyImage) {
        if (imageId == null) {
            imageView.setImageResource(emptyImage);
            return;
        }
        String url = String.format("%sthumbnail?id=%s", settings.getImageEndpoint(), imageId);
        url += String.format("&width=%s&height=%s", imageView.getLayoutParams().width, imageView.getLayoutParams().height);

        GlideApp.with(context).load(url)
                .timeout(TIMEOUT)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(GenericTransitionOptions.with(R.anim.fade_enter))
                .error(emptyImage)
                .into(imageView);
    }

    /**
     * Requests the original image rather than the thumbnail, still passing the view's layout size
     * to the server.
     */
    @Override
    public void loadFullImage(Long imageId, ImageView imageView, int emptyImage) {
        if (imageId == null) {
            imageView.setImageResource(emptyImage);
            return;
        }
        String url = String.format("%soriginal?id=%s", settings.getImageEndpoint(), imageId);
        url += String.format("&width=%s&height=%s", imageView.getLayoutParams().width, imageView.getLayoutParams().height);

        GlideApp.with(context).load(url)
                .timeout(TIMEOUT)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(emptyImage)
                .error(emptyImage)
                .into(imageView);
    }

    /**
     * The fallback is set before the null check, so it is shown even when a load is started. With
     * no explicit transformation, Glide fits the image according to the view's own scale type.
     */
    @Override
    public void loadThumbFitImage(Long imageId, ImageView imageView, int emptyImage) {
        imageView.setImageResource(emptyImage);
        if (imageId == null) {
            return;
        }

        String url = String.format("%sthumbnail?id=%s", settings.getImageEndpoint(), imageId);
        url += String.format("&width=%s&height=%s", imageView.getLayoutParams().width, imageView.getLayoutParams().height);

        GlideApp.with(context).load(url)
                .timeout(TIMEOUT)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(emptyImage)
                .error(emptyImage)
                .into(imageView);
    }

    /**
     * Uses the separate icons endpoint, and treats both null and 0 as "no icon". For id 7 in a
     * 48x48 view the URL is "<icons endpoint>?id=7&width=48&height=48".
     */
    @Override
    public void loadIcon(Long iconId, ImageView imageView, int emptyImage) {
        imageView.setImageResource(emptyImage);
        if (iconId == null || iconId == 0) {
            return;
        }

        String part = String.format("?id=%s", iconId);

        String url = settings.getIconsEndpoint() + part;
        url += String.format("&width=%s&height=%s", imageView.getLayoutParams().width, imageView.getLayoutParams().height);

        GlideApp.with(context).load(url)
                .timeout(TIMEOUT)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(emptyImage)
                .error(emptyImage)
                .into(imageView);
    }

    /**
     * imageId is handed to Glide unchanged as the load model, so it is a full location string
     * rather than a server id. Null or empty completes without touching the view. onComplete fires
     * just before the drawable is set on the view.
     */
    @Override
    public Completable loadStoredImage(String imageId, ImageView imageView) {
        return Completable.create(emitter -> {
            try {
                if (imageId == null || imageId.isEmpty()) {
                    emitter.onComplete();
                    return;
                }

                GlideApp.with(context).load(imageId)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(new DrawableImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                emitter.onComplete();
                                super.onResourceReady(resource, transition);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                emitter.onError(new Exception(context.getString(R.string.error_data_loading_failed)));
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            } catch (Exception e) {
                // Only exceptions thrown while building or starting the request land here; load
                // failures arrive through onLoadFailed instead.
                emitter.onError(e);
            }
        });
    }
    /**
     * A null id leaves the view as it is. There is no placeholder or error drawable, and the
     * library's none animation is used as the transition.
     */
    @Override
    public void loadMenuImage(Long imageId, ImageView imageView) {
        if (imageId == null) {
            return;
        }

        String url = String.format("%sicon?id=%s", settings.getImageEndpoint(), imageId);

        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .timeout(TIMEOUT)
                .transition(GenericTransitionOptions.with(R.anim.none))
                .into(imageView);
    }

    /**
     * A non-null url replaces the endpoint-built one, but a null imageId still completes without
     * loading even when url is given. For id 5 and a null url the URL is endpoint +
     * "/original?id=5". Skipping the memory cache keeps large decodes out of RAM, while disk
     * caching still applies.
     */
    @Override
    public Completable loadBigImage(Long imageId, String url, ImageView imageView) {
        return Completable.create(emitter -> {

            if (imageId == null) {
                emitter.onComplete();
                return;
            }

            String imageUrl = url;
            if (url == null) {
                String part = String.format("/original?id=%s", imageId);
                imageUrl = settings.getImageEndpoint() + part;
            }

            GlideApp.with(context).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .timeout(TIMEOUT)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            emitter.onComplete();
                            super.onResourceReady(resource, transition);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            emitter.onError(new Exception(context.getString(R.string.error_data_loading_failed)));
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        });
    }

    /**
     * override makes Glide decode no larger than width x height, and fitCenter keeps the aspect
     * ratio inside that box. A 4000x3000 image with 800x800 becomes 800x600.
     */
    @Override
    public Completable loadResizeImage(Long imageId, ImageView imageView, int width, int height) {
        return Completable.create(emitter -> {

            if (imageId == null) {
                emitter.onComplete();
                return;
            }

            String url = String.format("%s/original?id=%s", settings.getImageEndpoint(), imageId);

            GlideApp.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .timeout(TIMEOUT)
                    .override(width, height)
                    .fitCenter()
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            emitter.onComplete();
                            super.onResourceReady(resource, transition);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            emitter.onError(new Exception(context.getString(R.string.error_data_loading_failed)));
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        });
    }

    /**
     * A null id succeeds with a wrapper holding null instead of failing, so subscribers must
     * handle an empty wrapper. The drawable is delivered to the Single rather than set on a view.
     */
    @Override
    public Single<DataWrapper<Drawable>> loadMenuImageDrawable(Long id) {
        return Single.create(emitter -> {

            if (id == null) {
                emitter.onSuccess(new DataWrapper<>(null));
                return;
            }

            String part = String.format("icon?id=%s", id);
            String url = settings.getImageEndpoint() + part;

            GlideApp.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .timeout(TIMEOUT)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            emitter.onSuccess(new DataWrapper<>(resource));
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            emitter.onError(new Exception(context.getString(R.string.error_data_loading_failed)));
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        });
    }

    /**
     * Unlike the view loaders, a null id is an error here, carrying the gallery load-error text.
     * The built original URL goes to loadUrl.
     */
    @Override
    public Single<DataWrapper<Drawable>> downloadOriginalImage(Long imageId) {
        return Single.create(emitter -> {

            if (imageId == null) {
                emitter.onError(new IllegalArgumentException(context.getString(R.string.act_gallery_photo_load_error)));
                return;
            }

            String part = String.format("original?id=%s", imageId);
            String url = settings.getImageEndpoint() + part;

            loadUrl(url, emitter);
        });
    }

    /**
     * Only null is rejected; any other string, including an empty one, is passed to loadUrl as
     * given.
     */
    @Override
    public Single<DataWrapper<Drawable>> downloadOriginalImage(String url) {
        return Single.create(emitter -> {

            if (url == null) {
                emitter.onError(new IllegalArgumentException(context.getString(R.string.act_gallery_photo_load_error)));
                return;
            }

            loadUrl(url, emitter);
        });
    }

    /**
     * Shared by both downloadOriginalImage overloads. The result is decoded for a 1080x600 target
     * and not kept in the memory cache, and the drawable only reaches the caller through the
     * emitter.
     */
    private void loadUrl(String url, SingleEmitter<DataWrapper<Drawable>> singleEmitter) {
        GlideApp.with(context).load(url)
                .skipMemoryCache(true)
                .timeout(TIMEOUT)
                .override(1080, 600)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (singleEmitter != null)
                            singleEmitter.onSuccess(new DataWrapper<>(resource));
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (singleEmitter != null)
                            singleEmitter.onError(null);
                    }
                });
    }


    /**
     * Fetches the thumbnail without width or height parameters, skips the memory cache and leaves
     * the disk cache strategy at Glide's default.
     */
    @Override
    public Single<DataWrapper<Drawable>> downloadCompressedImage(Long imageId) {
        return Single.create(emitter -> {

            if (imageId == null) {
                emitter.onError(new IllegalArgumentException(context.getString(R.string.act_gallery_photo_load_error)));
                return;
            }

            String part = String.format("thumbnail?id=%s", imageId);
            String url = settings.getImageEndpoint() + part;

            GlideApp.with(context).load(url)
                    .skipMemoryCache(true)
                    .timeout(TIMEOUT)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            emitter.onSuccess(new DataWrapper<>(resource));
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            emitter.onError(null);
                        }
                    });
        });
    }
}

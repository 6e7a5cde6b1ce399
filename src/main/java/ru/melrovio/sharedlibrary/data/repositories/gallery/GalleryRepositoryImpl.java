/*
 * Loads an event's gallery through the base event repository's hooks. requestData fetches from the
 * API, saveToCache stores the server list tagged with the current event and user ids,
 * loadFromCache reads it back, and convertFromServerModel maps the DTOs to domain items. For
 * uploads, uploadImage decodes the file, corrects its rotation, compresses it to JPEG, sends the
 * bytes and emits the server's image id. addImageToGallery chains that upload with a second
 * request that adds the image to the event gallery as pending moderation. A response counts as
 * success only when it is non-null, authService.handleErrorCode accepts its error code, and its
 * success flag is set.
 */
package ru.melrovio.sharedlibrary.data.repositories.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.request.AddImageData;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.GalleryDto;
import ru.melrovio.sharedlibrary.api.model.response.galleryImageDto.GalleryImageGeneralItemDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.data.repositories.gallery.cache.GalleryCache;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.model.GalleryModerationStatus;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.utils.LibUtil;

public class GalleryRepositoryImpl extends BaseEventRepositoryImpl<List<GalleryImageGeneralItem>, List<GalleryImageGeneralItemDto>> implements GalleryRepository {

    private ApiService apiService;
    private GalleryCache cache;
    private Context context;

    public GalleryRepositoryImpl(ApiService apiService, GalleryCache cache, Logger logger,
                                 AuthorizationService authService, AppSettingsService appSettingsService,
                                 Context context) {

        super(logger, authService, appSettingsService);

        this.apiService = apiService;
        this.cache = cache;
        this.context = context;
    }

    @Override
    protected Observable<ResponseObject<List<GalleryImageGeneralItemDto>>> requestData(String eventCode, long eventId) {
        // Only the event id goes to the API; eventCode is not used here.
        return apiService.getGallery(eventId);
    }

    @Override
    protected void saveToCache(ResponseObject<List<GalleryImageGeneralItemDto>> dataFromServer) {
        GalleryDto galleryDto = new GalleryDto();
        // The cache entry is keyed by the event and user ids from authService, since no event id
        // is passed into this hook.
        galleryDto.eventId = authService.getEventId();
        galleryDto.userId = authService.getUserId();
        galleryDto.images = dataFromServer.data;
        cache.saveData(galleryDto);
    }

    /**
     * Looks up by current user id, the id saveToCache stores the entry under.
     */
    @Override
    protected List<GalleryImageGeneralItemDto> loadFromCache(long eventId) {
        GalleryDto dto = cache.loadData(eventId, authService.getUserId());
        if (dto != null)
            return dto.images;
        else
            return new GalleryDto().images;
    }

    @Override
    protected List<GalleryImageGeneralItem> convertFromServerModel(List<GalleryImageGeneralItemDto> dataFromServer) {
        // A null server list maps to null rather than to an empty list.
        if (dataFromServer == null)
            return null;

        ApiToDomainModelConverter converter = new ApiToDomainModelConverter();
        return converter.convertGallery(dataFromServer);
    }

    @Override
    public Completable addImageToGallery(String imageDescription, String imagePath) {
        // The event id is read when the Completable is built, not on subscription, so the image
        // goes to the event current at call time.
        long eventId = authService.getEventId();
        return Completable.create(observableEmitter -> {
            logger.d(TAG, String.format("addImageToGallery (imagePath = %s)", imagePath));

            // uploadImage is subscribed without a scheduler, so its decoding and compression run
            // on the thread that subscribes to this Completable.
            uploadImage(imagePath).subscribe((imageId) -> {

                logger.d(TAG, "--> api: addImageToGallery");
                logger.d(TAG, String.valueOf(imageId));
                apiService.addImageToGallery(eventId,
                        new AddImageData(null, null, imageDescription, imageId, null, null, null, GalleryModerationStatus.Pending, null))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        res -> {
                            logger.d(TAG, String.format("<-- api: addImageToGallery RESPONSE (res = %s)", res));

                            // handleErrorCode runs only for a non-null response and before success
                            // is checked.
                            if (res != null && authService.handleErrorCode(res.errorCode) && res.success) {
                                logger.d(TAG, String.format("addImageToGallery SUCCESS", imagePath));

                                observableEmitter.onComplete();
                            } else {
                                observableEmitter.onError(null);
                            }
                        }, error -> {
                            logger.e(TAG, "<-- api: addImageToGallery ERROR", error);
                            observableEmitter.onError(error);
                        }
                );
            }, error -> {
                logger.e(TAG, "uploadImage ERROR", error);
                observableEmitter.onError(error);
            });
        });
    }

    /**
     * Decodes the whole file into an ARGB_8888 bitmap, passes the same path as a Uri to the
     * rotation helper, then compresses the result into a JPEG byte array.
     */
    private byte[] convertToByteArray(String imagePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // корректируем повернутые фотографии
        Bitmap imgOriginal = BitmapFactory.decodeFile(imagePath, options);
        Bitmap imgRotated = LibUtil.rotateImageIfRequired(imgOriginal, context, Uri.parse(imagePath));

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps full JPEG quality, so the upload size grows with the image's
        // resolution.
        imgRotated.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        // Recycled only after its bytes have been copied into the array.
        imgRotated.recycle();

        return byteArray;
    }

    @Override
    public Single<Long> uploadImage(String imagePath) {
        return Single.create(observableEmitter -> {
            try {
                logger.d(TAG, String.format("uploadImage (imagePath = %s)", imagePath));

                byte[] byteArray = convertToByteArray(imagePath);
                // The raw JPEG bytes are sent as application/octet-stream.
                RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), byteArray);

                // Size is logged in whole kilobytes by integer division, e.g. 2,560,000 bytes logs
                // 2500.
                logger.d(TAG, String.format("--> uploadImage (contentLength = %s кб)", body.contentLength() / 1024));

                apiService.uploadImage(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
                    logger.d(TAG, String.format("<-- uploadImage RESPONSE (res = %s)", res));

                    // The image id comes from res.data, so a successful response without data is
                    // also treated as an error.
                    if (res != null && authService.handleErrorCode(res.errorCode) && res.success && res.data != null) {
                        long imageId = res.data.imageId;
                        logger.d(TAG, String.format("uploadImage SUCCESS (imageId = %s)", imageId));

                        observableEmitter.onSuccess(imageId);
                    } else {
                        // Error responses become an Exception carrying the response text, so
                        // subscribers always receive a non-null error.
                        Exception exception = new Exception(String.format("Получен ответ c ошибкой (res = %s)", res));
                        observableEmitter.onError(exception);
                    }
                }, e1 -> {
                    logger.e(TAG, "<-- uploadImage ERROR", e1);
                    observableEmitter.onError(e1);
                });

            } catch (Exception e2) {
                logger.e(TAG, String.format("uploadImage exception (imagePath = %s)", imagePath), e2);
                observableEmitter.onError(e2);
            }
        });
    }
}

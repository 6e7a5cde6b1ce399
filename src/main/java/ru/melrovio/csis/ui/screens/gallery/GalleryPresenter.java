/*
 * Drives the gallery screen. The base presenter loads the image list from the repository and
 * passes it to handleRepositoryData, which gives it to the view and reports whether it is
 * non-empty. A tap on an image or a request to add a picture becomes forward navigation to the
 * view-image or add-image screen, with parameters built by that screen's presenter. The menu item
 * name read from the launching intent is passed on to the view-image screen.
 */
package ru.melrovio.csis.ui.screens.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.util.List;

import org.joda.time.DateTime;

import ru.melrovio.csis.ui.screens.BaseRepositoryPresenter;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImagePresenter;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImagePresenter;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class GalleryPresenter extends BaseRepositoryPresenter<GalleryView, List<GalleryImageGeneralItem>, GalleryRepository>{
    /**
     * Elapsed-realtime time of the last accepted image tap. It starts at 0 and is not updated by
     * taps that get ignored.
     */
    private long mLastClickTime;

    public String menuItemName = "";

    public GalleryPresenter(GalleryRepository repository, AppServices services) {
        super(repository, services);
    }

    @Override
    public void onInit() {
        super.onInit();
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        if(intent == null)
            return;

        if(intent.hasExtra("MENU_ITEM_NAME")){
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
        }
    }

    @Override
    protected boolean handleRepositoryData(List<GalleryImageGeneralItem> data) {
        getView().setGallery(data);
        // The view receives the list even when it is empty; the result only tells the base class
        // whether any items came back.
        return data.size() != 0;
    }

    void addImageToGallery(Uri fileUri) {
        getNavigationService().navigateForward(getScreen(), NavigationScreen.GalleryAddImage, GalleryAddImagePresenter.createNavParam(fileUri));
    }

    public static String getAuthor(String FirstName, String LastName){
        // String.format prints a null argument as the text null, so ("Ann", null) gives "Ann
        // null".
        return String.format("%s %s", FirstName, LastName);
    }

    public static String getDate(DateTime date){
        if(date == null)
            return "";
        // The character after yyyy is not a pattern letter and is printed as it is; the month name
        // comes from the default locale.
        return date.toString("dd MMMM yyyyг. HH:mm");
    }

    void onImageClick(GalleryImageGeneralItem item) {
        // ignore repeated taps within a short interval
        if (SystemClock.elapsedRealtime() - mLastClickTime < 900L){
            return;
        }
        // Example: a tap at 1000 ms is accepted and stored; a tap at 1500 ms is dropped because
        // 500 < 900; a tap at 1900 ms passes because 900 is not less than 900.
        mLastClickTime = SystemClock.elapsedRealtime();

        // item.getGalleryItem() must not be null here, or the tap throws after mLastClickTime has
        // already been updated.
        getNavigationService().navigateForward(getScreen(), NavigationScreen.GalleryViewImage,
                GalleryViewImagePresenter.createNavParam(item.getGalleryItem().getId(), menuItemName));
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.Gallery;
    }
}

/*
 * Drives the favorites screen. Repository data arrives through handleRepositoryData. It is stored
 * in favoritesData, run through a word-based search filter and pushed to the view. The stored data
 * and searchText are the shared state. applySearchFilter re-runs the same path on that stored data
 * without reloading. Click handlers look the clicked item up again in the unfiltered data and
 * navigate to a detail or list screen.
 */
package ru.melrovio.csis.ui.screens.favorites;

import android.os.Bundle;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.ui.screens.BaseRepositoryPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.favorites.FavoritesRepository;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.EventFavorites;
import ru.melrovio.sharedlibrary.model.FavoriteItem;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class FavoritesPresenter extends BaseRepositoryPresenter<FavoritesView, EventFavorites, FavoritesRepository> {
    private static final String TAG = FavoritesPresenter.class.getName();

    private List<ScheduleItem> favorites = new ArrayList<>();
    private FavoritesRepository favoritesRepository;
    /**
     * Starts empty, so the first delivery reaches the view unfiltered, because getFilteredItems
     * returns the stored object as-is for empty text.
     */
    private String searchText = "";
    /**
     * Last unfiltered data from the repository, null until the first delivery; the filter and
     * every click handler read this field rather than a parameter.
     */
    private EventFavorites favoritesData;

    public FavoritesPresenter(FavoritesRepository repository, EventRepository eventRepository, AppServices services) {
        super(repository, services);
        this.favoritesRepository = repository;
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.Favorites;
    }

    @Override
    protected boolean handleRepositoryData(EventFavorites data) {
        // Must be stored before filtering, because getFilteredItems reads the field, not the
        // argument.
        favoritesData = data;
        getView().setFavorites(getFilteredItems(searchText));
        // Computed on the full, unfiltered lists, so a search that matches nothing still returns
        // true when anything is saved; null lists count as empty, e.g. news empty, images null,
        // two participants gives true.
        return (data.getNews() != null && data.getNews().size() != 0)
                || (data.getImages() != null && data.getImages().size() != 0)
                || (data.getParticipants() != null && data.getParticipants().size() != 0)
                || (data.getActivities() != null && data.getActivities().size() != 0);
    }

    /**
     * Re-runs the filter on the last loaded data; until the repository has delivered data only
     * the search text is stored, and it is applied when the data arrives.
     */
    public void applySearchFilter(String searchText) {
        this.searchText = searchText;
        if (favoritesData != null) {
            handleRepositoryData(favoritesData);
        }
    }

    /**
     * Returns the stored object itself for empty text, otherwise a new EventFavorites; text made
     * only of spaces is not empty, yields no words, and therefore keeps nothing in any list.
     */
    private EventFavorites getFilteredItems(String searchText) {
        if (searchText.isEmpty()) {
            return favoritesData;
        }
        //an item matches if it contains any of the search words
        List<String> splittedSearchText = Stream.of(searchText.split(" "))
                .map(s -> s.trim())
                .filter(s -> !UIUtil.isNullOrEmpty(s))
                .toList();

        // Case-insensitive substring test on name or short description with null fields skipped,
        // and Stream.ofNullable turns a null list into an empty result; e.g. words "open" and
        // "LAB" keep an activity named "Lab tour".
        List<EventActivity> filteredFavorites = Stream.ofNullable(favoritesData.getActivities())
                .filter(r -> Stream.of(splittedSearchText).anyMatch(s ->
                        (r.getName() != null && r.getName().toLowerCase().contains(s.toLowerCase())) ||
                                (r.getShortDescription() != null && r.getShortDescription().toLowerCase().contains(s.toLowerCase()))))
                .toList();

        // Participants match on name, surname or patronymic; getParticipant() itself is
        // dereferenced without a null check.
        List<ParticipantGeneral> filteredParticipants = Stream.ofNullable(favoritesData.getParticipants())
                .filter(r -> Stream.of(splittedSearchText).anyMatch(s ->
                        (r.getParticipant().getName() != null && r.getParticipant().getName().toLowerCase().contains(s.toLowerCase())) ||
                                (r.getParticipant().getSurname() != null && r.getParticipant().getSurname().toLowerCase().contains(s.toLowerCase())) ||
                                (r.getParticipant().getPatronymic() != null && r.getParticipant().getPatronymic().toLowerCase().contains(s.toLowerCase()))))
                .toList();

        // Images can only match through their gallery item's description.
        List<GalleryImageGeneralItem> filteredImages = Stream.ofNullable(favoritesData.getImages())
                .filter(r -> Stream.of(splittedSearchText).anyMatch(s ->
                        (r.getGalleryItem().getDescription() != null && r.getGalleryItem().getDescription().toLowerCase().contains(s.toLowerCase()))))
                .toList();

        // News items match on either the body text or the title.
        List<NewsItemGeneral> filteredNews = Stream.ofNullable(favoritesData.getNews())
                .filter(r -> Stream.of(splittedSearchText).anyMatch(s ->
                        (r.getNewsItem().getText() != null && r.getNewsItem().getText().toLowerCase().contains(s.toLowerCase())) ||
                                (r.getNewsItem().getTitle() != null && r.getNewsItem().getTitle().toLowerCase().contains(s.toLowerCase()))))
                .toList();

        // Lists are passed in the order activities, participants, images, news.
        return new EventFavorites(filteredFavorites, filteredParticipants, filteredImages, filteredNews);
    }

    /**
     * The four openMore methods forward from this screen to the full list screen of one section,
     * with no bundle.
     */
    void openMoreActivities() {
        getNavigationService().navigateForward(getScreen(), NavigationScreen.Program, null);
    }

    void openMoreParticipants() {
        getNavigationService().navigateForward(getScreen(), NavigationScreen.Participants, null);
    }

    void openMorePictures() {
        getNavigationService().navigateForward(getScreen(), NavigationScreen.Gallery, null);
    }

    void openMoreNews() {
        getNavigationService().navigateForward(getScreen(), NavigationScreen.News, null);
    }

    void onActivityClick(EventActivity item) {
        // A null section id is replaced by -1 before navigation.
        getNavigationService().navigateToActivityDetails(getScreen(), item.getId(), item.getSectionId() == null ? -1 : item.getSectionId(), true);
    }

    // type: 0 - participant, 1 - image, 2 - news
    void onFavoritesClick(FavoriteItem item, int type) {
        Bundle bundle = new Bundle();
        // Any type other than 0, 1 or 2 falls through the switch and does nothing; in every case
        // an item without a match in the stored data is ignored.
        switch (type) {
            case 0:
                // Lookup by guid in the unfiltered data using Stream.of, so the participants list
                // must be non-null here; the first match supplies the participant id.
                List<ParticipantGeneral> participants = Stream.of(favoritesData.getParticipants())
                        .filter(r -> r.getParticipant().getGuid().equals(item.getGuid())).toList();
                if (!participants.isEmpty()) {
                    getNavigationService().navigateToParticipantDetails(getScreen(), participants.get(0).getParticipant().getId(), true);
                }
                break;
            case 1:
                List<GalleryImageGeneralItem> images = Stream.of(favoritesData.getImages())
                        .filter(r -> r.getGalleryItem().getImageId() == item.getImageId()).toList();
                if (!images.isEmpty()) {
                    getNavigationService().navigatePhotoDetails(getScreen(),
                            images.get(0).getGalleryItem().getId(), "");
                }
                break;

            case 2:
                List<NewsItemGeneral> news = Stream.of(favoritesData.getNews())
                        .filter(r -> r.getNewsItem().getGuid().equals(item.getGuid())).toList();
                if (!news.isEmpty()) {
                    // Only the news branch fills the bundle, passing the news id under the key
                    // IdParam.
                    bundle.putLong("IdParam", news.get(0).getNewsItem().getId());
                    getNavigationService().navigateForward(getScreen(), NavigationScreen.NewsDetails, bundle);
                }
                break;
        }

    }
}

/*
 * Loads one group of an event's participants from the repository cache, turns them into view
 * models and hands them to the view, then handles search, clicks and favorite toggles on that
 * list. onParseIntent must run first, because it sets the group name and click mode that later
 * steps read. The first handleRepositoryData call stores the event and starts the cache load,
 * whose result fills participantGenerals and activityStatus. applySearchFilter later re-filters
 * that stored list without reloading, and favorite clicks read the stored event, so they need
 * handleRepositoryData to have run.
 */
package ru.melrovio.csis.ui.screens.participants.participant;

import android.content.Intent;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.sharedlibrary.api.model.response.PartAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.mLikesGeneral;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class ParticipantsPresenter extends BaseEventPresenter<ParticipantsView> {

    /**
     * Only the presence of this extra matters: it sets noHistory, and its value is never read.
     */
    public static String FLAG_OF_GROUP = "ActivityFlag";
    private Event event;
    public String menuItemName;

    private Favorites favorites;
    private EventRepository repository;
    private String searchText;
    /**
     * Stays -1 unless the intent supplies a value; 111 switches participant clicks from opening
     * details to opening a chat.
     */
    private int attributeDialog = -1;
    /**
     * Holds the last converted list of the matching group; it starts empty, so a search before the
     * load completes shows an empty list.
     */
    private List<ParticipantGeneral> participantGenerals = new ArrayList<>();
    private String activityStatus = "";
    private String groupName = "";//Группа участников
    /**
     * 1 means the group has not been requested yet; the first event delivery sets it to 2, so
     * later deliveries only refresh the stored event.
     */
    public int stub = 1;
    public boolean noHistory = false;

    public ParticipantsPresenter(EventRepository repository,
                                 AppServices services) {
        super(repository, services);
        this.repository = repository;
        this.favorites = services.getFavoritesService();

    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);

        // Without this extra groupName stays "", and the load then matches only a group whose
        // status is the empty string.
        if (intent != null && intent.hasExtra("GroupIdParam")) {
            groupName = intent.getStringExtra("GroupIdParam");
        }

        if (intent != null && intent.hasExtra(FLAG_OF_GROUP)) {
            noHistory = true;
        }

        if (intent.hasExtra("MENU_ITEM_NAME")) {
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
        }

        if (intent.hasExtra("DIALOG_PARAMS")) {
            attributeDialog = Integer.valueOf(intent.getIntExtra("DIALOG_PARAMS", -1));
        }

    }

    @Override
    protected boolean handleRepositoryData(Event event) {
        // Stored on every call so that clicks and searches use the latest event, even after the
        // one-time load.
        this.event = event;
        if (stub == 1) {
            getEventParticipantByGroup(event.getId(), groupName);
            stub = 2;
        }
        return true;
    }

    /**
     * Splits the search on single spaces, trims each piece and drops empty ones, then keeps a
     * participant if any term occurs, ignoring case, in the full name or the description. For
     * example "ivan  dev" gives the terms ["ivan", "dev"], so "Ivanov" is kept. A search that
     * passes the emptiness check but holds only spaces yields no terms, so nothing matches.
     */
    private List<ParticipantGeneral> applySearchTo(List<ParticipantGeneral> g) {
        if (UIUtil.isNullOrEmpty(searchText)) {
            return g;
        } else {
            List<String> terms = Stream.of(searchText.split(" "))
                    .map(String::trim)
                    .filter(t -> !UIUtil.isNullOrEmpty(t))
                    .toList();

            List<ParticipantGeneral> result = Stream.of(g)
                    .filter(p -> {
                        if (Stream.of(terms).anyMatch(t -> p.getParticipant().getFullName() != null && p.getParticipant().getFullName().toLowerCase().contains(t.toLowerCase()))) {
                            return true;
                        }
                        if (Stream.of(terms).anyMatch(t -> p.getParticipant().getDescription() != null && p.getParticipant().getDescription().toLowerCase().contains(t.toLowerCase()))) {
                            return true;
                        }
                        return false;
                    }).toList();
            return result;
        }
    }

    /**
     * Gives "surname name" with one space; String.format prints a null part as "null".
     */
    private static String getParticipantFio(Participant p) {
        return String.format("%s %s", p.getSurname(), p.getName());
    }

    /**
     * Builds a new Participant from an existing one and keeps the source as its tag. Kind 2 marks
     * a company. The description is set to "", so description search never matches these.
     */
    public static Participant convertParticipant(Participant p) {
        Participant participant = new Participant();
        participant.setId(p.getId());
        participant.setFullName(getParticipantFio(p));
        participant.setTag(p);
        participant.setCompany(p.getKind() == 2);
        participant.setImageId(p.getImageId());
        participant.setDescription("");
        return participant;
    }

    /**
     * Kind 1 joins surname, name and patronymic with spaces, and a null part becomes "null"
     * through string concatenation. Kind 2 uses the name alone and also copies the color and
     * country. Any other kind leaves the full name unset.
     */
    private ParticipantGeneral convertParticipant(ParticipantGeneralDto p) {
        ParticipantGeneral participantGeneral = new ParticipantGeneral();
        Participant participant = new Participant();
        //Map common information:
        participant.setId(p.participantDto.id);
        participant.setId(p.participantDto.id);
        participant.setCompany(p.participantDto.kind == 2);
        participant.setGuid(p.participantDto.guid);
        participant.setUserId(p.participantDto.userId);
        switch (p.participantDto.kind) {
            case 1: {
                participant.setFullName(p.participantDto.surname + " " + p.participantDto.name + " " + p.participantDto.patronymic);
            }
            break;
            case 2: {
                //Company
                participant.setFullName(p.participantDto.name);
                participant.setBackgroundColor(p.participantDto.backgroundColor);
                participant.setCountry(p.participantDto.country);
            }
            break;
        }
        // Only the first attribute of type 2 becomes the position; later ones are ignored.
        List<PartAttributesValueDto> position = Stream.of(p.participantDto.attributes)
                .filter(a -> a.attributeType == 2)
                .toList();
        if (!position.isEmpty()) {
            participant.setPosition(position.get(0).value);
        }

        // Same rule for the description: only the first attribute of type 1 is used.
        List<PartAttributesValueDto> description = Stream.of(p.participantDto.attributes)
                .filter(a -> a.attributeType == 1)
                .toList();

        if (!description.isEmpty()) {
            participant.setDescription(description.get(0).value);
        }

        participant.setImageId(p.participantDto.imageId);

        //map mLikesGeneral
        mLikesGeneral mLikesGeneral = new mLikesGeneral();
        // With no likes data the default mLikesGeneral is still attached, so callers never get a
        // null likes object.
        if (p.likesGeneralDto != null) {
            mLikesGeneral.setIsLiked(p.likesGeneralDto.isLiked);
            mLikesGeneral.setTotalLikes(p.likesGeneralDto.totalLikes);
            mLikesGeneral.setTotalDislikes(p.likesGeneralDto.totalDislikes);
        }
        participantGeneral.setmLikesGeneral(mLikesGeneral);

        //Here favorite
        participantGeneral.setFavorite(p.isFavorite);
        participantGeneral.setParticipant(participant);

        return participantGeneral;
    }

    //  Получаем список участников по определенной группе
    private void getEventParticipantByGroup(long eventId, String status) {
        // Reads the cache on the io scheduler and delivers on the main thread, since the callbacks
        // touch the view. Registering through addDisposableSub ties the subscription to the
        // presenter's disposables.
        addDisposableSub(
                repository.loadParticipantsFromCache(eventId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(groups -> {

                            if (groups != null) {
                                getView().stopLoad();
                                for (ParticipantGroupDto participantGroupDto : groups) {
                                    // Exact, case-sensitive match on status. If no group matches,
                                    // loading stops but setData is never called. If several groups
                                    // match, each one calls setData and the last one wins.
                                    if (participantGroupDto.status.equals(status)) {
                                        participantGenerals = Stream.of(participantGroupDto.participants)
                                                .map(p -> convertParticipant(p))
                                                .toList();

                                        // Kept so that applySearchFilter can pass the same status
                                        // back to the view.
                                        activityStatus = participantGroupDto.activityStatus;
                                        getView().setData(event, participantGenerals, status, participantGroupDto.activityStatus);
                                    }
                                }
                            } else {
                                // A null result or a loading error reports failure; an empty
                                // list stops loading and shows nothing.
                                getView().stopLoad();
                                getView().showMessageFail();
                                getLogger().d(TAG, "participants loading error ");
                            }
                        }, throwable -> {
                            // A thrown error takes the same failure path as a null result.
                            getView().stopLoad();
                            getView().showMessageFail();
                            getLogger().d(TAG, "participants loading error ");
                        })
        );
    }

    @Override
    public NavigationScreen getScreen() {
        // This screen is passed as the origin of every navigation call in this presenter.
        return NavigationScreen.ParticipantsInGroup;
    }

    /**
     * Clears a non-empty search first. In chat mode (111), a participant whose userId equals the
     * current user's guid gets the chat_with_yourself dialog, any other user opens a chat, and a
     * missing userId shows user_not_registered. In every other mode the click opens details with
     * the id and favorite flag.
     */
    void onParticipantClick(ParticipantGeneral p) {

        if (searchText != null && !searchText.equals("")) {
            getView().clearSearchView();
        }

        if (attributeDialog == 111) {

            if (p.getParticipant().getUserId() != null) {

                if (p.getParticipant().getUserId().equals(getAuthService().getCurrentUser().getGuid())) {
                    getView().showDialogUserNotRegistred(R.string.chat_with_yourself);
                } else {
                    getNavigationService().navigateToChatDialog(getScreen(), p.getParticipant().getUserDto());
                }
            } else {
                getView().showDialogUserNotRegistred(R.string.user_not_registered);
            }
        } else {
            getNavigationService().navigateToParticipantDetails(getScreen(), p.getParticipant().getId(), p.isFavorite());
        }
    }


    /**
     * Chooses add or remove from p's current flag. It changes neither that flag nor the view, so
     * the shown state updates only from outside this method.
     */
    void onParticipantFavoriteClick(ParticipantGeneral p) {
        if (p.isFavorite()) {
            addDisposableSub(
                    favorites.removeFromFavorites(event.getId(), p.getParticipant().getGuid())
                            .subscribeOn(Schedulers.io())
                            .subscribe()
            );
        } else {
            addDisposableSub(
                    favorites.addToFavorites(event.getId(), p.getParticipant().getGuid())
                            .subscribeOn(Schedulers.io())
                            .subscribe()
            );
        }
    }

    public void navigateToMain() {
        getNavigationService().navigateToMainInTab(0, getScreen());
    }

    public void applySearchFilter(String searchText) {
        // The stored text is also read by onParticipantClick to decide whether to clear the search
        // view.
        this.searchText = searchText;

        // Filters the last loaded list; before the first load this is the empty list, and
        // groupName is passed as the name with the last loaded activity status.
        getView().setData(event, applySearchTo(participantGenerals), groupName, activityStatus);
    }
}

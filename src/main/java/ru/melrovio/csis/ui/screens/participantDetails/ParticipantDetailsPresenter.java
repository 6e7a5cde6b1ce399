package ru.melrovio.csis.ui.screens.participantDetails;

import android.content.Intent;
import android.view.View;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.sharedlibrary.api.model.response.PartAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.Attribute;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.mLikesGeneral;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

/**
 * One participant of the event, found by the IdParam of the start intent (the cached groups first,
 * then the server): the card, the attributes and contacts, the participant's activities, likes and
 * the favourite flag.
 */
public class ParticipantDetailsPresenter extends BaseEventPresenter<ParticipantDetailsView> {

    /**
     * Attribute types shown as an icon with the value (AttributesAdapter); a tap on one calls,
     * writes or opens the link.
     */
    static final int ATTRIBUTE_PHONE = 3;
    static final int ATTRIBUTE_EMAIL = 4;
    static final int ATTRIBUTE_LINK = 200;

    private EventRepository repository;
    private Event event;
    /**
     * IdParam of the start intent (navigateToParticipantDetails).
     */
    private long participantId;
    /**
     * STATUS_IS_FAVORITE of the start intent until the participant is loaded; the favourite menu
     * item is drawn from it.
     */
    public boolean isFavorite;
    /**
     * One-shot latch: the participant is loaded once per showing; the activity sets it back to 1
     * in onPause so a return to the screen loads it again.
     */
    public int stub = 1;

    public ParticipantDetailsPresenter(EventRepository repository, AppServices services) {
        super(repository, services);
        this.repository = repository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        if (intent == null)
            return;
        // A missing extra gives -1. A null intent leaves both fields unchanged.
        participantId = intent.getLongExtra("IdParam", -1);
        isFavorite = intent.getBooleanExtra("STATUS_IS_FAVORITE", false);
    }

    @Override
    protected boolean handleRepositoryData(Event event) {
        this.event = event;
        // The latch flips as soon as the request starts. Repeated event deliveries before the
        // response arrive therefore start no second request.
        if (stub == 1) {
            getParticipant(event.getId());
            stub = 2;
        }
        return true;
    }

    private void getParticipant(long eventId) {
        // The request runs on the io scheduler and the results come back on the main thread. The
        // subscription is tracked so it can be disposed with the presenter.
        addDisposableSub(repository.requestParticipantData(eventId, participantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed or empty response only logs. The view keeps whatever it already
                    // showed.
                    if (response.success && response.data != null) {
                        ParticipantGeneral participant = convertParticipant(eventId, response.data);
                        // From here on the flag holds the server's value, or the intent's when the
                        // server sent none.
                        isFavorite = participant.isFavorite();
                        getView().setInfo(participant, event);
                        // Never null: convertParticipant always sets a list, empty when there are
                        // no activities.
                        getView().setStatementsVisibility(participant.getParticipant().getStatements().isEmpty() ? View.GONE : View.VISIBLE);
                        // The favourite menu item is shown to a signed-in user only.
                        if (getAuthService().isUserAuthorized())
                            getView().setIsFavorite(isFavorite);
                    } else {
                        getLogger().d(TAG, "getParticipant Ошибка загрузки данных");
                    }
                }, e -> getLogger().e(TAG, String.format("getParticipant error (id = %s)", participantId), e)));
    }

    private ParticipantGeneral convertParticipant(long eventId, ParticipantGeneralDto p) {
        Participant participant = new Participant();
        participant.setId(p.id);
        participant.setGuid(p.guid);
        participant.setUserId(p.userId);
        participant.setKind(p.kind);
        // Kind 2 marks a company, and the card title uses the same test.
        participant.setCompany(p.kind == 2);
        participant.setName(p.name);
        participant.setSurname(p.surname);
        participant.setPatronymic(p.patronymic);
        // A company's card is titled with its name; a person's with the name parts.
        if (p.kind == 2) {
            participant.setFullName(p.name);
        } else {
            participant.setFullName(p.surname + " " + p.name + " " + p.patronymic);
        }
        participant.setCompanyName(p.companyName);
        participant.setImageId(p.imageId);

        // Only the first attribute of type 2 is used as position, as in the participant list.
        List<PartAttributesValueDto> position = Stream.of(p.attributes)
                .filter(a -> a.attributeType != null && a.attributeType == 2)
                .toList();
        if (!position.isEmpty()) {
            participant.setPosition(position.get(0).value);
        }

        // The attributes, then the contacts.
        List<Attribute> attributes = new ArrayList<>(Stream.of(p.attributes)
                .map(a -> new Attribute(a.attributeType == null ? 0 : a.attributeType, a.name, a.value, 0, false))
                .toList());
        if (!UIUtil.isNullOrEmpty(p.phoneNumber)) {
            // Only the added contacts get a platform icon. Attributes from the server get 0.
            attributes.add(new Attribute(ATTRIBUTE_PHONE, null, p.phoneNumber, android.R.drawable.ic_menu_call, false));
        }
        if (!UIUtil.isNullOrEmpty(p.website)) {
            attributes.add(new Attribute(ATTRIBUTE_LINK, null, p.website, android.R.drawable.ic_menu_view, false));
        }
        participant.setAttribute(attributes);

        // Stays an empty list when the server sends no activities, so the statements section hides
        // instead of failing.
        List<EventActivity> statements = new ArrayList<>();
        if (p.activities != null) {
            ApiToDomainModelConverter converter = new ApiToDomainModelConverter();
            statements = Stream.of(p.activities).map(a -> converter.convertActivity(eventId, a)).toList();
        }
        participant.setStatements(statements);

        ParticipantGeneral participantGeneral = new ParticipantGeneral();
        // Without likes from the server, the counts and liked state keep the defaults of a new
        // mLikesGeneral.
        mLikesGeneral likes = new mLikesGeneral();
        if (p.likesGeneralDto != null) {
            likes.setIsLiked(p.likesGeneralDto.isLiked);
            likes.setTotalLikes(p.likesGeneralDto.totalLikes);
            likes.setTotalDislikes(p.likesGeneralDto.totalDislikes);
        }
        participantGeneral.setmLikesGeneral(likes);
        // Without the server's word the flag of the start intent stays.
        participantGeneral.setFavorite(p.isFavorite != null ? p.isFavorite : isFavorite);
        participantGeneral.setParticipant(participant);
        return participantGeneral;
    }

    /**
     * Server attributes keep their own type, so one of type 3, 4 or 200 reacts like an added
     * contact. A null type became 0 and, like any other type, does nothing.
     */
    void onAttributeTap(Attribute attribute) {
        switch (attribute.getType()) {
            case ATTRIBUTE_PHONE:
                getView().openMakeCall(attribute.getValue());
                break;
            case ATTRIBUTE_EMAIL:
                getView().openSendMail(attribute.getValue());
                break;
            case ATTRIBUTE_LINK:
                getView().openExternalLink(attribute.getValue());
                break;
        }
    }

    void onStatementTap(EventActivity activity) {
        // A missing section becomes -1, and a missing favourite flag counts as false.
        getNavigationService().navigateToActivityDetails(getScreen(), activity.getId(),
                activity.getSectionId() == null ? -1 : activity.getSectionId(),
                activity.isFavorite() != null && activity.isFavorite());
    }

    /**
     * A participant without a photo (null, 0 or -1, as the card decides) has nothing to open.
     */
    void onAvatarClick(Long imageId) {
        if (imageId != null && imageId != 0 && imageId != -1) {
            openImageViewer(imageId, null, null, null);
        }
    }

    /**
     * isFavorite is the state before the tap, so true removes the participant from the favourites.
     * The view has already flipped its icon; a failed request flips it back.
     */
    public void onFavoriteMenuTap(long eventId, String guid, boolean isFavorite) {
        // Optimistic: the flag is flipped before the request, and only an error restores it.
        this.isFavorite = !isFavorite;
        // Branches on the state before the tap: true removes, false adds.
        if (isFavorite) {
            addDisposableSub(getAppServices().getFavoritesService().removeFromFavorites(eventId, guid)
                    .subscribe(success -> {
                    }, e -> {
                        // Restores both the flag and the icon to the state before the tap.
                        this.isFavorite = true;
                        getView().setIsFavorite(true);
                    }));
        } else {
            addDisposableSub(getAppServices().getFavoritesService().addToFavorites(eventId, guid)
                    .subscribe(success -> {
                    }, e -> {
                        this.isFavorite = false;
                        getView().setIsFavorite(false);
                    }));
        }
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.ParticipantDetails;
    }
}

/*
 * Provides the favorites-specific hooks of BaseEventRepositoryImpl. Updates are allowed only for
 * an authorized user, and data is fetched with the API's getAllFavorites call for the given id.
 * The raw FavoritesSyncResultDto is saved to and loaded from FavoritesCache, using the event and
 * user ids read from the auth service at that moment. Conversion builds EventFavorites by mapping
 * participants and activities in this class, while gallery items and news go through
 * ApiToDomainModelConverter. A null DTO gives four empty lists.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites;

import com.annimon.stream.Stream;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.melrovio.sharedlibrary.api.model.response.FavoritesSyncResultDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.data.repositories.favorites.cache.FavoritesCache;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.EventActivityVenue;
import ru.melrovio.sharedlibrary.model.EventFavorites;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantAttribute;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.mLikesGeneral;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class FavoritesRepositoryImpl extends BaseEventRepositoryImpl<EventFavorites, FavoritesSyncResultDto> implements FavoritesRepository {

    private static final String TAG = FavoritesRepositoryImpl.class.getName();
    private EventRepository eventRepository;
    private FavoritesCache cache;
    /**
     * Supplies the API service here and, in the constructor, the auth service and settings passed
     * to the base class.
     */
    private AppServices services;

    public FavoritesRepositoryImpl(FavoritesCache cache,
                                   EventRepository eventRepository,
                                   Logger logger,
                                   AppServices services) {

        super(logger, services.getAuthService(), services.getSettings());
        this.eventRepository = eventRepository;
        this.cache = cache;
        this.services = services;
    }

    @Override
    protected boolean canPerformUpdate() {
        // No update is attempted unless the inherited auth service reports an authorized user.
        return authService.isUserAuthorized();
    }


    @Override
    protected Observable<ResponseObject<FavoritesSyncResultDto>> requestData(String eventToken,
                                                                             long id) {
        // Only id is passed to the API call.
        return services.getApiService().getAllFavorites(id);
    }

    @Override
    protected void saveToCache(ResponseObject<FavoritesSyncResultDto> response) {
        // The cache entry is keyed by the current event and user ids from the auth service, not by
        // anything inside the response.
        cache.saveFavorites(response.data, authService.getEventId(), authService.getUserId());
    }

    @Override
    protected FavoritesSyncResultDto loadFromCache(long timestamp) {
        // The lookup passes the timestamp and the current user id; the event id is not part of it.
        return cache.loadFavorites(timestamp, authService.getUserId());
    }

    @Override
    protected EventFavorites convertFromServerModel(FavoritesSyncResultDto favorites) {
        if (favorites == null) {
            // A null DTO yields empty lists for activities, participants, gallery and news, in the
            // constructor order used below. Callers therefore never get null lists from this path.
            return new EventFavorites(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }
        List<ParticipantGeneral> participants = convertParticipants(favorites.participants);
        List<EventActivity> activities = convertAvailableEvents(favorites.activities);
        List<GalleryImageGeneralItem> gallery = new ApiToDomainModelConverter().convertGallery(favorites.galleryItems);
        List<NewsItemGeneral> news = new ApiToDomainModelConverter().convertNews(favorites.news);
        return new EventFavorites(activities, participants, gallery, news);
    }

    private List<EventActivity> convertAvailableEvents(List<ActivityGeneralDto> dto) {
        // Every beginDate and endDate string must match this pattern. Joda's parseDateTime throws
        // IllegalArgumentException on a mismatch, which stops the whole conversion. The formatter
        // is created once per call and shared by all items.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");

        return Stream.of(dto)
                .map(activityGeneralDto -> {
                    EventActivity m = new EventActivity();
                    m.setId(activityGeneralDto.activity.id);
                    m.setBeginDate(dateTimeFormatter.parseDateTime(activityGeneralDto.activity.beginDate));
                    m.setEndDate(dateTimeFormatter.parseDateTime(activityGeneralDto.activity.endDate));
                    m.setName(activityGeneralDto.activity.name);
                    m.setName(activityGeneralDto.activity.name);
                    m.setSectionId(activityGeneralDto.activity.sectionId);
                    m.setShortDescription(activityGeneralDto.activity.shortDescription);
                    m.setGuid(activityGeneralDto.activity.guid);
                    // The venue is assembled from four flat fields of the activity DTO.
                    m.setVenue(
                            new EventActivityVenue(
                                    activityGeneralDto.activity.activityVenueId,
                                    activityGeneralDto.activity.activityVenueName,
                                    activityGeneralDto.activity.activityVenueColor,
                                    activityGeneralDto.activity.activityVenueGuid)
                    );
                    return m;
                })
                .toList();

    }

    /**
     * Each item's participantDto and likesGeneralDto are read directly, so a null in either fails
     * the mapping for the whole list.
     */
    private List<ParticipantGeneral> convertParticipants(List<ParticipantGeneralDto> participantDtos) {
        return Stream.of(participantDtos)

                .map(participantGeneralDto -> {
                    ParticipantGeneral p = new ParticipantGeneral();
                    Participant m = new Participant();
                    m.setId(participantGeneralDto.participantDto.id);
                    m.setKind(participantGeneralDto.participantDto.kind);
                    m.setName(participantGeneralDto.participantDto.name);
                    m.setSurname(participantGeneralDto.participantDto.surname);
                    m.setPatronymic(participantGeneralDto.participantDto.patronymic);
                    m.setGuid(participantGeneralDto.participantDto.guid);
                    // Each attribute DTO becomes one ParticipantAttribute, in the same order.
                    m.setAttributes(Stream.of(participantGeneralDto.participantDto.attributes)
                            .map(attr -> new ParticipantAttribute(
                                    attr.attributeType,
                                    attr.name,
                                    attr.value,
                                    attr.iconId
                            )

                            ).toList());
                    m.setImageId(participantGeneralDto.participantDto.imageId);

                    // Like counts and the liked flag are copied into a separate mLikesGeneral
                    // attached to the wrapper, not to the Participant.
                    mLikesGeneral likes = new mLikesGeneral();
                    likes.setIsLiked(participantGeneralDto.likesGeneralDto.isLiked);
                    likes.setTotalLikes(participantGeneralDto.likesGeneralDto.totalLikes);
                    likes.setTotalDislikes(participantGeneralDto.likesGeneralDto.totalDislikes);

                    p.setmLikesGeneral(likes);
                    // The favorite flag is kept on the ParticipantGeneral wrapper, beside the
                    // likes and the participant itself.
                    p.setFavorite(participantGeneralDto.isFavorite);
                    p.setParticipant(m);
                    return p;
                })
                .toList();
    }


}

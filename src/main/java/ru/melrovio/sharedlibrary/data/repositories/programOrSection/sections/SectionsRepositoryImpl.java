/*
 * Loads an event's section groups from the server through ApiService and stores the raw
 * SectionsDto array in ProgramOrSectionCache under the event and user ids. It then turns that
 * array into Sections objects, each holding a list of EventActivity objects. The protected methods
 * override the BaseEventRepositoryImpl hooks: requestData fetches, saveToCache stores,
 * loadFromCache reads back and convertFromServerModel maps. The eventId field is shared state.
 * requestData records it, and saveToCache and getDescriptionById read it, so both work on the
 * event of the last request, or on event 0 before any request.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections;

import com.annimon.stream.Stream;

import io.reactivex.Observable;

import java.util.List;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.PartAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.sectionsDto.SectionsDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCache;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.Sections;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class SectionsRepositoryImpl
        extends BaseEventRepositoryImpl<List<Sections>, SectionsDto[]>
        implements SectionsRepository {

    /**
     * Set only by requestData and read by saveToCache and getDescriptionById, so the cache key
     * follows the event that was requested last.
     */
    private long eventId;
    private ApiService apiService;
    private ProgramOrSectionCache cache;

    /**
     * Репозоторий для загрузки (как с сервера, так и из Кэша)
     * групп секций на форум
     *
     * @param apiService
     * @param logger
     * @param cache
     * @param authService
     * @param appSettingsService
     */
    public SectionsRepositoryImpl(ApiService apiService, Logger logger, ProgramOrSectionCache cache, AuthorizationService authService, AppSettingsService appSettingsService) {
        super(logger, authService, appSettingsService);
        this.apiService = apiService;
        this.cache = cache;
    }

    @Override
    protected Observable<ResponseObject<SectionsDto[]>> requestData(String token, long eventId) {
        // Stored before the request because saveToCache receives only the response and needs this
        // event id to key the cache.
        this.eventId = eventId;
        return apiService.getSectionsGroups(eventId);
    }

    @Override
    protected void saveToCache(ResponseObject<SectionsDto[]> responseObject) {
        // A null response or null data leaves the cache untouched, so an earlier stored copy stays
        // readable.
        if (responseObject != null && responseObject.data != null) {
            cache.saveDataSections(responseObject.data, this.eventId, authService.getUserId());
        }
    }

    @Override
    protected SectionsDto[] loadFromCache(long eventId) {
        return cache.loadDataSections(eventId, authService.getUserId());
    }

    @Override
    protected List<Sections> convertFromServerModel(SectionsDto[] serverModel) {
        if (serverModel == null) return null;
        return convertSections(serverModel);
    }


    @Override
    public String getDescriptionById(long sectionOrReportId) {
        // Reads the cached array, not the server, for the event of the last requestData call and
        // the current user. The first section whose id equals the argument wins.
        for (SectionsDto s : cache.loadDataSections(eventId, authService.getUserId())) {
            if (s.id != null && s.id.equals(sectionOrReportId)) {
                // Falls back to the name only when the description is null. An empty description
                // is returned as it is.
                if (s.description == null)
                    return s.name;
                return s.description;
            }
        }
        // Reached when no cached section has that id.
        return null;
    }

    private List<Sections> convertSections(SectionsDto[] sectionsDto) {
        // Builds one Sections per DTO in input order, copying id, name and description, and maps
        // each entry of activitiesSectionsDto to an EventActivity.
        return Stream.of(sectionsDto)
                .map(sd -> new Sections(sd.id, sd.name, sd.description,
                        Stream.of(sd.activitiesSectionsDto)
                                .map(a -> {
                                    EventActivity activity = new EventActivity();
                                    activity.setId(a.activity.id);
                                    activity.setName(a.activity.name);
                                    activity.setSectionId(a.activity.sectionId);
                                    activity.setSectionLinkId(a.activity.sectionLinkId);
                                    activity.setShortDescription(a.activity.shortDescription);

                                    // Only the first attribute of type 2 sets the position, and
                                    // only the first of type 1 sets the full description. Other
                                    // matches are ignored, and with no match the field stays
                                    // unset. Example: attributes (1,"A"), (2,"B"), (2,"C") give
                                    // position "B" and full description "A".
                                    List<PartAttributesValueDto> positionAttrs = Stream.of(a.activity.attributes)
                                            .filter(attr -> attr.attributeType == 2)
                                            .toList();

                                    if (!positionAttrs.isEmpty()) {
                                        PartAttributesValueDto positionDto = positionAttrs.get(0);
                                        activity.setPosition(positionDto.value);
                                    }

                                    List<PartAttributesValueDto> fullDescriptionAttrs = Stream.of(a.activity.attributes)
                                            .filter(attr -> attr.attributeType == 1)
                                            .toList();
                                    if (!fullDescriptionAttrs.isEmpty()) {
                                        PartAttributesValueDto positionDto = fullDescriptionAttrs.get(0);
                                        activity.setFullDescription(positionDto.value);
                                    }

                                    return activity;
                                })
                                .toList()))
                .toList();
    }
}

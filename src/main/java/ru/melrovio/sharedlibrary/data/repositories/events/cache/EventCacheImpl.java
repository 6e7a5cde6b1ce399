/*
 * Caches per-event data for offline use by keeping one EventCacheData row per event id in
 * EventDao, with each kind of data (the event itself, participants, sections, activities,
 * locations, menu, highlights, meeting requests, generic and custom pages) serialized by Gson into
 * its own JSON field of that row. Save methods read the row, replace one field and write the whole
 * row back with insertOrReplace. Load methods read the row and deserialize one field, and the
 * single-item lookups search those arrays by id. Only saveData creates a row when none exists, so
 * the other saves need saveData to have run for that event first. Most failures are logged through
 * Logger and swallowed, so callers see null, an empty value or no write, while images are written
 * separately as PNG files.
 */
package ru.melrovio.sharedlibrary.data.repositories.events.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.annimon.stream.Stream;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.api.model.response.CustomPageDto;
import ru.melrovio.sharedlibrary.api.model.response.CustomPageMapDto;
import ru.melrovio.sharedlibrary.api.model.response.EventDto;
import ru.melrovio.sharedlibrary.api.model.response.EventMenuItemDto;
import ru.melrovio.sharedlibrary.api.model.response.HighLightDto;
import ru.melrovio.sharedlibrary.api.model.response.LocationMapDto;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericListDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericMapDto;
import ru.melrovio.sharedlibrary.api.model.response.meetingDto.MeetingRequestListDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;
import ru.melrovio.sharedlibrary.api.model.response.sectionsDto.SectionsDto;
import ru.melrovio.sharedlibrary.data.repositories.EventCacheData;
import ru.melrovio.sharedlibrary.data.repositories.events.dao.EventDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class EventCacheImpl implements EventCache {

    /**
     * Class name used as the log tag for every error logged here.
     */
    private final static String TAG = EventCacheImpl.class.getName();

    /**
     * Holds one row per event id, and every method here reads and writes through getById and
     * insertOrReplace.
     */
    private EventDao eventDao;
    private Logger logger;
    /**
     * Converts each cached DTO to and from the JSON strings stored in the row's fields.
     */
    private Gson gson;

    public EventCacheImpl(EventDao scheduleDao, Logger logger, Gson gson) {
        // The DAO arrives as scheduleDao but is the only store that all the cache methods below
        // use.
        this.eventDao = scheduleDao;
        this.logger = logger;
        this.gson = gson;
    }

    @Override
    public void saveData(EventDto data) {
        try {
            // Reuses the existing row so that the other JSON fields already cached for this event
            // survive, and builds a fresh row only when none is stored yet.
            EventCacheData cache = eventDao.getById(data.id);
            if (cache == null) {
                cache = new EventCacheData();
            }
            cache.eventId = data.id;
            cache.json = gson.toJson(data);
            // The timestamp records when the event itself was last cached, and none of the other
            // save methods touch it.
            cache.timestamp = new DateTime();
            eventDao.insertOrReplace(cache);
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    @Override
    public void saveParticipantsData(ParticipantGroupDto[] participants, long eventId) {
        try {
            // No null check: if saveData has not created the row yet, the field write throws, the
            // catch logs it and nothing is stored. The same holds for every other save below that
            // reads the row first.
            EventCacheData cache = eventDao.getById(eventId);
            cache.participantsJson = gson.toJson(participants);
            eventDao.insertOrReplace(cache);
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    @Override
    public ParticipantGroupDto[] loadParticipants(long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            // Returns null both for a missing row and when no participants were ever saved, since
            // Gson gives null for a null JSON string.
            return gson.fromJson(cache.participantsJson, ParticipantGroupDto[].class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    @Override
    public EventDto loadData(long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            return gson.fromJson(cache.json, EventDto.class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }


    @Override
    public void saveSectionsData(SectionsDto[] data, long eventId) {
        try {
            // The read-modify-write runs on the shared AsyncTask executor, so the method returns
            // before anything is stored, and an exception thrown inside the task is caught and
            // logged there. A loadSections call made right after may still see the old value.
            AsyncTask.execute(() -> {
                try {
                    EventCacheData cache = eventDao.getById(eventId);
                    cache.sectionsJson = gson.toJson(data);
                    eventDao.insertOrReplace(cache);
                } catch (Exception e) {
                    logger.e(TAG, "saveData exception", e);
                }
            });
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }


    @Override
    public ActivityGeneralDto[] loadActivitiesSections(long eventId, long sectionId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            // Unlike loadSections, a missing row, no matching section or any exception (including
            // iterating a null array when no sections were saved) yields a zero-length array
            // rather than null.
            if (cache == null) return new ActivityGeneralDto[0];
            SectionsDto[] sections = gson.fromJson(cache.sectionsJson, SectionsDto[].class);
            for (SectionsDto sectionsDto : sections) {
                // The section id is a boxed Long, so it is unboxed and compared by value.
                if (sectionsDto.id.longValue() == sectionId) {
                    return sectionsDto.activitiesSectionsDto;
                }
            }

            return new ActivityGeneralDto[0];
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return new ActivityGeneralDto[0];
        }
    }

    public ActivityGeneralDto loadSectionActivity(long eventId, long activityId, long sectionId) {
        // Searches the activities of one section only, and when none matches, a new empty
        // ActivityGeneralDto comes back instead of null, unlike loadActivity.
        ActivityGeneralDto[] activities = loadActivitiesSections(eventId, sectionId);
        if (activities != null) {
            for (ActivityGeneralDto outerActivity : activities) {
                // Example: with activities 5 and 8 in section 3, asking for 8 returns the second
                // element, while asking for 9 returns an empty object.
                if (outerActivity.activity.id == activityId) {
                    return outerActivity;
                }
            }
            return new ActivityGeneralDto();
        }
        return new ActivityGeneralDto();

    }

    @Override
    public SectionsDto[] loadSections(long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            // Null for a missing row or when no sections are stored, and sections passed to
            // saveSectionsData show up here only after its background task has run.
            if (cache == null) return null;
            return gson.fromJson(cache.sectionsJson, SectionsDto[].class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    @Override
    public SectionsDto loadSection(long eventId, long sectionId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            SectionsDto[] sections = gson.fromJson(cache.sectionsJson, SectionsDto[].class);
            for (SectionsDto section : sections) {
                // Wraps the single section in a one-element stream filtered by id, so the loop
                // returns the first section whose id equals sectionId, or null once all are
                // checked.
                List<SectionsDto> sectionsDtos = Stream.of(section)
                        .filter(value -> value.id == sectionId)
                        .toList();
                if (!sectionsDtos.isEmpty()) {
                    return sectionsDtos.get(0);
                }
            }
            return null;
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    @Override
    public ParticipantGeneralDto loadParticipant(long eventId, long participantId) {
        // Participants are grouped, so the search goes group by group and returns the first
        // participant with a matching id, and one listed in two groups is found in the earlier
        // group.
        ParticipantGroupDto[] groupDtos = loadParticipants(eventId);
        if (groupDtos == null) return null;
        for (ParticipantGroupDto group : groupDtos) {
            List<ParticipantGeneralDto> participantGeneralDtos = Stream.of(group.participants)
                    .filter(value -> value.participantDto.id == participantId)
                    .toList();
            if (!participantGeneralDtos.isEmpty()) {
                return participantGeneralDtos.get(0);
            }
        }
        return null;
    }

    @Override
    public ActivityGeneralDto[] loadActivities(long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            // Reads the list written by saveActivitiesData, kept apart from the per-section
            // activities inside sectionsJson and from mainMenuActivitiesJson.
            return gson.fromJson(cache.activitiesJson, ActivityGeneralDto[].class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    @Override
    public void saveActivitiesData(ActivityGeneralDto[] data, long eventId) {
        try {
            // Runs asynchronously like saveSectionsData, with the same timing and
            // exception handling.
            AsyncTask.execute(() -> {
                try {
                    EventCacheData cache = eventDao.getById(eventId);
                    cache.activitiesJson = gson.toJson(data);
                    eventDao.insertOrReplace(cache);
                } catch (Exception e) {
                    logger.e(TAG, "saveData exception", e);
                }
            });
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    @Override
    public ActivityGeneralDto loadActivity(long eventId, long activityId) {
        // Linear search by the nested activity id, returning null when the list or the activity is
        // missing.
        ActivityGeneralDto[] activities = loadActivities(eventId);
        if (activities != null) {
            for (ActivityGeneralDto outerActivity : activities) {
                if (outerActivity.activity.id == activityId) {
                    return outerActivity;
                }
            }
        }
        return null;
    }

    @Override
    public LocationMapDto[] loadRoadData(long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            // Reads the location array written by saveRoadData, and gives null for a missing row
            // or when nothing was saved.
            return gson.fromJson(cache.locationJson, LocationMapDto[].class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    @Override
    public void saveRoadData(LocationMapDto[] data, long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            cache.locationJson = gson.toJson(data);
            eventDao.insertOrReplace(cache);
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    @Override
    public GenericDto loadGenericData(long eventId, long pageId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            // All generic pages of an event share one JSON map keyed by page id, and only the page
            // stored under pageId is returned, with null for a missing map or key.
            GenericMapDto mapDto = gson.fromJson(cache.genericJson, GenericMapDto.class);
            if (mapDto != null && mapDto.mGenericMapDto != null && mapDto.mGenericMapDto.containsKey(pageId)) {
                return mapDto.mGenericMapDto.get(pageId);
            } else {
                return null;
            }
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    @Override
    public GenericListDto loadGenericItemData(long eventId, long pageId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            GenericMapDto mapDto = gson.fromJson(cache.genericJson, GenericMapDto.class);
            // Here pageId is matched against the ids of the items inside each page's values, not
            // against the map keys, so it finds an item in whichever page holds it. Example: if
            // page 10 holds items 4 and 7, asking for 7 returns that item. A missing map or values
            // list throws and ends in null through the catch.
            for (Map.Entry<Long, GenericDto> entry : mapDto.mGenericMapDto.entrySet()) {
                for (int i = 0; i < entry.getValue().values.size(); i++) {
                    if (entry.getValue().values.get(i).id == pageId) {
                        return entry.getValue().values.get(i);
                    }
                }
            }
            return null;
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }


    @Override
    public void saveGenericData(GenericDto data, long eventId, long pageId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            // Read-modify-write of the shared map: other pages stay and the entry for pageId is
            // replaced. Example: saving page 7 then page 9 keeps both, and saving 7 again
            // overwrites only 7.
            GenericMapDto mapDto = gson.fromJson(cache.genericJson, GenericMapDto.class);
            if (mapDto != null && mapDto.mGenericMapDto != null) {
                mapDto.mGenericMapDto.put(pageId, data);
            } else {
                // Nothing stored yet, or JSON without a map, starts a new map holding just this
                // page.
                mapDto = new GenericMapDto();
                mapDto.mGenericMapDto = new HashMap<>();
                mapDto.mGenericMapDto.put(pageId, data);
            }
            cache.genericJson = gson.toJson(mapDto);
            eventDao.insertOrReplace(cache);
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    @Override
    public EventMenuItemDto[] loadMainMenu(long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            return gson.fromJson(cache.mainMenuJson, EventMenuItemDto[].class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    @Override
    public HighLightDto[] loadHighlights(long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            return gson.fromJson(cache.highlightsJson, HighLightDto[].class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    @Override
    public ActivityGeneralDto[] loadMainScreenActivities(long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            // Reads the activities cached for the main screen, held in their own field apart from
            // the full activities list.
            return gson.fromJson(cache.mainMenuActivitiesJson, ActivityGeneralDto[].class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    @Override
    public void saveMainMenu(EventMenuItemDto[] menuItems, long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            cache.mainMenuJson = gson.toJson(menuItems);
            eventDao.insertOrReplace(cache);
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    @Override
    public void saveHighlights(HighLightDto[] highlights, long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            cache.highlightsJson = gson.toJson(highlights);
            eventDao.insertOrReplace(cache);
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    @Override
    public void saveMainScreenActivities(ActivityGeneralDto[] activities, long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            // Replaces the whole main-screen list for the event rather than merging with the
            // stored one.
            cache.mainMenuActivitiesJson = gson.toJson(activities);
            eventDao.insertOrReplace(cache);
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }



    @Override
    public void saveRequestList(MeetingRequestListDto requestListDto, long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            // Meeting requests are stored as one list object rather than as an array of items.
            cache.requestsJson = gson.toJson(requestListDto);
            eventDao.insertOrReplace(cache);
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    @Override
    public MeetingRequestListDto loadRequests(long eventId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            return gson.fromJson(cache.requestsJson, MeetingRequestListDto.class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }

    //Custom pages
    @Override
    public CustomPageDto loadCustomPageInfo(long eventId, long pageId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            if (cache == null) return null;
            // Same map-by-page layout as the generic pages, but a page that is not stored gives a
            // new empty CustomPageDto, so null comes only from a missing row or an exception.
            CustomPageMapDto mapDto = gson.fromJson(cache.customPageJson, CustomPageMapDto.class);
            if (mapDto != null && mapDto.mCustomPageMapDto != null && mapDto.mCustomPageMapDto.containsKey(pageId)) {
                return mapDto.mCustomPageMapDto.get(pageId);
            } else {
                return new CustomPageDto();
            }
        } catch (Exception e) {
            logger.e(TAG, "loadCustomPageInfo exception", e);
            return null;
        }
    }


    @Override
    public void saveCustomPageInfo(CustomPageDto data, long eventId, long pageId) {
        try {
            EventCacheData cache = eventDao.getById(eventId);
            CustomPageMapDto mapDto = gson.fromJson(cache.customPageJson, CustomPageMapDto.class);
            if (mapDto == null || mapDto.mCustomPageMapDto == null) {
                mapDto = new CustomPageMapDto();
                mapDto.mCustomPageMapDto = new HashMap<>();
            }
            // Replaces any earlier entry for pageId while keeping the other custom pages of the
            // event.
            mapDto.mCustomPageMapDto.put(pageId, data);
            cache.customPageJson = gson.toJson(mapDto);
            eventDao.insertOrReplace(cache);
        } catch (Exception e) {
            logger.e(TAG, "saveCustomPageInfo exception", e);
        }
    }


    //Images

    @Override
    public void saveImage(long image, Drawable drawable, String path) {
        try {
            // The file is named after the image id inside the given directory, so a path of /x and
            // image 42 give /x/42.
            saveDrawableImageToFile(drawable, path + "/" + String.valueOf(image));
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    private void saveDrawableImageToFile(Drawable dr, String path) {
        try {
            File fil = new File(path);
            FileOutputStream out = new FileOutputStream(fil);
            // Only a BitmapDrawable can be saved, so any other Drawable type throws here and the
            // catch logs it.
            Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
            // PNG is lossless, so the quality argument of 100 does not change the written bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }
}

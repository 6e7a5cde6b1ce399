/*
 * Checks each event-data repository in two phases. First, fromServer takes the first answer not
 * marked as cached. Then restartApp builds a new component over the same storage, and
 * fromCacheOnly stops the server and requires the first answer to come from the cache. Comparing
 * fields across the phases shows that what the server sent was stored and read back; participant
 * groups are read from the server only.
 */
package ru.melrovio.sharedlibrary.data.repositories;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs.ProgramOrSectionRepository;
import ru.melrovio.sharedlibrary.model.AvailableEventInfo;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.model.ScheduleItem;

import static org.junit.Assert.assertEquals;

/**
 * The event's data read from the stand-in server, cached in Room, and read back from the
 * cache by the next start of the app with the server stopped.
 */
public class EventDataRepositoriesTest extends RepositoryServerTest {

    @Test
    public void eventByCodeFromTheServerThenFromTheCache() throws Exception {
        // requestData answers with a stream of RepositoryData, and fromServer skips cached ones,
        // so this is the event as the server sent it for its code.
        Event event = fromServer(provided(EventRepository.class).requestData());
        assertEquals(EVENT_CODE, event.getCode());
        assertEquals(Long.valueOf(EVENT_ID), event.getId());

        // The rebuilt component provides new repository objects, so the next read cannot come from
        // what the first read left in memory.
        restartApp();
        Event cached = fromCacheOnly(provided(EventRepository.class).requestData());
        assertEquals(EVENT_CODE, cached.getCode());
        assertEquals(event.getName(), cached.getName());
    }

    @Test
    public void participantGroupsFromTheServer() throws Exception {
        // This request is not filtered by isFromCache, so it takes whichever answer comes first
        // within ten seconds and reads the groups from that answer's data field.
        ParticipantGroupDto[] groups = provided(EventRepository.class).requestParticipantsData(EVENT_ID)
                .timeout(10, TimeUnit.SECONDS).blockingFirst().data;
        assertEquals(3, groups.length);
        assertEquals("Спикеры", groups[0].status);
    }

    @Test
    public void availableEventsOfTheSignedInUserFromTheServerThenFromTheCache() throws Exception {
        List<AvailableEventInfo> events = fromServer(provided(AvailableEventsRepository.class).requestData());
        assertEquals(EVENT_CODE, events.get(0).getCode());

        restartApp();
        List<AvailableEventInfo> cached = fromCacheOnly(provided(AvailableEventsRepository.class).requestData());
        assertEquals(events.size(), cached.size());
        assertEquals(EVENT_CODE, cached.get(0).getCode());
    }

    @Test
    public void programAndASectionsProgramFromTheServerAndTheProgramFromTheCache() throws Exception {
        // Section 0 is the whole program; section 11 gives only that section's items, each
        // carrying section id 11.
        List<ScheduleItem> program = fromServer(program(0));
        assertEquals(8, program.size());
        List<ScheduleItem> section = fromServer(program(11));
        assertEquals(2, section.size());
        assertEquals(Long.valueOf(11), section.get(0).getSectionId());

        restartApp();
        assertEquals(8, fromCacheOnly(program(0)).size());
    }

    /**
     * Sets the section both as the repository's fixed parameter and as requestData's string
     * argument, for example 11 and "11". After the restart only section 0 is read again.
     */
    private io.reactivex.Observable<RepositoryData<List<ScheduleItem>>> program(int section) throws Exception {
        ProgramOrSectionRepository repository = provided(ProgramOrSectionRepository.class);
        repository.addFixedParameter(section);
        return repository.requestData(String.valueOf(section));
    }

    @Test
    public void newsFromTheServerThenFromTheCache() throws Exception {
        List<NewsItemGeneral> news = fromServer(provided(NewsRepository.class).requestData());
        assertEquals(4, news.size());

        restartApp();
        List<NewsItemGeneral> cached = fromCacheOnly(provided(NewsRepository.class).requestData());
        assertEquals(4, cached.size());
        // Title and image ids of the first item are compared, not only the count, so the cache
        // must keep the news item's nested fields.
        assertEquals(news.get(0).getNewsItem().getTitle(), cached.get(0).getNewsItem().getTitle());
        assertEquals(news.get(0).getNewsItem().getImageIds(), cached.get(0).getNewsItem().getImageIds());
    }

    @Test
    public void galleryFromTheServerThenFromTheCache() throws Exception {
        List<GalleryImageGeneralItem> gallery = fromServer(provided(GalleryRepository.class).requestData());

        restartApp();
        List<GalleryImageGeneralItem> cached = fromCacheOnly(provided(GalleryRepository.class).requestData());
        assertEquals(gallery.size(), cached.size());
        // Matching sizes and first ids show that the cache returns the server's first gallery item
        // first.
        assertEquals(gallery.get(0).getGalleryItem().getId(), cached.get(0).getGalleryItem().getId());
    }
}

/*
 * Caches an event's program and its section list as Gson JSON rows through the DAO, and patches
 * single activities inside them. Rows are told apart by sectionId, so the program and the sections
 * for one event and user are stored side by side. Saves hand the insert to AsyncTask.execute and
 * return at once. Loads query the DAO on the caller's thread and return null on a missing row or
 * on any exception. loadActivity keeps the last loaded program or section array in fields, and
 * saveActivity edits and rewrites that same array.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ProgramDto;
import ru.melrovio.sharedlibrary.api.model.response.sectionsDto.SectionsDto;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao.ProgramOrSectionDao;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.model.ProgramOrSectionCacheData;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class ProgramOrSectionCacheImpl implements ProgramOrSectionCache {

    private ProgramOrSectionDao programOrSectionDao;
    private Gson gson;
    private Logger logger;

    private static final String TAG = ProgramOrSectionCacheImpl.class.getName();

    public ProgramOrSectionCacheImpl(
            ProgramOrSectionDao programOrSectionDao,
            Gson gson,
            Logger logger) {
        this.programOrSectionDao = programOrSectionDao;
        this.gson = gson;
        this.logger = logger;
    }

    @Override
    public void saveDataActivities(ProgramDto data, long userId) {
        if (data.userId == null) {
            data.userId = -1L;
        }

        ProgramOrSectionCacheData cacheData = new ProgramOrSectionCacheData();
        cacheData.eventId = data.eventId;
        cacheData.userId = data.userId;
        // sectionId -1 marks the program record, 2 marks the sections record
        cacheData.sectionId = -1L;
        cacheData.json = gson.toJson(data);
        cacheData.timestamp = new DateTime();

        AsyncTask.execute(() -> programOrSectionDao.insertOrReplace(cacheData));

    }

    @Override
    public ProgramDto loadDataActivities(long eventId, long userId) {
        ProgramDto result = null;
        try {
            ProgramOrSectionCacheData cacheData = programOrSectionDao.getByEventUserId(eventId, userId, -1);
            if (cacheData == null) return null;
            result = gson.fromJson(cacheData.json, ProgramDto.class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
        }

        return result;
    }

    @Override
    public void saveDataSections(SectionsDto[] data, long eventId, long userId) {
        try {
            ProgramOrSectionCacheData cacheData = new ProgramOrSectionCacheData();
            cacheData.eventId = eventId;
            cacheData.userId = userId;
            cacheData.sectionId = 2L;
            cacheData.json = gson.toJson(data);
            cacheData.timestamp = new DateTime();

            AsyncTask.execute(() -> {
                try {
                    programOrSectionDao.insertOrReplace(cacheData);
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                }
            });

        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    @Override
    public SectionsDto[] loadDataSections(long eventId, long userId) {
        SectionsDto[] result = null;
        try {
            ProgramOrSectionCacheData cacheData = programOrSectionDao.getByEventUserId(eventId, userId, 2);
            if (cacheData == null) return null;
            result = gson.fromJson(cacheData.json, SectionsDto[].class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
        }

        return result;
    }

    @Override
    public void saveDataOneSection(SectionsDto data, long eventId, long userId) {
        try {
            SectionsDto[] newData = loadDataSections(eventId, userId);

            if (newData == null || newData.length == 0) return;

            for (int i = 0; newData.length > i; i++) {
                if (newData[i].id.equals(data.id)) {
                    newData[i] = data;
                    ProgramOrSectionCache programOrSectionCache = this;
                    programOrSectionCache.saveDataSections(newData, eventId, userId);
                }
            }

        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }
    }

    /**
     * These hold the last program and section array that loadActivity loaded, and saveActivity
     * edits them in place. With the initial empty section array, a section save made before any
     * load returns true. loadActivity may also set these to null, which saveActivity treats as
     * empty.
     */
    private ProgramDto programDto = new ProgramDto();
    private SectionsDto[] sectionsDtos = new SectionsDto[0];

    @Override
    public boolean saveActivity(ActivityGeneralDto activityGeneralDto, long eventId, long userId, Integer sectionId) {

        if (sectionId != -1) {
            if (sectionsDtos == null || sectionsDtos.length == 0) return true;


            for (int i = 0; sectionsDtos.length > i; i++) {
                if (!sectionsDtos[i].id.equals((long) sectionId)) continue;
                ActivityGeneralDto[] activityGeneralDtoList = sectionsDtos[i].activitiesSectionsDto;

                for (int l = 0; activityGeneralDtoList.length > l; l++) {
                    if (!activityGeneralDtoList[l].activity.id.equals(activityGeneralDto.activity.id))
                        continue;
                    sectionsDtos[i].activitiesSectionsDto[l] = activityGeneralDto;
                    this.saveDataSections(sectionsDtos, eventId, userId);
                    return false;
                }
            }
            return true;
        }

        if (programDto == null || programDto.program.length == 0) return true;


        for (int i = 0; programDto.program.length > i; i++) {

            if (!programDto.program[i].activity.id.equals(activityGeneralDto.activity.id))
                continue;
            programDto.program[i] = activityGeneralDto;
            this.saveDataActivities(programDto, userId);
            return false;
        }

        return true;

    }


    /**
     * Null until loadActivity misses. After a miss it is false for a miss in the program and true
     * for a miss in the sections, and a later hit leaves it unchanged.
     */
    private Boolean inSection = null;

    @Override
    public ActivityGeneralDto loadActivity(long eventId, long userId, long activityId, Integer sectionId) {

        if (sectionId == -1) {
            programDto = loadDataActivities(eventId, userId);
            if (programDto != null) {
                for (ActivityGeneralDto data : programDto.program) {
                    if (data.activity.id == activityId) {
                        return data;
                    }
                }
            }
            inSection = false;

        } else {
            sectionsDtos = loadDataSections(eventId, userId);
            if (sectionsDtos != null) {
                for (SectionsDto dto : sectionsDtos) {
                    for (ActivityGeneralDto data : dto.activitiesSectionsDto) {
                        if (data.activity.id == activityId) {
                            return data;
                        }
                    }
                }

            }
            inSection = true;

        }
        return null;
    }

    @Override
    public Boolean needUpdateCache() {
        return inSection;
    }
}

/*
 * Bundles four favourite lists of one event: activities, participants, gallery images and news.
 * They are passed in once through the constructor and read through getters, with no setters. The
 * lists are stored as given, not copied, so this object shares them with whoever built it, and a
 * null argument stays null.
 */
package ru.melrovio.sharedlibrary.model;

import java.util.List;

/**
 * What the user marked as favourite in one event.
 */
public class EventFavorites {

    private List<EventActivity> activities;

    private List<ParticipantGeneral> participants;

    private List<GalleryImageGeneralItem> images;

    private List<NewsItemGeneral> news;

    public EventFavorites(List<EventActivity> activities, List<ParticipantGeneral> participants,
                          List<GalleryImageGeneralItem> images, List<NewsItemGeneral> news) {
        this.activities = activities;
        this.participants = participants;
        this.images = images;
        this.news = news;
    }

    public List<EventActivity> getActivities() {
        return activities;
    }

    public List<ParticipantGeneral> getParticipants() {
        return participants;
    }

    public List<GalleryImageGeneralItem> getImages() {
        return images;
    }

    public List<NewsItemGeneral> getNews() {
        return news;
    }
}

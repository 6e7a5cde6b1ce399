/*
 * Gson-mapped record of which push notification groups the user has silenced: gallery, news and a
 * list of event ids. Each default is unmuted, with an empty list, so a freshly created object
 * silences nothing.
 */
package ru.melrovio.sharedlibrary.services.pushNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MuteSettings {

    @Expose
    @SerializedName("muteGallery")
    private boolean muteGallery = false;

    @Expose
    @SerializedName("muteNews")
    private boolean muteNews = false;

    /**
     * Stored in JSON under "muteEventsList", which differs from the field name.
     */
    @Expose
    @SerializedName("muteEventsList")
    private List<String> muteEvents = new ArrayList<>();

    public boolean isMuteGallery() {
        return muteGallery;
    }

    public void setMuteGallery(boolean muteGallery) {
        this.muteGallery = muteGallery;
    }

    public boolean isMuteNews() {
        return muteNews;
    }

    public void setMuteNews(boolean muteNews) {
        this.muteNews = muteNews;
    }

    public List<String> getMuteEvents() {
        return muteEvents;
    }

    /**
     * Replaces the list reference rather than copying its items.
     */
    public void setMuteEvents(List<String> muteEvents) {
        this.muteEvents = muteEvents;
    }
}

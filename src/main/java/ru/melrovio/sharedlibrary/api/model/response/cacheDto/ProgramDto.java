/*
 * Holds an event program for one user as ActivityGeneralDto entries, each wrapping an activity
 * with its favorite and like data.
 */
package ru.melrovio.sharedlibrary.api.model.response.cacheDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;

public class ProgramDto {

    @SerializedName("userId")
    @Expose
    public Long userId;

    @SerializedName("eventId")
    @Expose
    public Long eventId;

    /**
     * An array with no initializer, so it is null when "program" is absent.
     */
    @SerializedName("program")
    @Expose
    public ActivityGeneralDto[] program;
}

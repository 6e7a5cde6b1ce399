/*
 * Pairs a user id with a list of available events under the lowercase keys "userId" and "events".
 */
package ru.melrovio.sharedlibrary.api.model.response.cacheDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.AvailableEventDto;

public class AvailableEventsDto {

    /**
     * A primitive long, so a missing "userId" reads as 0 rather than null, unlike the boxed ids in
     * the other cache classes.
     */
    @SerializedName("userId")
    @Expose
    public long userId;

    @SerializedName("events")
    @Expose
    public List<AvailableEventDto> events = new ArrayList<>();

}

/*
 * Reads "Status" into a primitive int, so a missing key gives 0.
 */
package ru.melrovio.sharedlibrary.api.model.response.participantDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParticipantStatusDto {
    @SerializedName("Status")
    @Expose
    public int status;
}

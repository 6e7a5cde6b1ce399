/*
 * Holds a type, a status id, event and activity status strings, and an array of
 * ParticipantGeneralDto read from "Participants".
 */
package ru.melrovio.sharedlibrary.api.model.response.participantDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParticipantGroupDto {

    @SerializedName("Type")
    @Expose
    public Integer type;

    @SerializedName("StatusId")
    @Expose
    public Integer statusId;

    @SerializedName("EventParticipantStatus")
    @Expose
    public String status;

    @SerializedName("ActivityParticipantStatus")
    @Expose
    public String activityStatus;

    /**
     * Null when the key is absent; it is not defaulted to an empty array.
     */
    @SerializedName("Participants")
    @Expose
    public ParticipantGeneralDto[] participants;
}

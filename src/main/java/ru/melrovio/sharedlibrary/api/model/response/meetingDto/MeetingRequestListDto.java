/*
 * Splits meeting requests by direction: the "Income" key fills incomingMeetings and the "Outcome"
 * key fills outgoingMeetings. Either list is null when its key is absent.
 */
package ru.melrovio.sharedlibrary.api.model.response.meetingDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingRequestListDto {

    @SerializedName("Income")
    @Expose
    public List<MeetingRequestDto> incomingMeetings;

    @SerializedName("Outcome")
    @Expose
    public List<MeetingRequestDto> outgoingMeetings;

}

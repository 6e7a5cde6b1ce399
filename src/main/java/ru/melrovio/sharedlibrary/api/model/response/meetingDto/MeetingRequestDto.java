/*
 * Describes one meeting request between two companies as exchanged in JSON, with its status,
 * place, time, text and participants. MeetingRequestListDto groups these requests into incoming
 * and outgoing lists.
 */
package ru.melrovio.sharedlibrary.api.model.response.meetingDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantDto;

public class MeetingRequestDto {
    /**
     * Values for the status field; of these, only STATE_SENT is used as a default here.
     */
    public final static int STATE_REQUEST = 0;
    public final static int STATE_SENT = 1;
    public final static int STATE_ACCEPT = 2;
    public final static int STATE_REFUSED = 3;

    @SerializedName("Id")
    @Expose
    public Long id;

    @SerializedName("ToId")
    @Expose
    public Long companyToId;

    @SerializedName("FromId")
    @Expose
    public Long companyFromId;

    @SerializedName("ToName")
    @Expose
    public String companyToName;

    @SerializedName("FromName")
    @Expose
    public String companyFromName;

    @SerializedName("Datetime")
    @Expose
    public String dateTime;

    @SerializedName("Location")
    @Expose
    public String location;

    /**
     * Gson runs the no-arg constructor, so a missing "Status" stays STATE_SENT (1); an explicit
     * JSON null overrides it with null.
     */
    @SerializedName("Status")
    @Expose
    public Integer status = STATE_SENT;

    @SerializedName("Participants")
    @Expose
    public ParticipantDto[] participants;

    @SerializedName("ImageId")
    @Expose
    public Long imageId;

    @SerializedName("Text")
    @Expose
    public String text;

    @SerializedName("BgColor")
    @Expose
    public String backgroundColor;

    /**
     * Text and background color start empty rather than null, and stay empty when their keys are
     * absent.
     */
    public MeetingRequestDto() {
        text = "";
        backgroundColor = "";
    }
}

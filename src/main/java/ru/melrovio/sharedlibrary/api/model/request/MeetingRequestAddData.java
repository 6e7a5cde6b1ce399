/*
 * Builds the JSON body for a meeting request: the message text, the target company id under
 * "ToId", and the participants as a list of objects.
 */
package ru.melrovio.sharedlibrary.api.model.request;

import com.annimon.stream.Stream;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingRequestAddData {
    /*
    Text	Текст сообщения
    ToId	id компании
    Participants участники
    */

    @Expose @SerializedName("Text") public String text;
    @Expose @SerializedName("ToId") public Long companyToId;
    @Expose @SerializedName("Participants") public List<MeetingParticipantId> participantIdList;

    /**
     * Each id is wrapped in its own object, so ids [5, 7] become [{"Id":5},{"Id":7}]; the order is
     * kept, and an empty list gives an empty array.
     */
    public MeetingRequestAddData(String text, Long companyToId, List<Long> participantIdList) {
        this.text = text;
        this.companyToId = companyToId;
        this.participantIdList = Stream.of(participantIdList)
                .map(id -> new MeetingParticipantId(id))
                .toList();
    }

    class MeetingParticipantId{
        @Expose @SerializedName("Id") Long id;
        MeetingParticipantId(Long id){
            this.id = id;
        }

    }
}

/*
 * Callback for a participant lookup by guid.
 */
package ru.melrovio.sharedlibrary.data.repositories.chatDialog;

import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;

public interface RequestParticipantByGuid {
    void onResponse(ParticipantGeneralDto dataParticipant);
    /**
     * The flag is the server's success value, or false on an error.
     */
    void onFailure(boolean getParticipant);
}

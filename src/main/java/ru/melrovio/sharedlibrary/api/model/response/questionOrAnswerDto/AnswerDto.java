/*
 * Wraps one answer as received: the "Message" object, parsed into AnswerContentDto, sits beside
 * its "Likes" data, so the like counts live outside the message content.
 */
package ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.LikesGeneralDto;

public class AnswerDto {
    @SerializedName("Message")
    @Expose
    public AnswerContentDto answerContentDto;

    @SerializedName("Likes")
    @Expose
    public LikesGeneralDto likesAnswer;
}

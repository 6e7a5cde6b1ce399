/*
 * One question entry: the "Question" key holds a QuestionOrAnswerDto, which can nest its answer,
 * next to that question's "Likes" data and a "CanAnswer" flag, each null when its key is absent.
 */
package ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.LikesGeneralDto;

public class QuestionDto {

    @SerializedName("CanAnswer")
    @Expose
    public Boolean canAnswer;

    @SerializedName("Likes")
    @Expose
    public LikesGeneralDto likesQuestion;

    @SerializedName("Question")
    @Expose
    public QuestionOrAnswerDto question;

}

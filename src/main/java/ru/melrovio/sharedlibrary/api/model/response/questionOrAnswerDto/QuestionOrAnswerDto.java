/*
 * Parsed form of a question message: it carries the same ten keys as AnswerContentDto, from
 * ByModer to UserName, plus an "Answer" key whose AnswerDto nests the reply's message and its
 * likes.
 */
package ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

public class QuestionOrAnswerDto {
    @SerializedName("ByModer")
    @Expose
    public Boolean byModer;

    @SerializedName("Date")
    @Expose
    public String date;

    @SerializedName("Guid")
    @Expose
    public String guid;

    @SerializedName("Id")
    @Expose
    public Integer id;

    @SerializedName("ModerationStatus")
    @Expose
    public Integer moderationStatus;

    @SerializedName("Text")
    @Expose
    public String text;

    @SerializedName("User")
    @Expose
    public UserDetailsDto userDetailsDto;

    @SerializedName("UserId")
    @Expose
    public String userId;

    @SerializedName("UserImageId")
    @Expose
    public Integer userImageId;

    @SerializedName("UserName")
    @Expose
    public String userName;

    /**
     * A single object, so a question carries at most one answer; null when the JSON has no
     * "Answer" key.
     */
    @SerializedName("Answer")
    @Expose
    public AnswerDto answer;
}

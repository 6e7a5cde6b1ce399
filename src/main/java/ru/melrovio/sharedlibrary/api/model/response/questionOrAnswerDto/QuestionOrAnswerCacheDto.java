/*
 * Groups a list of QuestionDto entries with a guid, eventId and userId, using lowercase JSON keys
 * unlike the other DTOs here.
 */
package ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuestionOrAnswerCacheDto {

    @Expose
    @SerializedName("guid")
    public String guid;

    @Expose
    @SerializedName("eventId")
    public Long eventId;

    @Expose
    @SerializedName("userId")
    public Long userId;

    /**
     * Starts as an empty list; Gson builds this class through its no-arg constructor, so an absent
     * key also leaves it empty rather than null.
     */
    @Expose
    @SerializedName("question")
    public List<QuestionDto> question = new ArrayList<>();


}

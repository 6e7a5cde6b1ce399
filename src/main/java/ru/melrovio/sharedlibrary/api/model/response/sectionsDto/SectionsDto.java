/*
 * One section as received: its Id, Name and Description plus the activities parsed from the
 * "Activities" key into ActivityGeneralDto objects.
 */
package ru.melrovio.sharedlibrary.api.model.response.sectionsDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;

public class SectionsDto {
    /**
     * A plain array, not a list; it stays null rather than empty when the key is absent.
     */
    @SerializedName("Activities")
    @Expose
    public ActivityGeneralDto[] activitiesSectionsDto;

    @SerializedName("Description")
    @Expose
    public String description;

    @SerializedName("Id")
    @Expose
    public Long id;

    @SerializedName("Name")
    @Expose
    public String name;
}

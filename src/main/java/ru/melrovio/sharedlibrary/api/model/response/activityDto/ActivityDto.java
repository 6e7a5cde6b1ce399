/*
 * Holds one activity as Gson maps it from JSON with capitalised keys such as "BeginDate" or
 * "ActivityVenueId". Every field is public and set by reflection, and the dates stay unparsed
 * strings.
 */
package ru.melrovio.sharedlibrary.api.model.response.activityDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.PartAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;

public class ActivityDto {
    @SerializedName("BeginDate")
    @Expose
    public String beginDate;

    @SerializedName("EndDate")
    @Expose
    public String endDate;

    @SerializedName("Guid")
    @Expose
    public String guid;

    @SerializedName("ImageId")
    @Expose
    public Long imageId;

    @SerializedName("Name")
    @Expose
    public String name;

    /**
     * Filled from the "FullDescription" key; the short text arrives separately in
     * shortDescription.
     */
    @SerializedName("FullDescription")
    @Expose
    public String description;

    @SerializedName("Kind")
    @Expose
    public Integer kind;

    @SerializedName("Id")
    @Expose
    public Long id;

    @SerializedName("ShortDescription")
    @Expose
    public String shortDescription;

    @SerializedName("SectionId")
    @Expose
    public Long sectionId;

    @SerializedName("SectionLinkId")
    @Expose
    public Long sectionLinkId;

    @SerializedName("ActivityVenueColor")
    @Expose
    public String activityVenueColor;

    @SerializedName("ActivityVenueGuid")
    @Expose
    public String activityVenueGuid;

    @SerializedName("ActivityVenueName")
    @Expose
    public String activityVenueName;

    @SerializedName("ActivityVenueId")
    @Expose
    public Long activityVenueId;

    /**
     * Starts as an empty list, so a missing "Attributes" key leaves it empty, while an explicit
     * JSON null replaces it with null.
     */
    @SerializedName("Attributes")
    @Expose
    public List<PartAttributesValueDto> attributes = new ArrayList<>();

    @SerializedName("ParticipantGroups")
    @Expose
    public ParticipantGroupDto[] participantGroups;

    @SerializedName("Values")
    public List<ActivityValueDto> values;
}

/*
 * Carries the same participant fields and JSON keys as ParticipantDto, plus like totals, a
 * favorite flag and a nested ParticipantDto; its activities are ActivityGeneralDto objects.
 * ParticipantGroupDto holds arrays of this type. The fields are repeated rather than inherited, so
 * changing a key in one class needs the same change in the other.
 */
package ru.melrovio.sharedlibrary.api.model.response.participantDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.PartAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.LikesGeneralDto;

public class ParticipantGeneralDto {

    @SerializedName("Id")
    @Expose
    public long id;

    @SerializedName("UserId")
    @Expose
    public String userId;

    @SerializedName("Guid")
    @Expose
    public String guid;

    @SerializedName("ImageId")
    @Expose
    public Long imageId;

    @SerializedName("Surname")
    @Expose
    public String surname;

    @SerializedName("Name")
    @Expose
    public String name;

    @SerializedName("Patronymic")
    @Expose
    public String patronymic;

    @SerializedName("PhoneNumber")
    @Expose
    public String phoneNumber;

    @SerializedName("CompanyId")
    @Expose
    public Long companyId;

    @SerializedName("CompanyName")
    @Expose
    public String companyName;

    @SerializedName("Description")
    @Expose
    public String description;

    @SerializedName("Website")
    @Expose
    public String website;

    /**
     * Same default as in ParticipantDto: 1 when "Kind" is missing.
     */
    @SerializedName("Kind")
    @Expose
    public Integer kind = 1;

    @SerializedName("EventParticipantStatus")
    @Expose
    public String eventStatus;

    @SerializedName("Attributes")
    @Expose
    public List<PartAttributesValueDto> attributes = new ArrayList<>();

    /**
     * Differs from ParticipantDto.activities: the elements are ActivityGeneralDto, not
     * ActivityDto.
     */
    @SerializedName("Activities")
    @Expose
    public List<ActivityGeneralDto> activities = new ArrayList<>();

    @SerializedName("Country")
    @Expose
    public String country;

    /**
     * Employees are plain ParticipantDto objects, so they carry no like or favorite data.
     */
    @SerializedName("Employees")
    @Expose
    public ParticipantDto[] employees;

    @SerializedName("BgColor")
    @Expose
    public String backgroundColor;

    @SerializedName("Likes")
    @Expose
    public LikesGeneralDto likesGeneralDto;

    @SerializedName("IsFavorite")
    @Expose
    public Boolean isFavorite;

    /**
     * A second participant record under the "Participant" key, separate from the top-level fields;
     * null when absent.
     */
    @SerializedName("Participant")
    @Expose
    public ParticipantDto participantDto;
}

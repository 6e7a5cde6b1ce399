/*
 * Carries one attribute entry of an activity, as listed in ActivityDto.values, with its sort
 * order, type code, display name, value text, link text and image ids.
 */
package ru.melrovio.sharedlibrary.api.model.response.activityDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityValueDto {

    /**
     * Read from the "AttributeId" key rather than "Id".
     */
    @SerializedName("AttributeId")
    @Expose
    public Long id;

    @SerializedName("AttributeSortOrder")
    @Expose
    public Integer sortOrder;

    /**
     * An integer code kept as received; nothing shown maps it to named types.
     */
    @SerializedName("AttributeType")
    @Expose
    public Integer type;

    @SerializedName("LinkText")
    @Expose
    public String linkText;

    @SerializedName("Name")
    @Expose
    public String name;

    @SerializedName("Value")
    @Expose
    public String value;

    @SerializedName("Images")
    @Expose
    public List<Long> images;
}

/*
 * Top level of a three-level attribute tree: a GenericDto holds GenericListDto groups, and each
 * group holds GenericItemDto values.
 */
package ru.melrovio.sharedlibrary.api.model.response.genericDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenericDto {
    @SerializedName("Id")
    @Expose
    public Integer id;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("IconId")
    @Expose
    public long iconId;
    /**
     * Stays null when "Values" is absent, so callers must null-check it before iterating.
     */
    @SerializedName("Values")
    @Expose
    public List<GenericListDto> values = null;

}

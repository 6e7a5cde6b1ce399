/*
 * Maps one menu entry from a JSON response. Every field is boxed, so a missing key gives null, and
 * the icon id is read from the key "Icon". Sort order and visibility are only carried here and are
 * not applied in this class.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventMenuItemDto {
    @Expose
    @SerializedName("Id")
    public Long id;
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("ContentUrl")
    public String contentUrl;
    @Expose
    @SerializedName("Icon")
    public Long iconId;
    @Expose
    @SerializedName("SortOrder")
    public Long sortOrder;
    @Expose
    @SerializedName("FillColor")
    public String fillColor;
    @Expose
    @SerializedName("ModuleId")
    public Integer moduleId;
    @Expose
    @SerializedName("IsVisible")
    public Boolean isVisible;
}

/*
 * Leaf of the attribute tree: one value inside a GenericListDto, with its attribute id and type,
 * text, link text and image ids.
 */
package ru.melrovio.sharedlibrary.api.model.response.genericDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenericItemDto {

    @SerializedName("AttributeId")
    @Expose
    public Integer attributeId;

    @SerializedName("AttributeType")
    @Expose
    public Integer attributeType;

    @SerializedName("LinkText")
    @Expose
    public String linkText;
    @SerializedName("Value")
    @Expose
    public String value;
    /**
     * Null unless the JSON carries "ImageIds"; an empty JSON array gives an empty list instead.
     */
    @SerializedName("ImageIds")
    @Expose
    public List<Long> imageIds = null;

}

/*
 * Middle level of the attribute tree: a named group inside GenericDto.values that carries its own
 * GenericItemDto list.
 */
package ru.melrovio.sharedlibrary.api.model.response.genericDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenericListDto {
    @SerializedName("Id")
    @Expose
    public Integer id;
    @SerializedName("Guid")
    @Expose
    public String guid;
    @SerializedName("Name")
    @Expose
    public String name;
    /**
     * Primitive, so a missing "IconId" reads as 0, as in GenericDto.
     */
    @SerializedName("IconId")
    @Expose
    public long iconId;
    @SerializedName("Values")
    @Expose
    public List<GenericItemDto> values = null;

}

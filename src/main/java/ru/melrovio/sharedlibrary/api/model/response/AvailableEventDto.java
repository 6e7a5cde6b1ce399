/*
 * Maps one event from a JSON response with capitalised keys. Id and IsClosed are primitives, so a
 * missing key leaves 0 and false rather than null, unlike the boxed fields of EventDto; the dates
 * stay raw strings.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableEventDto {

    @Expose
    @SerializedName("Id")
    public long id;
    @Expose
    @SerializedName("Guid")
    public String guid;
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("Description")
    public String description;
    @Expose
    @SerializedName("BeginDate")
    public String beginDate;
    @Expose
    @SerializedName("EndDate")
    public String endDate;
    @Expose
    @SerializedName("Location")
    public String location;
    @Expose
    @SerializedName("Code")
    public String code;
    @Expose
    @SerializedName("IsClosed")
    public boolean isClosed;
}

/*
 * Maps one venue from JSON; the Java fields description and coordinates read from
 * "VenueDescription" and "VenueCoordinates", and the coordinates stay an unparsed string.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationMapDto {
	@Expose @SerializedName ("Id") public Long id;
	@Expose @SerializedName ("Name") public String name;
	@Expose @SerializedName ("VenueDescription") public String description;
	@Expose @SerializedName ("VenueCoordinates") public String coordinates;
	@Expose @SerializedName ("ImageId") public Long imageId;
	@Expose @SerializedName ("SortOrder") public Long sortOrder;
	@Expose @SerializedName ("Address") public String address;
}

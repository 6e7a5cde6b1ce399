/*
 * Reads the image id that the server returns under "ImageId"; it is null if the key is absent.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddImageDto {

	@Expose
	@SerializedName("ImageId")
	public Long imageId;
}

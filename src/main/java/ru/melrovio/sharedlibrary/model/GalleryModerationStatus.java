package ru.melrovio.sharedlibrary.model;

import com.google.gson.annotations.SerializedName;

/**
 * Moderation state of a gallery image. The server uses the numbers 0 Accepted, 1 Pending,
 * 2 Rejected, so Gson writes each constant as its number (AddImageData.moderStatus).
 */
public enum GalleryModerationStatus {
    /**
     * Gson writes these as JSON strings such as "1"; unknown codes read as null.
     */
    @SerializedName("0")
    Accepted,
    @SerializedName("1")
    Pending,
    @SerializedName("2")
    Rejected
}

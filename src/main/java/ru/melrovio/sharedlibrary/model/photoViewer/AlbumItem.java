/*
 * Parcelable bean of one photo. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. A field added to one side must be added to the other at the same
 * position, or every later field is read shifted.
 */
package ru.melrovio.sharedlibrary.model.photoViewer;

import android.os.Parcel;
import android.os.Parcelable;

import ru.melrovio.sharedlibrary.model.GalleryModerationStatus;

/**
 * One photo of an album: a stored image id, or an image URL when the photo comes from markdown.
 */
public class AlbumItem implements Parcelable {

    /**
     * Primitive long, so it reads 0 when unset or when the photo is known only by imageUrl.
     */
    private long imageId;

    private String imageUrl;

    private String description;

    private String author;

    private String date;

    /**
     * moderationStatus, moderationComment and userId have getters but no setters. An item made
     * with new AlbumItem() keeps them null, and only the Parcel constructor fills them.
     */
    private GalleryModerationStatus moderationStatus;

    private String moderationComment;

    private String userId;

    public AlbumItem() {
    }

    protected AlbumItem(Parcel in) {
        imageId = in.readLong();
        imageUrl = in.readString();
        description = in.readString();
        author = in.readString();
        date = in.readString();
        // The enum travels as its constant name. A null string stands for a null status.
        String status = in.readString();
        // valueOf needs the exact name writeToParcel wrote. A name with no matching constant
        // throws IllegalArgumentException instead of returning null.
        moderationStatus = status == null ? null : GalleryModerationStatus.valueOf(status);
        moderationComment = in.readString();
        userId = in.readString();
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public GalleryModerationStatus getModerationStatus() {
        return moderationStatus;
    }

    public String getModerationComment() {
        return moderationComment;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(imageId);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(author);
        dest.writeString(date);
        // Writes name() rather than ordinal(), so reordering the enum constants does not change
        // what is read back.
        dest.writeString(moderationStatus == null ? null : moderationStatus.name());
        dest.writeString(moderationComment);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumItem> CREATOR = new Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel in) {
            return new AlbumItem(in);
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}

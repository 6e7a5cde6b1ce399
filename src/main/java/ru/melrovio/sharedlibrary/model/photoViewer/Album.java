/*
 * Parcelable list of AlbumItem. writeToParcel writes the items as a typed list, and the Parcel
 * constructor reads them back through AlbumItem.CREATOR, so both sides must use the same
 * typed-list form.
 */
package ru.melrovio.sharedlibrary.model.photoViewer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos the photo viewer pages through. Parcelable, since it travels in the viewer's
 * Intent.
 */
public class Album implements Parcelable {

    /**
     * Starts as an empty ArrayList, so a new Album never returns null from getItems. getItems
     * hands out this live list, and callers add photos by changing it.
     */
    private List<AlbumItem> items = new ArrayList<>();

    public Album() {
    }

    protected Album(Parcel in) {
        items = in.createTypedArrayList(AlbumItem.CREATOR);
    }

    public List<AlbumItem> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}

/*
 * Plain mutable bean of one venue, with one getter and setter per field and no logic.
 */
package ru.melrovio.sharedlibrary.model.road;

/**
 * A venue in the list of how to get there.
 */
public class RoadItem {

    /**
     * Boxed Long, null until set.
     */
    private Long id;

    private String name;

    private String address;

    /**
     * Kept as a String exactly as given. Nothing here parses it into numbers.
     */
    private String coordinates;

    private String description;

    /**
     * Boxed Long, null when no image id has been set. This is the type ImageLoader's Long-id
     * methods take.
     */
    private Long imageId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }
}

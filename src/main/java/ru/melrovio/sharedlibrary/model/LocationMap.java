/*
 * The constructor fixes the id, sort order, name, image id and address, while coordinates and
 * description are set afterwards through their own setters. No getters are provided, so this class
 * only accepts values.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * A venue of the event with its address and map coordinates.
 */
public class LocationMap {

    private Long id;

    private Long sortOrder;

    private String name;

    private Long imageId;

    private String address;

    /**
     * Kept as one string; its format is not checked here.
     */
    private String coordinates;

    private String description;

    public LocationMap(Long id, Long sortOrder, String name, Long imageId, String address) {
        this.id = id;
        this.sortOrder = sortOrder;
        this.name = name;
        this.imageId = imageId;
        this.address = address;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

/*
 * Holds a venue's id, name, colour and guid, all fixed at construction; only the name can be read
 * back.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * The place where an activity is held.
 */
public class EventActivityVenue {

    private Long id;

    private String name;

    private String color;

    private String guid;

    public EventActivityVenue(Long id, String name, String color, String guid) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.guid = guid;
    }

    public String getName() {
        return name;
    }
}

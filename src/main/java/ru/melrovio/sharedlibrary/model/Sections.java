/*
 * Holds a program section's id, name, description and activity list, all set once in the
 * constructor. Only the id and name can be read, and the list is kept exactly as passed.
 */
package ru.melrovio.sharedlibrary.model;

import java.util.List;

/**
 * A section of the event program with its activities.
 */
public class Sections {

    private Long id;

    private String name;

    private String description;

    private List<EventActivity> activities;

    public Sections(Long id, String name, String description, List<EventActivity> activities) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.activities = activities;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

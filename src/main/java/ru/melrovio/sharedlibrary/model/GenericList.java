/*
 * Mutable list of GenericItem values with an id, guid, name and icon id, filled through setters.
 * The guid and icon id can be written but not read back.
 */
package ru.melrovio.sharedlibrary.model;

import java.util.List;

/**
 * One list of a generic page, holding its items.
 */
public class GenericList {

    private Integer id;

    private String guid;

    private String name;

    /**
     * Primitive, so an unset icon id reads as 0.
     */
    private long iconId;

    private List<GenericItem> values;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconId(long iconId) {
        this.iconId = iconId;
    }

    /**
     * Returns the stored list itself, or null before setValues has been called.
     */
    public List<GenericItem> getValues() {
        return values;
    }

    public void setValues(List<GenericItem> values) {
        this.values = values;
    }
}

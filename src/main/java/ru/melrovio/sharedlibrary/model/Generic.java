/*
 * Holds a page's id, name, icon id and lists, all set once in the constructor; only the lists can
 * be read back, and the list is kept exactly as passed.
 */
package ru.melrovio.sharedlibrary.model;

import java.util.List;

/**
 * A generic page: a named group of lists.
 */
public class Generic {

    private Integer id;

    private String name;

    private long iconId;

    private List<GenericList> values;

    public Generic(Integer id, String name, long iconId, List<GenericList> values) {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
        this.values = values;
    }

    public List<GenericList> getValues() {
        return values;
    }
}

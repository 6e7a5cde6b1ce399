/*
 * All seven values are passed to the constructor and only getters follow, so an attribute cannot
 * be changed through this class after it is built.
 */
package ru.melrovio.sharedlibrary.model;

import java.util.List;

/**
 * One attribute of an activity. The type decides how it is shown (2 and 3 open the value as a
 * link).
 */
public class EventActivityAttribute {

    private Long id;

    private Integer sortOrder;

    private Integer type;

    private String name;

    private String value;

    private List<Long> images;

    private String linkText;

    public EventActivityAttribute(Long id, Integer sortOrder, Integer type, String name, String value,
                                  List<Long> images, String linkText) {
        this.id = id;
        this.sortOrder = sortOrder;
        this.type = type;
        this.name = name;
        this.value = value;
        // Stores the caller's list rather than a copy, so later changes to that list show through
        // getImages.
        this.images = images;
        this.linkText = linkText;
    }

    /**
     * Boxed, so a comparison that unboxes it fails on an attribute built without a sort order.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<Long> getImages() {
        return images;
    }

    public String getLinkText() {
        return linkText;
    }
}

/*
 * Mutable holder for one value of a generic list, filled field by field through setters. The
 * attribute id can be set but not read back.
 */
package ru.melrovio.sharedlibrary.model;

import java.util.List;

/**
 * One attribute value of a generic list; the attribute type decides how it is shown.
 */
public class GenericItem {

    private Integer attributeId;

    /**
     * Boxed, so code that switches on it or unboxes it must handle a type that was never set.
     */
    private Integer attributeType;

    /**
     * Nothing gives this list a default, so it stays null until setImageIds is called.
     */
    private List<Long> imageIds;

    private String value;

    private String linkText;

    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }

    public Integer getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(Integer attributeType) {
        this.attributeType = attributeType;
    }

    public List<Long> getImageIds() {
        return imageIds;
    }

    public void setImageIds(List<Long> imageIds) {
        this.imageIds = imageIds;
    }

    public String getValue() {
        return value;
    }

    /**
     * No parsing happens here; the value is kept exactly as given, whatever the attribute type.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }
}

package ru.melrovio.sharedlibrary.model;

/**
 * One attribute of a participant. Type 1 is the description, type 2 the position.
 */
public class ParticipantAttribute {

    /**
     * Boxed, so it may be null. Comparing it with the int 1 or 2 unboxes it, and that throws on
     * null.
     */
    private Integer type;

    private String name;

    private String value;

    private Long iconId;

    public ParticipantAttribute(Integer type, String name, String value, Long iconId) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.iconId = iconId;
    }

    public Integer getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}

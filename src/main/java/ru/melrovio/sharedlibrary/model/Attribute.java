package ru.melrovio.sharedlibrary.model;

/**
 * One row of an attribute list. The type is the list's view type: 3, 4 and 200 are shown as an
 * icon with the value, the others as a name with the value.
 */
public class Attribute {

    private int type;

    private String name;

    private String value;

    /**
     * A drawable resource id.
     */
    private int iconId;

    private boolean showUnderline;

    public Attribute(int type, String name, String value, int iconId, boolean showUnderline) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.iconId = iconId;
        this.showUnderline = showUnderline;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getIconId() {
        return iconId;
    }

    public boolean isShowUnderline() {
        return showUnderline;
    }
}

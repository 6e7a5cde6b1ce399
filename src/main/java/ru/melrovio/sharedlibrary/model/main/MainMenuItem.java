/*
 * Describes one main menu entry and, at construction, packs the values a target screen needs into
 * an Android Bundle returned by getParams. The bundle is built once, so later calls to setName or
 * setContentUrl change the fields but not the bundle, while setParams replaces the bundle
 * entirely.
 */
package ru.melrovio.sharedlibrary.model.main;

import android.os.Bundle;

public class MainMenuItem {

    public static final Integer PARAM_MENU_PARTICIPANT = 2;

    private long id;

    private String name;

    /**
     * Entries are visible unless setVisible(false) is called.
     */
    private boolean isVisible = true;

    private Long iconId;

    private String fillColor;

    private int menuItemId;

    private long sortOrder;

    /**
     * The constructor overwrites this default, so a null argument leaves the field null.
     */
    private String contentUrl = "";

    private Bundle params;

    public MainMenuItem(long id, int menuItemId, String name, long iconId, long sortOrder,
                        String contentUrl, String fillColor) {
        this.id = id;
        this.name = name;
        this.fillColor = fillColor;
        this.menuItemId = menuItemId;
        // The long argument is boxed, so iconId is never null after construction; only setIconId
        // can make it null.
        this.iconId = iconId;
        this.sortOrder = sortOrder;
        this.contentUrl = contentUrl;
        this.params = new Bundle();
        // The URL key is added only for a non-null, non-empty URL, so reading it from the bundle
        // of an entry without content returns null.
        if (this.contentUrl != null && !this.contentUrl.isEmpty()) {
            params.putString("web_content_url_param", contentUrl);
        }
        params.putString("MENU_ITEM_NAME", name);
        params.putLong("MENU_ITEM_ID", id);
        params.putString("MENU_ITEM_NAME", name);
        // Program is always stored as -1 here; a caller needing another value must put it into the
        // bundle afterwards.
        params.putLong("Program", -1L);
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getIconId() {
        return iconId;
    }

    public void setIconId(Long iconId) {
        this.iconId = iconId;
    }

    public int getMenuItemId() {
        return menuItemId;
    }

    public void setMenuItemId(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }
}

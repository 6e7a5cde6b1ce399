/*
 * Menu entry model whose constructor also prebuilds a Bundle of navigation parameters from its id,
 * name and content URL. Getters and setters expose the fields, and setParams replaces the whole
 * Bundle.
 */
package ru.melrovio.sharedlibrary.ui.controls.menu;

import android.os.Bundle;

public class MainMenuItem {
    public static final String URL_PARAM = "web_content_url_param";
    public static final String MENU_ITEM_ID = "MENU_ITEM_ID";
    public static final String MENU_ITEM_NAME = "MENU_ITEM_NAME";
    public static final Integer PARAM_MENU_PARTICIPANT = 2;

    private long id;
    private int menuItemId;
    private String name;
    private long sortOrder;
    private String fillColor;
    private Long iconId;
    /**
     * Items start visible; contentUrl starts empty, but the constructor overwrites it, possibly
     * with null.
     */
    private boolean isVisible = true;
    private String contentUrl = "";
    private Bundle params;

    public MainMenuItem(long id, int menuItemId, String name, long iconId, long sortOrder, String contentUrl, String fillColor) {

        this.id = id;
        this.name = name;
        this.fillColor = fillColor;
        this.menuItemId = menuItemId;
        // iconId arrives as a primitive long and is boxed, so it is non-null after construction,
        // though setIconId can later set null.
        this.iconId = iconId;
        this.sortOrder = sortOrder;
        this.contentUrl = contentUrl;

        params = new Bundle();

        // A null or empty URL leaves the URL_PARAM key out of the Bundle.
        if(contentUrl != null && !contentUrl.isEmpty())
        {
            params.putString(MainMenuItem.URL_PARAM, contentUrl);
        }

        params.putString(MainMenuItem.MENU_ITEM_NAME, name);
        // The MENU_ITEM_ID key stores id, not menuItemId.
        params.putLong(MainMenuItem.MENU_ITEM_ID, id);

        params.putString(MainMenuItem.MENU_ITEM_NAME, name);

        // Program and KEY_REFERENCE always get -1, the first as a long and the second as a string.
        params.putLong("Program", -1);
        params.putString("KEY_REFERENCE","-1");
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

    /**
     * Like the other setters, this changes only the field, and the Bundle keeps its
     * constructor-time values.
     */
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

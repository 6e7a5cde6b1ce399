/*
 * Holds one highlight row's size, content, color, align and order as public fields, all set by the
 * constructor.
 */
package ru.melrovio.sharedlibrary.ui.controls.menu;

public class HighlightRow {
    public int id;
    public int size;
    public String content;
    public String color;
    public String align;
    public int order;

    public HighlightRow(int id, int size, String content, String color, String align, int order) {
        this.id = id;
        this.size = size;
        this.content = content;
        this.color = color;
        this.align = align;
        this.order = order;
    }
}

/*
 * Holds one line of highlight text with its size, colour, alignment and order; the package-private
 * constructor means only code in this package, such as HighLightItem, creates rows.
 */
package ru.melrovio.sharedlibrary.model.highLight;

public class HighlightRow {
    public int id;
    public int size;
    public String content;
    public String color;
    public String align;
    public int order;

    HighlightRow(int id, int size, String content, String color, String align, int order){
        this.id = id;
        this.size = size;
        this.content = content;
        this.color = color;
        this.align = align;
        this.order = order;
    }
}

/*
 * Base row holder for the attributes list. The adapter calls prepareAppearance once when it
 * creates a holder, and applyData each time it binds a row. ItemDisplayOptions carries optional
 * styling values.
 */
package ru.melrovio.csis.ui.controls.attribute;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.melrovio.sharedlibrary.model.Attribute;

public abstract class AttributeHolder extends RecyclerView.ViewHolder {
    public AttributeHolder(View itemView) {
        super(itemView);
    }

    public abstract void applyData(Attribute attribute);
    public abstract void prepareAppearance(ItemDisplayOptions options, AttributesAdapter adapter);

    /**
     * Each getter returns null when that option has no value.
     */
    public static class ItemDisplayOptions {
        private String fontColor;
        private Integer fontSize;
        private Integer iconSize;

        public String getFontColor() {
            return fontColor;
        }

        public Integer getFontSize() {
            return fontSize;
        }

        public Integer getIconSize() {
            return iconSize;
        }
    }
}

/*
 * Base view holder for attribute list rows. The adapter calls prepareAppearance once, when a
 * holder is created, and then calls applyData each time a row is bound. ItemDisplayOptions carries
 * optional styling values, and any of its getters may return null.
 */
package ru.melrovio.csis.ui.adapters.attributes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.melrovio.sharedlibrary.model.Attribute;

public abstract class AttributeHolder extends RecyclerView.ViewHolder {
    public AttributeHolder(View itemView) {
        super(itemView);
    }

    /**
     * Receives the adapter's options, which may be null, before any applyData call on this holder.
     */
    abstract public void prepareAppearance(ItemDisplayOptions itemDisplayOptions, AttributesAdapter adapter);

    /**
     * Fills the row from one Attribute, and runs again whenever a recycled holder is rebound.
     */
    abstract public void applyData(Attribute attribute);

    /**
     * No setters are declared here, so a new instance has every value null.
     */
    public static class ItemDisplayOptions {
        private Integer iconSize;
        private String fontColor;
        private Integer fontSize;

        public Integer getIconSize() {
            return iconSize;
        }

        public String getFontColor() {
            return fontColor;
        }

        public Integer getFontSize() {
            return fontSize;
        }
    }
}

/*
 * Row holder that shows an attribute's value text beside an icon image. ButterKnife fills its two
 * views in the constructor. Styling is applied once, when the holder is created, while the text
 * and icon are reset on every bind.
 */
package ru.melrovio.csis.ui.adapters.attributes;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.melrovio.sharedlibrary.model.Attribute;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class AttributeImageValueHolder extends AttributeHolder {
    /**
     * Assigned by the generated binding from the row layout, so they are package-private and not
     * final.
     */
    TextView valueTxt;
    ImageView iconImg;

    public AttributeImageValueHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void prepareAppearance(ItemDisplayOptions itemDisplayOptions, AttributesAdapter adapter) {
        // Null options, or null individual values, leave the layout's own color and size in place.
        if(itemDisplayOptions!=null) {
            if (itemDisplayOptions.getFontColor() != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                valueTxt.setTextColor(Color.parseColor(itemDisplayOptions.getFontColor()));
            }
            if (itemDisplayOptions.getFontSize() != null) {
                // The size is read as scaled pixels, so it follows the user's font scale setting.
                valueTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemDisplayOptions.getFontSize());
            }
        }
    }

    @Override
    public void applyData(Attribute attribute) {
        valueTxt.setText(attribute.getValue());
        iconImg.setImageResource(attribute.getIconId());
    }


    /**
     * Converts the configured icon size from dp to pixels, or 30 dp when no size is given.
     */
    private int getIconSize(ItemDisplayOptions itemDisplayOptions) {
        if(itemDisplayOptions!=null && itemDisplayOptions.getIconSize() != null)
            return UIUtil.dpToPx(itemDisplayOptions.getIconSize(), valueTxt.getContext());
        return UIUtil.dpToPx(30, valueTxt.getContext());
    }
}

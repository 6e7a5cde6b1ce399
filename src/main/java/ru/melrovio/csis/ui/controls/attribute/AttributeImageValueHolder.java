/*
 * Row holder that shows an attribute's icon and its value text. Styling from the display options
 * is applied once when the holder is created, and the data on each bind. The text and icon views
 * are filled in by the Butter Knife binding during construction.
 */
package ru.melrovio.csis.ui.controls.attribute;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.melrovio.sharedlibrary.model.Attribute;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class AttributeImageValueHolder extends AttributeHolder {

    TextView valueTxt;
    ImageView iconImg;

    public AttributeImageValueHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void prepareAppearance(ItemDisplayOptions options, AttributesAdapter adapter) {
        // Null options, or a null color or size, leaves the styling from the inflated layout in
        // place.
        if(options != null) {
            if(options.getFontColor() != null) {
                // The string must be in a form parseColor accepts, such as "#RRGGBB"; otherwise
                // parseColor throws IllegalArgumentException.
                valueTxt.setTextColor(Color.parseColor(options.getFontColor()));
            }

            if(options.getFontSize() != null) {
                // The size is in scaled pixels, so 14 means 14sp.
                this.valueTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.getFontSize());
            }
        }
    }

    @Override
    public void applyData(Attribute attribute) {
        valueTxt.setText(attribute.getValue());
        // getIconId is used as a drawable resource id.
        iconImg.setImageResource(attribute.getIconId());
    }

    /**
     * Uses DefaultIconSize of 30 dp when no size is given, and converts the dp value to pixels.
     */
    private int getIconSize(ItemDisplayOptions options) {
        if(options == null || options.getIconSize() == null) {
            return UIUtil.dpToPx(AttributesAdapter.DefaultIconSize, valueTxt.getContext());
        }

        return UIUtil.dpToPx(options.getIconSize(), valueTxt.getContext());
    }
}

/*
 * Row holder that shows an attribute's name and value in two text views, underlining the value
 * when the attribute asks for it.
 */
package ru.melrovio.csis.ui.adapters.attributes;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.melrovio.sharedlibrary.model.Attribute;

public class AttributeNameValueHolder extends AttributeHolder {
    TextView nameTxt;
    TextView valueTxt;

    public AttributeNameValueHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Display options are ignored, so this row always keeps its layout styling.
     */
    @Override
    public void prepareAppearance(ItemDisplayOptions itemDisplayOptions, AttributesAdapter adapter) {

    }

    @Override
    public void applyData(Attribute attribute) {
        nameTxt.setText(attribute.getName());
        // Empty values skip the span. getValue must not be null on this path, because isEmpty is
        // called on it.
        if(attribute.isShowUnderline() && !attribute.getValue().isEmpty()){
            Spannable spanString = SpannableString.valueOf(attribute.getValue());
            // The span runs from 0 to the value's length, covering all of it. EXCLUSIVE_EXCLUSIVE
            // keeps the span from spreading onto text inserted at either end.
            spanString.setSpan(new UnderlineSpan(),0, attribute.getValue().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueTxt.setText(spanString);
        }else
            valueTxt.setText(attribute.getValue());
    }

}

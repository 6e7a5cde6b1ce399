/*
 * Row holder that shows an attribute's name beside its value, underlining the value when the
 * attribute asks for it. prepareAppearance does nothing, so display options have no effect on
 * these rows.
 */
package ru.melrovio.csis.ui.controls.attribute;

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

    public void applyData(Attribute attribute) {
        nameTxt.setText(attribute.getName());

        // Because of short-circuiting, getValue is dereferenced only when underlining is
        // requested. An empty value goes to the plain branch, so no span is made.
        if(attribute.isShowUnderline() && (!attribute.getValue().isEmpty())) {
            SpannableString content = SpannableString.valueOf(attribute.getValue());
            // The span covers the whole string; for "ABC" it runs from 0 to 3.
            content.setSpan(new UnderlineSpan(), 0, attribute.getValue().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueTxt.setText(content);
        } else {
            valueTxt.setText(attribute.getValue());
        }
    }

    @Override
    public void prepareAppearance(ItemDisplayOptions options, AttributesAdapter adapter) {

    }
}

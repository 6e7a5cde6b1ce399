/*
 * A header that inflates its horizontal layout into itself and exposes the event logo image and
 * title text so callers can fill them. Both views are found by ButterKnife right after inflation.
 */
package ru.melrovio.csis.ui.controls.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.melrovio.csis.R;

public class MainHeaderHorizontal extends LinearLayout {
    public static int HORIZONTAL_ORIENTATION = 1;

    @BindView(R.id.act_main__event_logo_horizontal)
    ImageView logo;
    @BindView(R.id.act_main__event_title_horizontal)
    TextView title;

    public MainHeaderHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.main_header_horizontal, this, true);
        // Must follow the inflate, because the views are looked up inside this layout.
        ButterKnife.bind(this);
    }

    public ImageView getLogo() {
        return logo;
    }

    public TextView getTitle() {
        return title;
    }
}

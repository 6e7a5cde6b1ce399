/*
 * A header that inflates its vertical layout into itself and exposes the event logo image and
 * title text so callers can fill them.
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

public class MainHeaderVertical extends LinearLayout {
    @BindView(R.id.act_main__event_logo_vertical)
    ImageView logo;
    @BindView(R.id.act_main__event_title_vertical)
    TextView title;

    public MainHeaderVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.main_header_vertical, this, true);
        // Must come after the inflate so the logo and title can be found.
        ButterKnife.bind(this);
    }

    public ImageView getLogo() {
        return logo;
    }

    public TextView getTitle() {
        return title;
    }
}

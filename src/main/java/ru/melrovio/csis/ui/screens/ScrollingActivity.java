package ru.melrovio.csis.ui.screens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.melrovio.csis.R;

/**
 * Test screen for a toolbar that scrolls with its content in a CoordinatorLayout
 * (NavigationScreen.TestCoordinatorLayout). It is not a Dagger screen: nothing is injected.
 */
public class ScrollingActivity extends AppCompatActivity {
    @BindView(R.id.act_user__toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        // Must follow setContentView, since the toolbar is looked up in the content view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }
}

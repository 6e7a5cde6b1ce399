/*
 * Shows a block of section information rendered from markdown, under a toolbar and above a bottom
 * navigation bar. onCreate binds the layout's views, sets up the window and toolbar, wires the
 * navigation bar to the presenter's screen and listener, then renders the presenter's info string.
 * The injected markdown, image and authorization services are read straight away by setupToolbar
 * and setData, so injection must finish before onCreate runs. The authorization badge is set once
 * during setup and checked again in onResume, so it is refreshed each time the screen comes back
 * to the foreground.
 */
package ru.melrovio.csis.ui.screens.sectionInformation;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;

public class SectionInformationActivity extends BaseDataStateActivity<SectionInformationPresenter> implements SectionInformationView {
    @BindView(R.id.act_about__info_page)
    ScrollView infoScroll;
    @BindView(R.id.act_about__info_txt)
    TextView infoTxt;
    @BindView(R.id.act_about__toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;

    @Inject
    MarkdownV3Config markdownConfig;
    @Inject
    MarkdownImageProcessor markdownImageProcessor;
    @Inject
    AuthorizationService authService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections_information);
        // Binding has to come before setupToolbar and the navigation bar call, which both use the
        // bound fields.
        ButterKnife.bind(this);
        setTitle(R.string.enter);

        setupToolbar();
        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
        // info is only assigned by the presenter's onParseIntent, so it is still null here when
        // the intent had no GroupInformation extra.
        this.setData(getPresenter().info);
    }

    private void setupToolbar() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        setSupportActionBar(toolbar);
        setTitle(R.string.act_prog_det_section);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.edit_icon_clear);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Badge 4 on the navigation bar is shown for a user who is not authorized and hidden
        // otherwise.
        if(!authService.isUserAuthorized()){
            navigationBar.showBage(4);
        }else{
            navigationBar.hideBage(4);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!authService.isUserAuthorized()){
            navigationBar.showBage(4);
        }else{
            navigationBar.hideBage(4);
        }
    }

    @Override
    public void setData(String info){
        markdownConfig.setMarkdown(infoTxt, info);
        // Runs after setMarkdown so that it works on the text just placed in infoTxt.
        markdownImageProcessor.process(infoTxt);
    }

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }
}

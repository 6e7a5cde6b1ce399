/*
 * Activity that renders a custom page's text as markdown, with a toolbar, a bottom navigation bar
 * and a failure message. The presenter from the base class supplies the title and the navigation
 * screen and listener. It also calls setData and the show and hide failure methods from its
 * network request. setData renders the markdown first and then hands the view to the image
 * processor. If there is no connection, onCreate shows the failure message at once.
 */
package ru.melrovio.csis.ui.screens.customPage;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

public class CustomPageActivity extends BaseDataStateActivity<CustomPagePresenter> implements CustomPageView {

    @BindView(R.id.act_about_company_page)
    ScrollView infoScroll;
    @BindView(R.id.message_fail)
    TextView messageFail;
    @BindView(R.id.act_about_company_txt)
    TextView infoTxt;

    @BindView(R.id.act_about_company_toolbar)
    Toolbar toolbar;


    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;


    @Inject
    AuthorizationService authService;
    @Inject MarkdownV3Config markdownConfig;
    @Inject MarkdownImageProcessor markdownImageProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_page);

        ButterKnife.bind(this);

        // menuItemName may be null here; onResume sets the title again, but only when it is not
        // null.
        setTitle(getPresenter().menuItemName);

        setupToolbar();

        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
        if(!hasConnection()) showMessageFail();

    }

    @Override
    protected void onResume() {
        super.onResume();

        if(getPresenter().menuItemName != null)
            setTitle(getPresenter().menuItemName);
    }

    private void setupToolbar(){
        Window window = getWindow();
        // Drawing system bar backgrounds must be on and translucent status off, or
        // setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));


        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Index 4 of the bar gets a badge whenever no user is authorized and loses it otherwise.
        if(!authService.isUserAuthorized())
            navigationBar.showBage(4);
        else
            navigationBar.hideBage(4);
    }

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    public void setData(String info) {
        markdownConfig.setMarkdown(infoTxt, info);
        markdownImageProcessor.process(infoTxt);
    }

    @Override public void showMessageFail(){
        messageFail.setVisibility(View.VISIBLE);
    }

    @Override public void hideMessageFail(){
        messageFail.setVisibility(View.GONE);
    }

    /**
     * Splits on the two-character sequence "/n", then drops the first four and the last two
     * characters of the first piece. For example, "abcdXYZef/nrest" gives "abcdXYZef" and then
     * "XYZ". A first piece shorter than six characters makes substring throw.
     */
    public String btmURL(String text){
        String urls[] = text.split("/n");
        return urls[0].substring(4,urls[0].length()-2);
    }
}

/*
 * Presenter for the section information screen: it keeps the info text read from the launching
 * intent's GroupInformation extra and reports SectionsInfrormationActivity as its navigation
 * screen.
 */
package ru.melrovio.csis.ui.screens.sectionInformation;

import android.content.Intent;

import ru.melrovio.csis.ui.screens.BaseDataStatePresenter;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class SectionInformationPresenter extends BaseDataStatePresenter<SectionInformationView> {
    public String info;

    public SectionInformationPresenter(AppServices services) {
        super(services);
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        // A null intent or a missing extra leaves info as it was, so it can stay null.
        if (intent != null) {
            if (intent.hasExtra("GroupInformation")) {
                info = intent.getStringExtra("GroupInformation");
            }
        }
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.SectionsInfrormationActivity;
    }
}

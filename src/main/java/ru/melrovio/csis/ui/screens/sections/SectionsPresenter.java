package ru.melrovio.csis.ui.screens.sections;

import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.melrovio.csis.ui.screens.BaseRepositoryPresenter;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections.SectionsRepository;
import ru.melrovio.sharedlibrary.model.Sections;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

/**
 * Loads the event's sections (GET events/{id}/Activities/Sections). A section opens its own
 * program; its info button opens the section's description.
 */
public class SectionsPresenter extends BaseRepositoryPresenter<SectionsView, List<Sections>, SectionsRepository> {
    /**
     * Kept here as well as in the base so onItemInfoTap can call getDescriptionById.
     */
    private SectionsRepository repository;
    /**
     * Empty, not null, when the start intent has no MENU_ITEM_NAME.
     */
    public String menuItemName = "";

    public SectionsPresenter(SectionsRepository repository, AppServices services) {
        super(repository, services);
        this.repository = repository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        // A null intent keeps the empty name.
        if (intent == null) return;
        if (intent.hasExtra("MENU_ITEM_NAME"))
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
    }

    @Override
    protected boolean handleRepositoryData(List<Sections> data) {
        // An empty list returns false and leaves the view untouched. What false leads to is
        // decided by BaseRepositoryPresenter.
        if (data.isEmpty()) return false;
        getView().setData(data);
        return true;
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.Sections;
    }

    void onItemTap(Sections section) {
        // The section's name becomes the program screen's title.
        getNavigationService().navigateForward(getScreen(), NavigationScreen.Program, createProgramNavParam(section.getId(), section.getName()));
    }

    /**
     * The description is read from the sections the repository has cached, off the main thread.
     */
    void onItemInfoTap(Sections section) {
        // fromCallable completes empty when the description is null, which is only logged.
        // Navigation happens only with a non-null description, and an exception is logged with the
        // section id.
        addDisposableSub(Maybe.fromCallable(() -> repository.getDescriptionById(section.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> getNavigationService().navigateToSectionsInformation(getScreen(), section.getId(), info),
                        e -> getLogger().e(TAG, String.format("onItemInfoTap error (sectionId = %s)", section.getId()), e),
                        () -> getLogger().d(TAG, String.format("onItemInfoTap: нет описания секции %s", section.getId()))));
    }

    /**
     * Start parameters of ProgramActivity for one section's program: the section id as the
     * repository's fixed parameter (KEY_REFERENCE_SWITCH) and as its cache key, and "Program" other
     * than -1, which marks the program as a section's.
     *
     * @param sectionName the title; null keeps the program's last title.
     */
    public static Bundle createProgramNavParam(long sectionId, String sectionName) {
        Bundle data = new Bundle();
        data.putLong("Program", sectionId);
        // The id as text, used as the cache key.
        data.putString("KEY_REFERENCE", String.valueOf(sectionId));
        // The cast keeps only the low 32 bits: an id of 4294967297 becomes 1.
        data.putInt("KEY_REFERENCE_SWITCH", (int) sectionId);
        if (sectionName != null)
            data.putString("MENU_ITEM_NAME", sectionName);
        return data;
    }
}

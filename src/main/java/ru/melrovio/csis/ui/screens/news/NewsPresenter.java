package ru.melrovio.csis.ui.screens.news;

import android.content.Intent;
import android.os.SystemClock;

import java.util.List;

import ru.melrovio.csis.ui.screens.BaseRepositoryPresenter;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

/**
 * Shows the event's news and opens a news item's details.
 */
public class NewsPresenter extends BaseRepositoryPresenter<NewsView, List<NewsItemGeneral>, NewsRepository> {
    /**
     * Starts at 0, so the first tap passes whenever the device has been up more than 900 ms.
     */
    private long mLastClickTime;

    /**
     * Starts empty and only changes when the launching intent carries MENU_ITEM_NAME.
     */
    public String menuItemName = "";

    public NewsPresenter(NewsRepository repository, AppServices services) {
        super(repository, services);
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        if (intent == null)
            return;

        // The same key the gallery photo screen uses for its title.
        if (intent.hasExtra("MENU_ITEM_NAME")) {
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
        }
    }

    @Override
    protected boolean handleRepositoryData(List<NewsItemGeneral> data) {
        getView().setNews(data);
        // An empty list marks the result as having no content.
        return data.size() != 0;
    }

    void onNewsTap(NewsItemGeneral item) {
        // ignore repeated taps within a short interval
        if (SystemClock.elapsedRealtime() - mLastClickTime < 900L) {
            return;
        }
        // Only accepted taps reset the clock, so a burst of fast taps cannot keep extending the
        // window.
        mLastClickTime = SystemClock.elapsedRealtime();

        getNavigationService().navigateToNewsDetails(getScreen(), item.getNewsItem().getId());
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.News;
    }
}

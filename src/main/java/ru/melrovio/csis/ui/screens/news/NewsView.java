package ru.melrovio.csis.ui.screens.news;

import java.util.List;

import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * Screen contract the news presenter uses to hand over the loaded items.
 */
public interface NewsView extends BaseDataStateView {
    /**
     * Gets the list as loaded, empty lists included.
     */
    void setNews(List<NewsItemGeneral> news);
}

/*
 * Binds the generic event repository contract to a list of domain news items and adds no members.
 */
package ru.melrovio.sharedlibrary.data.repositories.news;

import java.util.List;

import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepository;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;

public interface NewsRepository extends BaseEventRepository<List<NewsItemGeneral>> {

}

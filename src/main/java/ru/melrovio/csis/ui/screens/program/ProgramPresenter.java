/*
 * Loads schedule items from ProgramOrSectionRepository for the program screen, keeps the latest
 * non-empty list and drives ProgramView. Data arrives through handleRepositoryData from the base
 * presenter, and through onResponse and onFailure once onParseIntent has registered this presenter
 * as the repository's section listener. Search filters the kept list by word parts matched against
 * name and venue. Favorite changes and detail navigation are handed to the app services.
 */
package ru.melrovio.csis.ui.screens.program;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseReferenceRepositoryPresenter;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.RequestProgramSectionListener;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs.ProgramOrSectionRepository;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class ProgramPresenter extends BaseReferenceRepositoryPresenter<ProgramView, List<ScheduleItem>, ProgramOrSectionRepository> implements RequestProgramSectionListener {

  private Favorites favorites;
  public String menuItemName = "";
  private String searchText;
  private List<ScheduleItem> scheduleItems = new ArrayList<>();
  private ProgramOrSectionRepository repository;
  /**
   * -1 means the start intent carried no "Program" extra; the activity then highlights tab 3.
   */
  long programSwitch = -1;
  /**
   * elapsedRealtime, in milliseconds, of the last tap that opened a details screen.
   */
  private long mLastClickTime;


  @Inject
  public ProgramPresenter(ProgramOrSectionRepository repository, AppServices services) {
    super(repository, services);
    this.repository = repository;
    favorites = services.getFavoritesService();
  }

  @Override
  public void onParseIntent(Intent startIntent) {
    super.onParseIntent(startIntent);
    // The listener is registered before the null check, so repository callbacks are delivered even
    // when there is no start intent.
    repository.setSectionListener(this);
    if(startIntent == null) return;
    if (startIntent.hasExtra("Program"))
      programSwitch = startIntent.getLongExtra("Program", -1);
    if (startIntent.hasExtra("MENU_ITEM_NAME"))
      menuItemName = startIntent.getStringExtra("MENU_ITEM_NAME");
  }

  @Override
  protected boolean handleRepositoryData(List<ScheduleItem> data) {
    // A null or empty result keeps the previous list and sends nothing to the view; the returned
    // boolean tells whether items were shown.
    if (data != null && data.size() != 0) {
      scheduleItems = data;
      getView().setData(scheduleItems);
    }
    return data != null && data.size() != 0;
  }

  @Override
  public NavigationScreen getScreen() {
    return NavigationScreen.Program;
  }

  @Override
  public void onResponse(List<ScheduleItem> data) {
    // Unlike handleRepositoryData, an empty response here calls setNoData.
    if (data != null && data.size() != 0) {
      scheduleItems = data;
      getView().setData(scheduleItems);
    } else getView().setNoData();
  }

  @Override
  public void onFailure(boolean hasError) {
    // hasError false is treated as no data; true is shown as a connection error.
    if (!hasError) getView().setNoData();
    else {
      getView().setError(R.string.error_connect_failed);
      Log.d(TAG, "Не удалось обновить программу в секциях");
    }
  }

  // region Public interface

  public void applySearchFilter(String text) {
    this.searchText = text;
    // Filtering always starts from the full stored list, so widening the query works as well as
    // narrowing it, and empty text shows every item again.
    getView().setData(applySearchTo(scheduleItems));
  }

  // endregion Public interface
  void openEventActivity(ScheduleItem program) {
    // ignore repeated taps within one second
    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
      return;
    }
    mLastClickTime = SystemClock.elapsedRealtime();
    // A null section id is passed on as -1.
    getNavigationService().navigateToActivityDetails(getScreen(), program.getId(), program.getSectionId() == null ? -1 : program.getSectionId(), program.isFavorite());
  }

  void onFavoriteMenuTap(String guid, boolean favorite) {
    // false removes the guid from favorites and true adds it; each subscription is kept through
    // addDisposableSub.
    if (!favorite)
      addDisposableSub(favorites.removeFromFavorites(repository.getEventId(), guid).subscribe());
    else
      addDisposableSub(favorites.addToFavorites(repository.getEventId(), guid).subscribe());
  }

  private List<ScheduleItem> applySearchTo(List<ScheduleItem> collection) {
    if (UIUtil.isNullOrEmpty(searchText)) return collection;

    // Example: " jazz  hall " splits on single spaces, and dropping the blank pieces leaves "jazz"
    // and "hall".
    List<String> parts = Stream.of(searchText.split(" "))
            .map(String::trim)
            .filter(part -> !UIUtil.isNullOrEmpty(part))
            .toList();

    // An item is kept if any part occurs, ignoring case, in its name or in its venue name. With
    // "jazz hall", an item named "Jazz night" matches whatever its venue.
    return Stream.of(collection)
            .filter(session -> Stream.of(parts)
                    .anyMatch(part -> session.getName() != null
                            && session.getName().toLowerCase().contains(part.toLowerCase()))
                    || Stream.of(parts)
                    .anyMatch(part -> session.getVenueName() != null
                            && session.getVenueName().toLowerCase().contains(part.toLowerCase())))
            .toList()
    ;
  }
}

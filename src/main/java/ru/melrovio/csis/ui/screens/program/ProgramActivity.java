/*
 * Shows a scrollable schedule list for the program screen, with a search box, a bottom navigation
 * bar, and loading, empty and error states. ProgramPresenter drives the list. Views are bound in
 * onCreate first, and only then are the toolbar and list set up. Search text goes into a
 * PublishSubject, is debounced for 500 ms, and reaches the presenter's applySearchFilter, which
 * sends the filtered items back through setData. The isHasContent flag, set by setData, stops
 * later error or no-data signals from covering a list that is already shown. The stub counter lets
 * the first empty answer keep the spinner up. While the list scrolls, the toolbar title follows
 * the date of the first visible item.
 */
package ru.melrovio.csis.ui.screens.program;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.programs.ProgramListActionDelegate;
import ru.melrovio.csis.ui.adapters.programs.ProgramListAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

public class ProgramActivity extends BaseDataStateActivity<ProgramPresenter> implements ProgramView, ProgramListActionDelegate {

  /**
   * Holds the item-tap subscription and the debounced search subscription; it is cleared in
   * onDestroy.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  LinearLayoutManager linearLayoutManager;
  @BindView(R.id.act_prog__toolbar)
  Toolbar toolbar;
  @BindView(R.id.bottom_bar)
  BottomNavigationBar navigationBar;
  @BindView(R.id.activities)
  RecyclerView recyclerView;

  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.message_fail)
  TextView messageFail;
  /**
   * Receives the raw query on every keystroke and on submit; only the debounced subscription made
   * in setupToolbar consumes it.
   */
  private PublishSubject<String> onSearchInput = PublishSubject.create();
  @Inject
  AuthorizationService authService;

  /**
   * Starts at 1, and setNoData reads 1 as the first empty answer: it raises the value to 2 and
   * leaves the spinner visible. Any search input also sets it to 2, so an empty answer after a
   * search shows the no-content text.
   */
  private int stub = 1;
  /**
   * True only after setData received a non-empty list; while it is true, setError and setNoData
   * leave the visible list alone.
   */
  private boolean isHasContent = false;

  ProgramListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_program);
    // Binding must come before setupToolbar and setupList, because both use the bound toolbar and
    // recyclerView.
    ButterKnife.bind(this);
    setupToolbar();
    setupList();
    navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
    //Хитрый способ узнать, когда открыта клавиатура.
    final View activityRootView = getWindow().getDecorView().getRootView();
    activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
      Rect r = new Rect();
      //r will be populated with the coordinates of your view that area still visible.
      activityRootView.getWindowVisibleDisplayFrame(r);
      // Example: a root view 1920 px tall with a visible frame 1000 px tall gives a difference of
      // 920. That is more than 1920 / 3 = 640, so the bar is hidden. With no keyboard open, the
      // difference stays well under a third.
      int heightDiff = activityRootView.getHeight() - (r.bottom - r.top);
      if (heightDiff > activityRootView.getHeight() / 3) {
        //нижнее меню прячется если открывается клавиатура
        navigationBar.setVisibility(View.GONE);
      } else {
        navigationBar.setVisibility(View.VISIBLE);
      }
    });
    // Badge 4 is shown only when no user is authorized; onResume repeats this check so the badge
    // follows the authorization state each time the screen returns.
    if (!authService.isUserAuthorized()) {
      navigationBar.showBage(4);

    } else {
      navigationBar.hideBage(4);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    final ProgramPresenter presenter = getPresenter();
    // programSwitch stays -1 when the start intent had no "Program" extra; in that case tab 3 is
    // highlighted, otherwise tab 0.
    if (presenter.programSwitch == -1) setActiveTab(3);
    else setActiveTab(0);
    if (!authService.isUserAuthorized()) {
      navigationBar.showBage(4);

    } else {
      navigationBar.hideBage(4);
    }
  }

  @Override
  protected int dataStatePlaceholderId() {
    return 0;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_menu, menu);
    MenuItem mSearchMenuItem = menu.findItem(R.id.action_search);
    final SearchView searchView = (SearchView) mSearchMenuItem.getActionView();
    // search_close_btn and search_src_text are the inner view ids of the support SearchView; they
    // are looked up here to restyle the close icon and the text colours.
    ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
    closeButton.setImageResource(R.drawable.ic_action_close_accent);

    SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
    searchAutoComplete.setHintTextColor(getResources().getColor(R.color.colorHintSearch));
    searchAutoComplete.setTextColor(getResources().getColor(Component.colorSearch));

    mSearchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem menuItem) {
        // Clearing focus on expand keeps the query field from taking input focus straight away;
        // returning true lets the expansion go ahead.
        searchView.clearFocus();
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
      }
    });
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Both submit and every text change push the query. The debounce downstream passes on only
        // text that has stayed unchanged for 500 ms.
        if (query != null) {
          stub = 2;
          onSearchInput.onNext(query);
        }
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        if (newText != null) {
          stub = 2;
          onSearchInput.onNext(newText);
        }
        return true;
      }
    });
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    compositeDisposable.clear();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    final ProgramPresenter presenter = getPresenter();
    // Saved under the same "Program" key that the presenter reads from the start intent.
    outState.putLong("Program", presenter.programSwitch);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void setData(List<ScheduleItem> data) {
    // An empty list hides the RecyclerView, shows the no-content text and clears isHasContent, so
    // a later error can be shown again.
    if (data.size() != 0) {
      isHasContent = true;
      hideDataState();
      recyclerView.setVisibility(View.VISIBLE);
      hideMessageFail();
      adapter.setData(data);
    } else {
      recyclerView.setVisibility(View.GONE);
      isHasContent = false;
      showMessageFail(getString(R.string.text_no_content));

    }
  }

  @Override
  public void setLoading() {
    super.setLoading();
    hideMessageFail();
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void setError(int captionId) {
    super.setError(captionId);
    // Errors change this screen's views only when nothing is displayed; with a list on screen,
    // only the base class handles the error.
    if (!isHasContent) {
      progressBar.setVisibility(View.GONE);
      showMessageFail(getString(R.string.error_connect_failed));
    }
  }

  @Override
  public void setNoData() {
    super.setNoData();
    if (!isHasContent) {
      progressBar.setVisibility(View.GONE);
      // Without a connection, the no-data case is shown as a connection error through setError.
      // isHasContent is false at that point, so the message appears.
      if (hasConnection()) {
        // Example: the first empty answer while stub is 1 raises it to 2 and keeps the spinner
        // visible; a second empty answer shows text_no_content.
        if (stub == 1) {
          stub++;
          progressBar.setVisibility(View.VISIBLE);
        } else showMessageFail(getString(R.string.text_no_content));
      } else setError(R.string.error_connect_failed);
    }
  }

  @Override
  public void hideDataState() {
    super.hideDataState();
    hideMessageFail();
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void setItemIsFavorite(ScheduleItem schedule, boolean isFavorite) {
    adapter.setItemIsFavorite(schedule, isFavorite);
  }

  @Override
  public void showMessageFail(String message) {
    messageFail.setText(message);
    messageFail.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideMessageFail() {
    messageFail.setVisibility(View.GONE);
  }

  @Override
  public void onFavoriteStatusChanging(ScheduleItem item, boolean selected) {
    // The presenter gets the item's guid and its isFavorite value; it removes the item from
    // favorites when that value is false and adds it when it is true.
    getPresenter().onFavoriteMenuTap(item.getGuid(), item.isFavorite());
  }

  @Override
  public long getIsSection() {
    // Reads the "Program" extra straight from this activity's intent and returns -1 when it is
    // absent; this does not depend on the presenter's copy of the value.
    long programSwitch = getIntent().getLongExtra("Program", -1L);
    return programSwitch;
  }

  @Override
  public void setActiveTab(int tabId) {
    navigationBar.setupNavbar(tabId);
  }

  private void setupList() {
    adapter = new ProgramListAdapter(recyclerView, this);
    recyclerView.setAdapter(adapter);
    linearLayoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(linearLayoutManager);
    // Item taps from the adapter's stream go to the presenter, which ignores repeated taps within
    // one second.
    compositeDisposable.add(adapter.onScheduleItemTap.subscribe(item -> {
      getPresenter().openEventActivity(item);
    }));
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Runs on every scroll callback. The title changes only when the adapter returns an item
        // for the first visible position.
        setToolbarTitleForPosition(linearLayoutManager.findFirstVisibleItemPosition());
      }

    });

  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    final ProgramPresenter presenter = getPresenter();
    String title = presenter.menuItemName;
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // A title from the start intent wins and is saved under "program_title_value". With an empty
    // name, the last saved title is used, and schedule_title when nothing has been saved.
    if (!title.isEmpty()) {//если пришла новая тайтла то обновляем в шаредпрефс
      preferences.edit().putString("program_title_value", title).apply();
    } else title = preferences.getString("program_title_value", getString(R.string.schedule_title));
    setTitle(title);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
    actionBar.setDisplayHomeAsUpEnabled(true);

    // debounce emits on RxJava's computation scheduler, so the results are moved back to the main
    // thread before applySearchFilter updates views through setData.
    compositeDisposable.add(
            onSearchInput.debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(text -> {
                      getPresenter().applySearchFilter(text);
                    }));
  }

  private void setToolbarTitle(String title) {
    setTitle(title);
    // Clears any subtitle, so the toolbar shows only the date.
    getSupportActionBar().setSubtitle("");
  }

  private void setToolbarTitleForPosition(int position) {
    final ScheduleItem itemAtPosition = adapter.getItemAtPosition(position);
    // A null item leaves the current title unchanged.
    if (itemAtPosition != null) {
      String date = UIUtil.getDate(itemAtPosition.getBeginDate());
      setToolbarTitle(date);
    }
  }
}

/*
 * Renders favorites as four horizontal lists (activities, participants, images, news) and forwards
 * taps, search text and pull-to-refresh to the presenter returned by getPresenter(). The presenter
 * pushes content back through setFavorites. That method turns participants, images and news into
 * FavoriteItem rows and hides any section whose list is null or empty. setLoading, setError,
 * setNoData and hideDataState switch the progress bar and the two message views on top of the base
 * class's own state handling. Search text goes through a PublishSubject, debounced by 500 ms,
 * before applySearchFilter runs on the main thread, and every subscription is collected in one
 * CompositeDisposable.
 */
package ru.melrovio.csis.ui.screens.favorites;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import butterknife.OnClick;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.favorites.FavoriteItemsAdapter;
import ru.melrovio.csis.ui.adapters.main.NearestActivitiesAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.EventFavorites;
import ru.melrovio.sharedlibrary.model.FavoriteItem;
import ru.melrovio.sharedlibrary.model.ParticipantAttribute;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;

import melrovio.sib_events_res.Component;

/**
 * Serves both as the FavoritesView the presenter drives and as the refresh listener for its own
 * swipe container, which is why onCreate registers this instance with setOnRefreshListener.
 */
public class FavoritesActivity extends BaseDataStateActivity<FavoritesPresenter>
    implements FavoritesView, SwipeRefreshLayout.OnRefreshListener {


  @BindView(R.id.act_toolbar)
  Toolbar toolbar;

  @BindView(R.id.bottom_bar)
  BottomNavigationBar navigationBar;

  /**
   * Each of the four lists is paired with a title TextView, and setFavorites always sets the list
   * and its title to the same visibility.
   */
  @BindView(R.id.recent_activities_list)
  RecyclerView activities;
  @BindView(R.id.recent_participants_list)
  RecyclerView persons;
  @BindView(R.id.recent_images_list)
  RecyclerView images;
  @BindView(R.id.recent_news_list)
  RecyclerView news;
  @BindView(R.id.act_favorites_det__swipe_container)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.title_activities)
  TextView activitiesTitle;
  @BindView(R.id.title_participants)
  TextView participantsTitle;
  @BindView(R.id.title_images)
  TextView imagesTitle;
  @BindView(R.id.title_news)
  TextView newsTitle;

  /**
   * State views that the four data-state overrides show and hide; each override changes only some
   * of them, so the visible combination depends on the order of calls.
   */
  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.messageMotivating) TextView messageMotivating;
  @BindView(R.id.messageError) TextView messageError;

  /**
   * Activities use their own adapter type, while the other three lists share FavoriteItemsAdapter,
   * created in setupLists with kind 0, 1 or 2 and fed FavoriteItems built with the matching kind
   * in setFavorites.
   */
  private NearestActivitiesAdapter activityAdapter;
  private FavoriteItemsAdapter personsAdapter;
  private FavoriteItemsAdapter imagesAdapter;
  private FavoriteItemsAdapter newsAdapter;

  /**
   * Assigned in onCreateOptionsMenu; onBackPressed reads it only while isSearch is true, and only
   * this item's expand listener sets that flag, so it is never read before the menu exists.
   */
  private MenuItem searchMenuItem;
  private boolean isSearch;
  /**
   * Receives every query change and submit, with a null query sent as an empty string; the
   * debounced subscription made in setupToolbar is its only consumer.
   */
  private PublishSubject<String> onSearchInput = PublishSubject.create();
  /**
   * Holds five subscriptions: the debounced search stream and the four adapters' onItemTap
   * streams.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Inject
  AuthorizationService authService;
  @Inject ImageLoader imageLoader;
  /**
   * Counts setNoData calls made while online. The first such call finds 1, raises it to 2 and
   * shows the progress bar; every later call finds 2 and shows the motivating message instead.
   */
  private int stub = 1;

  @Override
  protected int dataStatePlaceholderId() {
    return 0;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favorites);
    // Binding has to follow setContentView so the annotated fields resolve against the inflated
    // layout, and has to precede setupToolbar and setupLists, which use those fields.
    ButterKnife.bind(this);

    setupToolbar();
    setupLists();

    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

    // Navigation taps on the bottom bar are routed through the presenter's listener, together with
    // the presenter's current screen.
    navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());

    //Показать заглушку, если не авторизован
    if (!authService.isUserAuthorized()) {
      navigationBar.showBage(4);
    } else {
      navigationBar.hideBage(4);
    }
  }


  @Override
  protected void onResume() {
    // Repeats the authorization check from onCreate so the bottom-bar badge reflects any change in
    // authorization made while another screen was in front.
    super.onResume();

    //Показать заглушку, если не авторизован
    if (!authService.isUserAuthorized()) {
      navigationBar.showBage(4);
    } else {
      navigationBar.hideBage(4);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_menu, menu);
    searchMenuItem = menu.findItem(R.id.action_search);

    // The action view is the support SearchView; its close button and text field are found by
    // appcompat ids so they can be restyled.
    final SearchView searchView = (SearchView) searchMenuItem.getActionView();

    ImageView closeBtn = searchView.findViewById(android.support.v7.appcompat.R.id.search_close_btn);
    closeBtn.setImageResource(R.drawable.ic_action_close_accent);

    final SearchView.SearchAutoComplete searchTextView = (SearchView.SearchAutoComplete) searchView.findViewById(
        android.support.v7.appcompat.R.id.search_src_text);
    searchTextView.setHintTextColor(getResources().getColor(R.color.colorHintSearch));
    searchTextView.setTextColor(getResources().getColor(Component.colorSearch));


    //Обработчик событий для нажатия на кнопку поиск
    searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

      @Override
      public boolean onMenuItemActionExpand(MenuItem menuItem) {
        // isSearch tells onBackPressed that the first Back press should collapse the search field
        // instead of closing the screen.
        isSearch = true;
        searchView.clearFocus();
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        isSearch = false;
        return true;
      }
    });

    //Обработчик событий для поиска
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Both submits and keystrokes feed the same subject, so with the 500 ms debounce, typing
        // "abc" quickly yields a single applySearchFilter("abc") call rather than three.
        onSearchInput.onNext(query == null ? "" : query);
        return true;
      }

      @Override
      public boolean onQueryTextChange(String query) {
        onSearchInput.onNext(query == null ? "" : query);
        return true;
      }
    });

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onBackPressed() {
    if (isSearch) {
      // Collapsing fires onMenuItemActionCollapse, which clears isSearch, so only a later press
      // reaches super.onBackPressed.
      searchMenuItem.collapseActionView();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Besides setting the title and back indicator, subscribes the search stream. debounce emits on
   * RxJava's computation scheduler, so observeOn brings applySearchFilter back to the main thread.
   */
  private void setupToolbar() {
    setSupportActionBar(toolbar);
    setTitle(getString(R.string.navbar_favorites));

    ActionBar actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
    actionBar.setDisplayHomeAsUpEnabled(true);

    //Таймер для поиска
    compositeDisposable.add(onSearchInput
        .debounce(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(searchString -> getPresenter().applySearchFilter(searchString)));
  }

  /**
   * Each list gets a horizontal LinearLayoutManager and an adapter whose onItemTap stream is
   * forwarded to the presenter; the kind passed to FavoriteItemsAdapter is the same one passed to
   * onFavoritesClick for that list.
   */
  private void setupLists() {
    activities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    activityAdapter = new NearestActivitiesAdapter(activities);
    activities.setAdapter(activityAdapter);
    compositeDisposable.add(activityAdapter.onItemTap.subscribe(activity -> getPresenter().onActivityClick(activity)));

    // Тип элемента: 0 — участники, 1 — изображения, 2 — новости
    personsAdapter = new FavoriteItemsAdapter(persons, 0, imageLoader);
    persons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    persons.setAdapter(personsAdapter);
    compositeDisposable.add(personsAdapter.onItemTap.subscribe(favoriteItem -> getPresenter().onFavoritesClick(favoriteItem, 0)));

    imagesAdapter = new FavoriteItemsAdapter(images, 1, imageLoader);
    images.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    images.setAdapter(imagesAdapter);
    compositeDisposable.add(imagesAdapter.onItemTap.subscribe(favoriteItem -> getPresenter().onFavoritesClick(favoriteItem, 1)));

    newsAdapter = new FavoriteItemsAdapter(news, 2, imageLoader);
    news.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    news.setAdapter(newsAdapter);
    compositeDisposable.add(newsAdapter.onItemTap.subscribe(favoriteItem -> getPresenter().onFavoritesClick(favoriteItem, 2)));
  }

  /**
   * A section is shown only when its list is non-null and non-empty. Otherwise the list and its
   * title are set to GONE, so an update that drops a category hides the old adapter contents
   * instead of showing them.
   */
  @Override
  public void setFavorites(EventFavorites favorites) {

    // Setup visibility
    if (favorites.getActivities() != null && favorites.getActivities().size() != 0) {
      activityAdapter.setData(favorites.getActivities());
      // Starts the strip at the adapter's getPossitionNextEvent index rather than at position 0.
      activities.scrollToPosition(activityAdapter.getPossitionNextEvent());
      activities.setVisibility(View.VISIBLE);
      activitiesTitle.setVisibility(View.VISIBLE);
    } else {
      activities.setVisibility(View.GONE);
      activitiesTitle.setVisibility(View.GONE);
    }
    if (favorites.getParticipants() != null && favorites.getParticipants().size() != 0) {
      // Participants become kind-0 items sorted by title. Kind 2 uses the name alone; any other
      // kind joins surname, name and patronymic with spaces, so surname A, name B and patronymic C
      // give "A B C".
      List<FavoriteItem> favoriteItems = Stream.of(favorites.getParticipants())
          .map(participant -> {
            FavoriteItem result = new FavoriteItem(
                0,
                participant.getParticipant().getImageId(),
                participant.getParticipant().getGuid(),
                participant.getParticipant().getKind() == 2 ? participant.getParticipant().getName()
                    : participant.getParticipant().getSurname() + " " + participant.getParticipant().getName() + " " + participant.getParticipant().getPatronymic(),
                ""
            );
            // The subtitle is the value of the first attribute whose type is 2; when there is
            // none, the empty subtitle from the constructor stays.
            List<ParticipantAttribute> test = Stream.of(participant.getParticipant().getAttributes())
                .filter(attribute -> attribute.getType() == 2)
                .toList();
            if (!test.isEmpty()) result.setSubtitle(test.get(0).getValue());
            return result;
          })
          .sortBy(FavoriteItem::getTitle)
          .toList();
      personsAdapter.setData(favoriteItems);
      persons.setVisibility(View.VISIBLE);
      participantsTitle.setVisibility(View.VISIBLE);
    } else {
      persons.setVisibility(View.GONE);
      participantsTitle.setVisibility(View.GONE);
    }
    if (favorites.getImages() != null && favorites.getImages().size() != 0) {
      images.setVisibility(View.VISIBLE);
      imagesTitle.setVisibility(View.VISIBLE);
      // Image items carry only an image id and a guid, with empty title and subtitle, and keep
      // their source order.
      List<FavoriteItem> favoriteImages = Stream.of(favorites.getImages())
          .map(image -> new FavoriteItem(
              1,
              image.getGalleryItem().getImageId(),
              image.getGalleryItem().getGuid(),
              "",
              ""
          ))
          .toList();
      imagesAdapter.setData(favoriteImages);
    } else {
      images.setVisibility(View.GONE);
      imagesTitle.setVisibility(View.GONE);
    }
    if (favorites.getNews() != null && favorites.getNews().size() != 0) {
      news.setVisibility(View.VISIBLE);
      newsTitle.setVisibility(View.VISIBLE);
      // News items keep their source order without sorting and use the news title and text as
      // title and subtitle.
      List<FavoriteItem> favoriteNews = Stream.of(favorites.getNews())
          .map(news -> new FavoriteItem(
              2,
              news.getNewsItem().getImageIds(),
              news.getNewsItem().getGuid(),
              news.getNewsItem().getTitle(),
              news.getNewsItem().getText()
          ))
          .toList();
      newsAdapter.setData(favoriteNews);
    } else {
      news.setVisibility(View.GONE);
      newsTitle.setVisibility(View.GONE);
    }
  }

  @Override
  public void setLoading() {
      // Runs the base class's state change first, then hides both messages and shows the progress
      // bar.
      super.setLoading();
      messageMotivating.setVisibility(View.GONE);
      messageError.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
  }

    @Override
    public void setError(int error){
        // Hides the progress bar and the motivating message; messageError keeps whatever
        // visibility it already had.
        super.setError(error);
        messageMotivating.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setNoData() {
        // Offline shows messageError. Online, the first call (stub is 1) shows the progress bar
        // again, so the first empty result still looks like loading; every later online call shows
        // messageMotivating.
        super.setNoData();
        progressBar.setVisibility(View.GONE);

        if(hasConnection()) {
            if(stub == 1){
                stub++;
                progressBar.setVisibility(View.VISIBLE);
            }else {
                messageMotivating.setVisibility(View.VISIBLE);
            }
        } else {
            messageError.setVisibility(View.VISIBLE);
        }
    }

  @Override
  public void hideDataState(){
      // Hides all three state views after the base class clears its own state.
      super.hideDataState();
      messageMotivating.setVisibility(View.GONE);
      progressBar.setVisibility(View.GONE);
      messageError.setVisibility(View.GONE);
  }

  /**
   * The "more" buttons and the section titles call the same presenter methods, so tapping either
   * one triggers the same action.
   */
  @OnClick(R.id.more_activities)
  public void openMoreActivities() {
    getPresenter().openMoreActivities();
  }

  @OnClick(R.id.more_participants)
  public void openMoreParticipants() {
    getPresenter().openMoreParticipants();
  }

  @OnClick(R.id.more_images)
  public void openMorePictures() {
    getPresenter().openMorePictures();
  }

  @OnClick(R.id.more_news)
  public void openMoreNews() {
    getPresenter().openMoreNews();
  }

  @OnClick(R.id.title_activities)
  public void openMoreActivitiesTitle() {
    getPresenter().openMoreActivities();
  }

  @OnClick(R.id.title_participants)
  public void openMoreParticipantsTitle() {
    getPresenter().openMoreParticipants();
  }

  @OnClick(R.id.title_images)
  public void openMorePicturesTitle() {
    getPresenter().openMorePictures();
  }

  @OnClick(R.id.title_news)
  public void openMoreNewsTitle() {
    getPresenter().openMoreNews();
  }

  @Override
  public void onRefresh() {
    // The spinner is turned off by postDelayed after 500 ms whether or not updateData has
    // finished, because nothing here waits for the presenter.
    swipeRefreshLayout.setRefreshing(true);
    getPresenter().updateData();
    swipeRefreshLayout.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 500);
  }
}

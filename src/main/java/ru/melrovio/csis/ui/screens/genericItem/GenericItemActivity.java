/*
 * Screen that shows one generic item. It binds its toolbar, list, progress bar, failure message
 * and bottom bar, and fills a RecyclerView with the item's values through GenericItemAdapter.
 * Image taps in the adapter go to the presenter, which opens the photo viewer. The presenter
 * drives the screen through showLoad, stopLoad, the failure-message methods and setData. onPause
 * sets the presenter's stub back to 1, so the next handleRepositoryData call requests the item
 * again.
 */
package ru.melrovio.csis.ui.screens.genericItem;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.adapters.genericItem.GenericItemAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.GenericList;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;

public class GenericItemActivity extends BaseDataStateActivity<GenericItemPresenter> implements GenericItemView
{

    @BindView(R.id.act_part__toolbar)
    Toolbar toolbar;
    @BindView(R.id.message_fail)
    TextView messageFail;
    @BindView(R.id.recyclerView)
    RecyclerView list;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;
    @Inject
    AuthorizationService authService;
    @Inject
    ImageLoader imageLoader;
    @Inject
    MarkdownV3Config markdownConfig;
    @Inject
    MarkdownImageProcessor markdownImageProcessor;
    /**
     * Holds the image-tap subscription. Clearing it in onDestroy stops the adapter's stream from
     * calling the presenter after the screen is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private GenericItemAdapter adapter;

    @Override
    protected int dataStatePlaceholderId()
    {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic_item);
        // Must come after setContentView so the views exist. Every later step uses the bound
        // fields.
        ButterKnife.bind(this);

        // The spinner stays visible until the presenter reports back through stopLoad.
        showLoad();
        setupToolbar();

        // The injected markdown config, image processor and image loader must already be set here,
        // or the adapter receives nulls.
        adapter = new GenericItemAdapter(list, markdownConfig, markdownImageProcessor, imageLoader);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this));

        // Only the tapped id is passed on; path, name and comment are null.
        compositeDisposable.add(adapter.onItemTap.subscribe((Integer id) ->
                getPresenter().openImageViewer(id, null, null, null)
        ));

        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());

        // Hide the bottom bar while the soft keyboard takes up more than a third of the screen
        final View rootView = getWindow().getDecorView().getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() ->
        {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getHeight();
            // keypadHeight is the part of the root view not covered by the visible frame. Example:
            // a 1800 px root with a 900 px visible frame gives 900, which exceeds 600, so the bar
            // hides. With a 1700 px frame the gap is 100, so the bar shows.
            int keypadHeight = screenHeight - (r.bottom - r.top);
            if (keypadHeight > screenHeight / 3)
            {
                navigationBar.setVisibility(View.GONE);
            }
            else
            {
                navigationBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Checked on every resume, so the badge matches the current authorization state whenever
        // the screen returns to the foreground.
        if (!authService.isUserAuthorized())
        {
            navigationBar.showBage(4);
        }
        else
        {
            navigationBar.hideBage(4);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Resetting stub to 1 re-arms GenericItemPresenter.handleRepositoryData, which requests
        // the item only while stub equals 1.
        getPresenter().stub = 1;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clearing disposes the image-tap subscription; the disposable itself stays usable.
        compositeDisposable.clear();
    }

    private void setupToolbar()
    {
        setSupportActionBar(toolbar);
        // The title starts empty; setData later replaces it with the item's name.
        setTitle("");
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar set just above, so it is not null at this point.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (!authService.isUserAuthorized())
        {
            navigationBar.showBage(4);
        }
        else
        {
            navigationBar.hideBage(4);
        }
    }

    @Override
    public void showLoad()
    {
      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoad()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessageFail()
    {
        messageFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageFail()
    {
        messageFail.setVisibility(View.GONE);
    }

    @Override
    public void setData(Event event, GenericList value)
    {
        // Both value and its values list are dereferenced, so neither may be null.
        setTitle(value.getName());
        Log.d(this.getClass().getName(), "setData " + value.getValues().size());
        adapter.setData(value.getValues());
    }
}

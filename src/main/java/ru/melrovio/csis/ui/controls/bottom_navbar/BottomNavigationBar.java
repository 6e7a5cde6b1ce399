package ru.melrovio.csis.ui.controls.bottom_navbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.ui.controls.bottom_navbar.BottomBarNavigationListener;
import ru.melrovio.sharedlibrary.ui.controls.bottom_navbar.BottomNavBar;

/**
 * Bottom bar of the five tabs (NavigationService.TAB_MAIN .. TAB_ACCOUNT). A tap is handed to the
 * screen's BottomBarNavigationListener together with the tab the screen belongs to. Each tab has
 * a badge. While the bar is attached it receives the unread-chat counter (BottomNavBar
 * broadcast, sent in the app's LocalBroadcastManager) and shows the badge of the chats tab while
 * the count is above 0.
 */
public class BottomNavigationBar extends FrameLayout implements BottomNavBar {
    private final View[] tabs = new View[5];
    private final View[] badges = new View[5];

    private NavigationScreen screen;
    private BottomBarNavigationListener listener;
    private int currentTab = NavigationService.TAB_MAIN;
    private boolean counterReceiverRegistered;

    private final BroadcastReceiver counterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(PARAM_TASK, 0) != TASK) {
                return;
            }
            if (intent.getIntExtra(PARAM_RESULT, 0) > 0) {
                showBage(NavigationService.TAB_CHATS);
            } else {
                hideBage(NavigationService.TAB_CHATS);
            }
        }
    };

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.bottom_navigation_bar, this, true);

        tabs[NavigationService.TAB_MAIN] = findViewById(R.id.bottom_nav__main);
        tabs[NavigationService.TAB_CHATS] = findViewById(R.id.bottom_nav__chats);
        tabs[NavigationService.TAB_FAVORITES] = findViewById(R.id.bottom_nav__favorites);
        tabs[NavigationService.TAB_PROGRAM] = findViewById(R.id.bottom_nav__program);
        tabs[NavigationService.TAB_ACCOUNT] = findViewById(R.id.bottom_nav__account);
        badges[NavigationService.TAB_MAIN] = findViewById(R.id.bottom_nav__main_badge);
        badges[NavigationService.TAB_CHATS] = findViewById(R.id.bottom_nav__chats_badge);
        badges[NavigationService.TAB_FAVORITES] = findViewById(R.id.bottom_nav__favorites_badge);
        badges[NavigationService.TAB_PROGRAM] = findViewById(R.id.bottom_nav__program_badge);
        badges[NavigationService.TAB_ACCOUNT] = findViewById(R.id.bottom_nav__account_badge);

        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(v -> onTabClick(tab));
        }
        setupNavbar(currentTab);
    }

    /**
     * Binds the bar to the screen that shows it; the screen's tab becomes the active one.
     */
    public void setListener(NavigationScreen screen, BottomBarNavigationListener listener) {
        this.screen = screen;
        this.listener = listener;
        setupNavbar(getTabOfScreen(screen));
    }

    /**
     * Marks the given tab as the active one.
     */
    public void setupNavbar(int tab) {
        currentTab = tab;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
            tabs[i].setAlpha(i == tab ? 1f : 0.5f);
        }
    }

    public void showBage(int tab) {
        badges[tab].setVisibility(VISIBLE);
    }

    public void hideBage(int tab) {
        badges[tab].setVisibility(GONE);
    }

    /**
     * The chats and account tabs are for a signed-in user only.
     */
    private void onTabClick(int tab) {
        if (listener == null) {
            return;
        }
        boolean needAuthorization = tab == NavigationService.TAB_CHATS || tab == NavigationService.TAB_ACCOUNT;
        listener.onBottomTabClicked(currentTab, tab, needAuthorization, screen);
    }

    /**
     * The tab a screen belongs to; the screens opened from the main menu are in the main tab.
     */
    private static int getTabOfScreen(NavigationScreen screen) {
        switch (screen) {
            case Chats:
            case ChatDialog:
                return NavigationService.TAB_CHATS;
            case Favorites:
                return NavigationService.TAB_FAVORITES;
            case Program:
            case ProgramDetails:
                return NavigationService.TAB_PROGRAM;
            case UserEditScreen:
                return NavigationService.TAB_ACCOUNT;
            default:
                return NavigationService.TAB_MAIN;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(counterReceiver, new IntentFilter(BROADCAST_ACTION));
        counterReceiverRegistered = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        unbind();
        super.onDetachedFromWindow();
    }

    /**
     * Stops receiving the unread-chat counter.
     */
    @Override
    public void unbind() {
        if (counterReceiverRegistered) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(counterReceiver);
            counterReceiverRegistered = false;
        }
    }
}

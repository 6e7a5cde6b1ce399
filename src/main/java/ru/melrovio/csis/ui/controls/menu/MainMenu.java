/*
 * A RecyclerView that shows the main menu as a list, creating its own adapter and forwarding items
 * to it through setItems.
 */
package ru.melrovio.csis.ui.controls.menu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

import ru.melrovio.sharedlibrary.model.main.MainMenuItem;

public class MainMenu extends RecyclerView {
    LinearLayoutManager layoutManager;
    ru.melrovio.csis.ui.adapters.main.MenuAdapter adapter;

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the MenuAdapter from ui.adapters.main, not the class of the same name in this
        // package.
        adapter = new ru.melrovio.csis.ui.adapters.main.MenuAdapter(getContext(), this);
        setAdapter(adapter);

        // LinearLayoutManager lays items out vertically by default.
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
    }

    public void setItems(List<MainMenuItem> items) {
        adapter.setData(items);
    }
}

/*
 * Lists main menu items, each with a name, a tinted circular icon background, an icon loaded by id
 * with a bundled fallback, and a separator hidden under the last row. setData replaces the list
 * and, when the list is non-empty, sets the RecyclerView's height to wrap its content. A tap finds
 * its item through the RecyclerView's layout position and emits it on onItemTap.
 */
package ru.melrovio.csis.ui.controls.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.App;
import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.ui.controls.menu.MainMenuItem;
import ru.melrovio.sharedlibrary.utils.ImageUtil;

public class MenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {

    private LayoutInflater inflater;
    private List<MainMenuItem> items = new ArrayList<>();
    private RecyclerView recyclerView;

    /**
     * PublishSubject emits only to current subscribers, so only taps after subscription are seen.
     */
    public PublishSubject<MainMenuItem> onItemTap = PublishSubject.create();
    private ImageLoader imageLoader;

    public MenuAdapter(Context context, RecyclerView recyclerView) {
        imageLoader = App.getInstance().getImageLoader();
        inflater = LayoutInflater.from(context);
        this.recyclerView = recyclerView;
    }

    public void setData(List<MainMenuItem> data) {
        // Null becomes an empty list; a non-null list is kept by reference.
        items = data == null ? new ArrayList<>() : data;
        this.notifyDataSetChanged();

        // An empty list leaves the current height; only a non-empty list switches it to
        // WRAP_CONTENT.
        if (items.size() > 0) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.main_menu_item, parent, false);
        view.setOnClickListener(v-> {
            Log.d("click","menuadapter");
            // The position is resolved when the tap happens, because holders are recycled;
            // NO_POSITION means the view is no longer laid out.
            int pos = recyclerView.getChildLayoutPosition(v);
            if (pos == RecyclerView.NO_POSITION) return;
            MainMenuItem item = items.get(pos);
            onItemTap.onNext(item);
        });
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        MainMenuItem data = items.get(position);
        // Stored on the holder so the item shown by a view can be read back from it.
        holder.menuItem = data;
        holder.name.setText(data.getName());
        setBackgroundItemMenu(holder, data);
        // Built-in icon for the item id, used as the fallback while loading
        int defaultIcon = getItemIcon(data.getMenuItemId());
        imageLoader.loadIcon(data.getIconId(), holder.icon, defaultIcon);
        // Visibility is set on both branches because holders are recycled; a holder once used for
        // the last row would otherwise keep its separator hidden.
        if (position == items.size() - 1)
            holder.separator.setVisibility(View.GONE);
        else
            holder.separator.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void setBackgroundItemMenu(MenuItemViewHolder holder, MainMenuItem item) {
        // Tints the background drawable in place; it is mutated first, so other views using the
        // same drawable keep their own colour.
        Drawable circle = holder.icon.getBackground().mutate();

        // A fill colour from the item takes precedence; otherwise ImageUtil chooses a colour from
        // the menu item id.
        if (item.getFillColor() != null)
            circle.setTint(Color.parseColor(item.getFillColor()));
        else
            circle.setTint(ImageUtil.getCircleColor(recyclerView.getContext(), item.getMenuItemId()));
        // Sets the mutated drawable back as the icon background.
        holder.icon.setBackground(circle);
    }

    /**
     * Maps a menu item id to a bundled drawable; ids without a case, such as 1, 8, 11 or 13, get
     * the program icon.
     */
    private int getItemIcon(int item) {

        int iconResource = R.drawable.main_menu_program;
        switch (item) {
            case 2:
                iconResource = R.drawable.main_menu_people;
                break;
            case 3:
                iconResource = R.drawable.main_menu_news;
                break;
            case 4:
                iconResource = R.drawable.main_menu_road;
                break;
            case 5:
                iconResource = R.drawable.main_menu_media;
                break;
            case 6:
                iconResource = R.drawable.main_menu_favorites;
                break;
            case 7:
                iconResource = R.drawable.main_menu_table;
                break;
            case 9:
                iconResource = R.drawable.main_menu_poll;
                break;
            case 10:
                iconResource = R.drawable.main_menu_team;
                break;
            case 12:
                iconResource = R.drawable.tabs_about_info;
                break;
            case 14:
                iconResource = R.drawable.menu_section;
                break;
        }
        return iconResource;
    }
}

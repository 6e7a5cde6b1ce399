/*
 * Shows main menu entries as rows with a name, a tinted icon background and an icon, and publishes
 * the tapped MainMenuItem through onItemTap. setData swaps the list, redraws it and, when the list
 * has entries, switches the RecyclerView to wrap-content height. Binding picks a local drawable
 * from the menu item id and passes it to the image loader with the icon id. It tints the icon
 * background from the item's fill colour or from a colour derived from the id, and hides the
 * separator under the last row only.
 */
package ru.melrovio.csis.ui.adapters.main;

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
import ru.melrovio.sharedlibrary.model.main.MainMenuItem;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.ImageUtil;

public class MenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
    private List<MainMenuItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    public PublishSubject<MainMenuItem> onItemTap = PublishSubject.create();

    private RecyclerView recyclerView;
    private ImageLoader imageLoader;

    public MenuAdapter(Context context, RecyclerView recyclerView) {
        this.imageLoader = App.getInstance().getImageLoader();

        this.inflater = LayoutInflater.from(context);
        this.recyclerView = recyclerView;
    }

    /**
     * A null list becomes empty. The height changes only when entries arrive; an empty list leaves
     * the current height as it was.
     */
    public void setData(List<MainMenuItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
        if (this.items.size() > 0) {
            // меняем высоту, когда получаем данные
            ViewGroup.LayoutParams params = this.recyclerView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.recyclerView.setLayoutParams(params);
        }
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.main_menu_item, parent, false);

        itemView.setOnClickListener(view -> {
            Log.d("click", "menuadapter");
            int position = recyclerView.getChildLayoutPosition(view);
            if (position == RecyclerView.NO_POSITION) return;
            MainMenuItem menuItem = items.get(position);
            onItemTap.onNext(menuItem);
        });

        return new MenuItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        MainMenuItem item = items.get(position);
        // The holder keeps the item it currently shows.
        holder.menuItem = item;
        holder.name.setText(item.getName());
        setBackgroundItemMenu(holder, item);
        // Local drawable chosen by getItemIcon, passed to loadIcon together with the item's icon
        // id.
        int id = getItemIcon(item.getMenuItemId());
        imageLoader.loadIcon(item.getIconId(), holder.icon, id);
        // убираем разделитель последнего пункта меню
        if ( position == items.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        } else {
            // Set back explicitly, because a reused holder may come from the last row, where the
            // separator was hidden.
            holder.separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void setBackgroundItemMenu(MenuItemViewHolder holder, MainMenuItem item){
        // mutate gives this view its own drawable state, so tinting one row does not recolour
        // other rows that share the same background drawable. A non-null fill colour must be a
        // string Color.parseColor accepts.
        Drawable drawable = holder.icon.getBackground().mutate();
        if (item.getFillColor() != null){
            drawable.setTint(Color.parseColor(item.getFillColor()));
        } else {
            drawable.setTint(ImageUtil.getCircleColor(recyclerView.getContext(), item.getMenuItemId()));
        }
        holder.icon.setBackground(drawable);
    }

    /**
     * Maps menu item ids to bundled drawables; any id not listed, such as 1 or 8, falls back to
     * main_menu_program.
     */
    private int getItemIcon(int menuItemId){
        switch (menuItemId){
            case 3:
                return R.drawable.main_menu_news;
            case 2:
                return R.drawable.main_menu_people;
            case 10:
                return R.drawable.main_menu_team;
            case 5:
                return R.drawable.main_menu_media;
            case 9:
                return R.drawable.main_menu_poll;
            case 4:
                return R.drawable.main_menu_road;
            case 6:
                return R.drawable.main_menu_favorites;
            case 7:
                return R.drawable.main_menu_table;
            case 12:
                return R.drawable.tabs_about_info;
            case 14:
                return R.drawable.menu_section;
            default:
                return R.drawable.main_menu_program;
        }
    }
}

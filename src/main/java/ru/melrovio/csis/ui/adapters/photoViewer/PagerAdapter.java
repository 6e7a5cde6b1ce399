/*
 * Supplies photo pages to a ViewPager, one PhotoFragment per AlbumItem. getItem builds the
 * fragment for a position and records it in registeredFragments, and isScaled later reads that
 * page's isScaled flag from it. Because getItemPosition answers POSITION_NONE, a call to setItems
 * makes the pager drop its pages and ask getItem for new fragments.
 */
package ru.melrovio.csis.ui.adapters.photoViewer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.ui.screens.photoViewer.fragment.PhotoFragment;
import ru.melrovio.sharedlibrary.model.photoViewer.AlbumItem;

public class PagerAdapter extends FragmentStatePagerAdapter {
    private List<AlbumItem> items = new ArrayList<>();
    /**
     * Fragments keyed by page position; an entry is overwritten whenever getItem builds a new
     * fragment for the same position.
     */
    private SparseArray<PhotoFragment> registeredFragments = new SparseArray<>();

    public void setItems(List<AlbumItem> items) {
        // Null becomes an empty list, so getCount returns 0 instead of failing.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Log.w("PagerAdapter", "getItem position = " + position);

        PhotoFragment fragment;
        // A page with an image URL loads from it; otherwise the fragment is built from the item's
        // image id.
        if (items.get(position).getImageUrl() != null){
            fragment = PhotoFragment.newInstance(items.get(position).getImageUrl());
        } else {
            fragment = PhotoFragment.newInstance(items.get(position).getImageId());
        }
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public boolean isScaled(int position) {
        // Returns false when no fragment has been built for the position yet or its isScaled flag
        // is still null.
        if (registeredFragments.get(position) != null && registeredFragments.get(position).isScaled != null) {
            return registeredFragments.get(position).isScaled;
        } else {
            return false;
        }
    }

    // Обновление фрагментов
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

/* Stand-in for the banner library's adapter (the static click member AdapterClickListener calls): it keeps the last clicked item. */
package com.youth.banner.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Object clickedItem;
    public int clickedPosition = -1;

    public static void onItemClicked(BannerAdapter adapter, Object item, int position, View view) {
        adapter.clickedItem = item;
        adapter.clickedPosition = position;
    }
}

/*
 * Click listener that captures an adapter, an item and its position when it is built. On a click
 * it passes all three, plus the clicked view, to a static handler chosen by kind.
 */
package com.github.kr328.clash.design.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.kr328.clash.design.model.AppInfo;
import com.youth.banner.adapter.BannerAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 expects a SideloadProviderAdapter and an AppInfo item; any other kind is
            // routed to BannerAdapter.onItemClicked.
            case 0:
                SideloadProviderAdapter.onItemClicked((SideloadProviderAdapter) adapter, (AppInfo) item, position, view);
                return;
            default:
                BannerAdapter.onItemClicked((BannerAdapter) adapter, item, position, view);
                return;
        }
    }

    /**
     * All fields are final, so each instance stays tied to one item and one position; a listener
     * made for a row keeps that captured position even if the row later moves.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}

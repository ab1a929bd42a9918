/*
 * Lists apps with a radio mark on the one whose package name equals selectedPackageName;
 * onItemClicked moves that selection to a given app and redraws every row so the old mark clears.
 */
package com.github.kr328.clash.design.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.AdapterSideloadProviderBinding
import com.github.kr328.clash.design.model.AppInfo

/** Apps that can provide a profile; a tap selects one. */
class SideloadProviderAdapter(private val context: Context, private val apps: List<AppInfo>, var selectedPackageName: String) :
    RecyclerView.Adapter<SideloadProviderAdapter.Holder>() {
    class Holder(val binding: AdapterSideloadProviderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are inflated unattached because the RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AdapterSideloadProviderBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        holder.binding.appInfo = app
        /**
         * Recomputed on each bind, so recycled rows show the current selection.
         */
        holder.binding.selected = app.packageName == selectedPackageName
        holder.binding.root.setOnClickListener(AdapterClickListener(this, app, position, 0))
    }

    override fun getItemCount() = apps.size

    companion object {
        @JvmStatic
        fun onItemClicked(adapter: SideloadProviderAdapter, app: AppInfo, position: Int, view: View) {
            adapter.selectedPackageName = app.packageName
            // A full refresh, since both the old and the new selected rows change and their
            // positions aren't tracked.
            adapter.notifyDataSetChanged()
        }
    }
}

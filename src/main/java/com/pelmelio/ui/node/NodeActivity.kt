/*
 * Builds one tab per proxy group name from Clash.queryGroupNames. Each tab hosts a
 * NodeListFragment made from that group's index and name.
 */
package com.pelmelio.ui.node

import androidx.viewpager2.widget.ViewPager2
import com.github.kr328.clash.core.Clash
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BaseFragmentStateAdapter
import com.pelmelio.base.BasePresenter
import com.pelmelio.catrocket.R
import dagger.hilt.android.AndroidEntryPoint

/** A tab for each proxy group of the loaded config; a choice on the first closes the screen. */
@AndroidEntryPoint(BaseActivity::class)
class NodeActivity : Hilt_NodeActivity<BasePresenter<*>>() {
    override fun initLayoutId(): Int = R.layout.activity_node

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initView() {
        val names = Clash.queryGroupNames()
        val fragments = names.mapIndexed { i, name ->
            NodeListFragment.instance(i, name).also { if (i == 0) it.onSelectedDone = { finish() } }
        }
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = BaseFragmentStateAdapter(this, fragments)
        // Tab titles index the same names list as the fragments, so tab i matches page i. An empty
        // names list gives no tabs.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), pager) { tab, i -> tab.text = names[i] }.attach()
    }
}

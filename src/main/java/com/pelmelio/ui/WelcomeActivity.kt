/*
 * Shows a first-run walkthrough of three pages in a ViewPager2. Each page is a WelcomeFragment
 * built from a picture, its position, the page count, and the title and text at the same index.
 * Each page also gets a callback that marks the first start as done, opens LoginActivity and
 * finishes this activity so Back cannot return here.
 */
package com.pelmelio.ui

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.catrocket.R
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BaseFragmentStateAdapter
import com.pelmelio.base.BasePresenter
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.ui.login.LoginActivity

class WelcomeActivity : BaseActivity<BasePresenter<*>>() {

    private val mPicList by lazy {
        arrayListOf(
            R.drawable.pic_welcome_1,
            R.drawable.pic_welcome_2,
            R.drawable.pic_welcome_3
        )
    }
    /**
     * loadTitleList and loadTextList must return at least as many entries as mPicList, because
     * initView indexes them by picture position.
     */
    private val mTitleList by lazy { loadTitleList() }
    private val mTextList by lazy { loadTextList() }

    override fun initStatusBar() {
        ImmersionBar.with(this, false).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
    }

    override fun initView() {
        val fragments = ArrayList<WelcomeFragment>()
        mPicList.forEachIndexed { i, drawable ->
            fragments.add(
                WelcomeFragment.instance(
                    i,
                    drawable,
                    mPicList.size,
                    mTitleList[i],
                    mTextList[i]
                ) {
                    ConfigHelper.instance.firstStartDone()
                    val extras = bundleOf()
                    val intent = Intent(this, LoginActivity::class.java).putExtras(extras)
                    this.startActivity(intent)
                    finish()
                })
        }
        findViewById<ViewPager2>(R.id.view_pager).adapter = BaseFragmentStateAdapter(this, fragments)
        // With three pages this gives 2, so every page stays loaded; the floor of 1 keeps the
        // value valid for a single page, since ViewPager2 rejects 0.
        findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = (fragments.size - 1).coerceAtLeast(1)
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initLayoutId(): Int = R.layout.activity_welcome

}

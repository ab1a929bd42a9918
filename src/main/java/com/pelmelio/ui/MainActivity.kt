/*
 * Hosts the app's three main tabs and runs the start-up version check. Every tab change from the
 * bottom navigation goes through replaceFragment. That method keeps one instance of each injected
 * fragment in the container and hides or shows them, with currentFragment recording which one is
 * visible. initView wires the tabs, then either blocks with a piracy dialog when the certificate
 * check fails or asks the presenter for version data. That data comes back through onVersion,
 * which picks between a browser-jump dialog and an in-app download.
 */
package com.pelmelio.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.github.kr328.clash.core.Clash
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelmelio.catrocket.R
import com.pelmelio.app.AppManager
import com.pelmelio.app.ENV
import com.pelmelio.app.compareVersion
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.MainContract
import com.pelmelio.mvp.presenter.MainPresenter
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.remote.Remote
import com.pelmelio.ui.home.HomeFragment
import com.pelmelio.ui.mine.MineFragment
import com.pelmelio.ui.shop.ShopFragment
import com.pelmelio.utils.CertUtils
import com.pelmelio.utils.DateUtils
import com.pelmelio.view.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<MainPresenter>(), MainContract.View {

    /**
     * Injected once, so switching tabs reuses the same fragment instances and their state instead
     * of recreating them.
     */
    @Inject
    lateinit var mHomeFragment: HomeFragment
    @Inject
    lateinit var mShopFragment: ShopFragment
    @Inject
    lateinit var mMineFragment: MineFragment

    private var currentFragment: Fragment? = null

    private fun initBottomNav() {
        findViewById<BottomNavigationView>(R.id.bottom_nav).setOnItemSelectedListener {
            when (it.itemId) {
                R.id.item_home -> {
                    replaceFragment(mHomeFragment)
                }
                R.id.item_shop -> {
                    replaceFragment(mShopFragment)
                }
                R.id.item_mine -> {
                    replaceFragment(mMineFragment)
                }
            }
            true
        }
        // Selecting the home item fires the listener set above, which puts the home fragment on
        // screen for the first time, so this line must come after the listener is set.
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.item_home
    }

    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // On the first call the fragment is added and becomes current, so the check below sees
        // them equal and commits nothing more.
        if (currentFragment == null) {
            transaction.add(R.id.container, fragment).commitAllowingStateLoss()
            currentFragment = fragment
        }
        // Reselecting the visible tab does nothing; otherwise the old fragment is hidden and the
        // new one is added or shown in a single transaction.
        if (currentFragment != fragment) {
            transaction.hide(currentFragment!!)
            if (!fragment.isAdded) {
                transaction.add(R.id.container, fragment)
            } else {
                transaction.show(fragment)
            }
            transaction.commitAllowingStateLoss()
            currentFragment = fragment
        }
    }

    override fun initView() {

        initBottomNav()

        // Lets the Mine tab jump to the Shop tab; setting selectedItemId runs the listener, so the
        // highlighted item and the shown content stay in step.
        mMineFragment.toShop = {
            findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.item_shop
            replaceFragment(mShopFragment)
        }

        // Signature check failed: show the piracy notice instead of checking for updates
        if (!CertUtils.check(this)) {
            TipsDialog(this).show {
                title(Clash.nativePiracyTitle())
                content(Clash.nativePiracyContent())
                negative("退出") {
                    AppManager.exit(this@MainActivity)
                }
                positive("联系开发者") {
                    openBrowserUrl(this@MainActivity, Clash.nativePiracyLink())
                }
            }
            return
        }
        mPresenter?.version()

    }

    override fun onVersion(bean: VersionBean) {
        // Keeps only the text before the first "|", e.g. "2.1.0|notes" gives "2.1.0", and a value
        // without "|" is kept whole; if android_version is null, new stays empty.
        var new = ""
        bean.android_version?.apply {
            new = substringBefore("|")
        }
        if (compareVersion(new)) {
            // With versionUpdateJump set, the update is offered as a dialog that opens
            // android_download_url in a browser; when versionUpdateForce is true the negative
            // button is hidden.
            if (ConfigHelper.instance.controlData?.versionUpdateJump == true) {
                TipsDialog(this).show {
                    title("发现新版本")
                    content("当前版本：${ENV.APP.VERSION_NAME}\n最新版本：${new}\n是否跳转至下载页？")
                    positive(
                        onlyClose = ConfigHelper.instance
                            .controlData?.versionUpdateForce ?: true
                    ) {
                        openBrowserUrl(this@MainActivity, bean.android_download_url)
                    }
                    if (ConfigHelper.instance
                            .controlData?.versionUpdateForce == true
                    ) hideNegative()
                }
            } else {
                val configuration = UiConfig()
                configuration.uiType = "PLENTIFUL"
                configuration.titleTextSize = 18f
                val updateConfig = UpdateConfig()
                updateConfig.debug = false
                updateConfig.force =
                    ConfigHelper.instance.controlData?.versionUpdateForce ?: false
                updateConfig.apkSavePath = ENV.APP.UPDATE_APK_CACHE_FOLDER
                // Naming the file after the current time in milliseconds gives each download its
                // own name in the cache folder.
                updateConfig.apkSaveName = DateUtils.currentTimeMillis().toString()
                updateConfig.showNotification = false
                updateConfig.notifyImgRes = R.mipmap.ic_launcher
                updateConfig.showDownloadingToast = true
                updateConfig.alwaysShowDownLoadDialog = true

                UpdateAppUtils.getInstance()
                    .apkUrl(bean.android_download_url)
                    .updateTitle("发现新版本")
                    .updateContent("当前版本：${ENV.APP.VERSION_NAME}\n最新版本：${new}")
                    .updateConfig(updateConfig)
                    .uiConfig(configuration)
                    .update()

            }
        }
    }

    override fun onBackPressed() {
        // The Shop fragment gets the first chance at the press; when shouldOnBackPressed returns
        // false, nothing else happens.
        if (currentFragment == mShopFragment && !mShopFragment.shouldOnBackPressed()) return
        // Read once so the toast text and the action taken below agree even if the running state
        // changes in between.
        val clashRunning = clashRunning
        val now = DateUtils.currentTimeMillis()
        // A second press within two seconds leaves the app (or goes home while the proxy runs)
        if (now - mExitTime > 2000) {
            toastWarning("再按一次" + (if (clashRunning) "返回桌面" else "退出程序"))
            mExitTime = now
        } else {
            // While the proxy runs, sending the user to the home screen leaves the app's task in
            // place instead of calling AppManager.exit.
            if (clashRunning) {
                val intent = Intent()
                intent.action = Intent.ACTION_MAIN
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
            } else {
                AppManager.exit(this)
            }
        }
    }

    override fun createPresenter() = MainPresenter(this)

    private var mExitTime: Long = 0
    private val clashRunning: Boolean get() = Remote.broadcasts.clashRunning

    override fun initLayoutId(): Int = R.layout.activity_main

}

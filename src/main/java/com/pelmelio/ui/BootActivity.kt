/*
 * A splash screen that shows the launcher icon under a running shimmer, asks the presenter for the
 * cloud control data, and decides where the user goes next. Control data arrives in onControlData,
 * which first passes a signature check and then hands the YAML to routeControlData. That method
 * stores the data and sends the user to the welcome screen, the login screen or a further login
 * check. Fetch errors arrive in onControlDataError. Login results return through onCheckLogin and
 * onCheckLoginError. Every branch reads shared state from ConfigHelper (baseUrl, firstStart) and
 * from UserHelper (auth, token).
 */
package com.pelmelio.ui

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.core.os.bundleOf
import coil.load
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.github.kr328.clash.core.Clash
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.AppManager
import com.pelmelio.app.getAsColor
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.removeLinksUnderline
import com.pelmelio.base.BaseActivity
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.BootContract
import com.pelmelio.mvp.presenter.BootPresenter
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.utils.CertUtils
import com.pelmelio.utils.YamlUtils
import com.pelmelio.view.MyImageView
import com.pelmelio.view.MyTextView
import com.pelmelio.view.TipsDialog

/**
 * Each presenter callback either stops the shimmer and moves on to a dialog or another activity,
 * or leaves the shimmer running while a further presenter request is pending.
 */
class BootActivity : BaseActivity<BootPresenter>(), BootContract.View {
    override fun initStatusBar() {
        // Makes the status bar transparent and hides the navigation bar so the splash fills the
        // screen.
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    override fun initLayoutId(): Int {
        // The theme and layout come from the catrocket R class, while view ids below come from
        // com.pelmelio.R.
        setTheme(com.pelmelio.catrocket.R.style.Theme_Pelmelio)
        return com.pelmelio.catrocket.R.layout.activity_boot
    }

    override fun createPresenter(): BootPresenter = BootPresenter(this)

    override fun initView() {
        val imageView: MyImageView = findViewById(R.id.iv)
        // The first crossfade call enables the fade, and the second sets its length to 1000 ms.
        imageView.load(com.pelmelio.catrocket.R.mipmap.ic_launcher_round) {
            crossfade(true)
            crossfade(1000)
        }
        findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
        // Starts the routing chain, whose result comes back through onControlData or
        // onControlDataError. If mPresenter is null, nothing is requested and the shimmer keeps
        // running.
        mPresenter?.controlData()
    }

    override fun onCheckLogin(isLogin: Boolean) {
        findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
        if (isLogin) {
            val bundle = bundleOf()
            val intent = Intent(this@BootActivity, MainActivity::class.java).putExtras(bundle)
            startActivity(intent)
        } else {
            val bundle = bundleOf()
            val intent = Intent(this@BootActivity, LoginActivity::class.java).putExtras(bundle)
            startActivity(intent)
        }
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    override fun onCheckLoginError(e: ApiException.RespException) {
        findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
        val auth = UserHelper.instance.auth
        val token = UserHelper.instance.token
        // If the server check fails but credentials are stored, the user still gets in. For
        // example, a non-empty auth and a non-empty token open MainActivity, while either one
        // being empty shows the error dialog.
        if (auth.isNotEmpty() && token.isNotEmpty()) {
            val bundle = bundleOf()
            val intent = Intent(this@BootActivity, MainActivity::class.java).putExtras(bundle)
            startActivity(intent)
            finish()
        } else {
            TipsDialog(this@BootActivity).show {
                content(e.message)
                negative("退出") {
                    AppManager.exit(this@BootActivity)
                }
                positive("重试") {
                    this@BootActivity.findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
                    // Retrying here repeats only the login check, not the control-data fetch.
                    mPresenter?.checkLogin()
                }
            }
        }
    }

    override fun onControlData(yml: String?) {
        // Signature check failed: show the piracy notice instead of continuing
        if (!CertUtils.check(this)) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
            TipsDialog(this@BootActivity).show {
                // The title, body and link of this notice all come from native Clash calls.
                title(Clash.nativePiracyTitle())
                content(Clash.nativePiracyContent())
                negative("退出") {
                    AppManager.exit(this@BootActivity)
                }
                positive("联系开发者") {
                    // Opening the link leaves the dialog's exit option as the only way to close
                    // the app from here.
                    openBrowserUrl(this@BootActivity, Clash.nativePiracyLink())
                }
            }
            return
        }
        routeControlData(yml)
    }

    /** Everything that follows a passed signature check: tests and tries begin here. */
    internal fun routeControlData(yml: String?) {
        // This is the first failure gate: no YAML arrived and no baseUrl has been stored.
        if (yml.isNullOrEmpty() && ConfigHelper.instance.baseUrl.isEmpty()) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
            TipsDialog(this@BootActivity).show {
                content("获取云端配置失败，请重试")
                negative("退出") {
                    AppManager.exit(this@BootActivity)
                }
                positive("重试") {
                    this@BootActivity.findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
                    mPresenter?.controlData()
                }
            }
            return
        }
        // This branch is reached when the YAML is empty but a baseUrl exists, and it ends in the
        // same retry dialog.
        if (yml.isNullOrEmpty()) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
            TipsDialog(this@BootActivity).show {
                content("获取云端配置失败，请重试")
                negative("退出") {
                    AppManager.exit(this@BootActivity)
                }
                positive("重试") {
                    this@BootActivity.findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
                    mPresenter?.controlData()
                }
            }
            return
        }
        var model: ControlBean? = null
        try {
            // Parse errors are printed and swallowed, so a malformed document leaves model as
            // null.
            model = YamlUtils.instance.yaml.loadAs(yml, ControlBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null model is fatal only when no baseUrl is stored. Otherwise the raw YAML is still
        // saved and routing continues, with model-derived values treated as absent.
        if (model == null && ConfigHelper.instance.baseUrl.isEmpty()) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
            TipsDialog(this@BootActivity).show {
                content("获取云端配置失败，请重试")
                negative("退出") {
                    AppManager.exit(this@BootActivity)
                }
                positive("重试") {
                    this@BootActivity.findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
                    mPresenter?.controlData()
                }
            }
            return
        }
        // A false return from saveControlData means the YAML could not be stored. That stops
        // routing with its own retry dialog.
        if (!ConfigHelper.instance.saveControlData(yml)) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
            TipsDialog(this@BootActivity).show {
                content("云端配置处理失败，请重试")
                negative("退出") {
                    AppManager.exit(this@BootActivity)
                }
                positive("重试") {
                    this@BootActivity.findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
                    mPresenter?.controlData()
                }
            }
            return
        }
        // On first start, the shimmer stops and the user goes to WelcomeActivity, either directly
        // or after accepting the agreement. This branch does not change firstStart itself.
        if (ConfigHelper.instance.firstStart) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
            val agreements = model?.agreements
            // The agreement is shown unless show is explicitly false; a null show counts as shown.
            // The content must also be non-empty. For example, show=null with content "<p>x</p>"
            // opens the dialog, while show=false goes straight to WelcomeActivity.
            if (agreements != null && agreements.show != false && !agreements.content.isNullOrEmpty()) {
                TipsDialog(this@BootActivity).show {
                    title(agreements.title ?: "")
                    val tvContent : MyTextView = findViewById(R.id.tv_content)
                    // The content is rendered as HTML. LinkMovementMethod makes its links
                    // tappable, and the next lines recolour the links and strip their underlines.
                    tvContent.text = (agreements.content ?: "").fromHtmlCompat()
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                    // getAsColor turns the colour resource id into a colour value before it is
                    // passed to setLinkTextColor.
                    tvContent.setLinkTextColor(com.pelmelio.catrocket.R.color.blue_677.getAsColor())
                    tvContent.gravity = Gravity.START
                    tvContent.removeLinksUnderline()
                    // Declining exits the app, and only agreeing continues to WelcomeActivity.
                    negative("不同意") {
                        AppManager.exit(this@BootActivity)
                    }
                    positive("同意") {
                        val bundle = bundleOf()
                        val intent =
                            Intent(this@BootActivity, WelcomeActivity::class.java).putExtras(bundle)
                        startActivity(intent)
                        finish()
                    }
                }
            } else {
                val bundle = bundleOf()
                val intent =
                    Intent(this@BootActivity, WelcomeActivity::class.java).putExtras(bundle)
                startActivity(intent)
                finish()
            }
        } else if (UserHelper.instance.auth.isEmpty()) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
            val bundle = bundleOf()
            val intent = Intent(this@BootActivity, LoginActivity::class.java).putExtras(bundle)
            startActivity(intent)
            finish()
        } else {
            // With auth present, the shimmer keeps running while the presenter verifies the login.
            // The answer arrives in onCheckLogin or onCheckLoginError.
            mPresenter?.checkLogin()
        }
    }

    /**
     * A fetch error blocks startup only when no baseUrl has been stored. Otherwise routing falls
     * back to the auth checks, skipping the first-start branch and leaving any previously saved
     * control data untouched.
     */
    override fun onControlDataError(e: ApiException.RespException) {
        if (ConfigHelper.instance.baseUrl.isEmpty()) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
            TipsDialog(this@BootActivity).show {
                // The message is set directly on the tv_content view rather than through
                // content().
                findViewById<MyTextView>(R.id.tv_content).text="获取云端配置失败，请重试"
                negative("退出") {
                    AppManager.exit(this@BootActivity)
                }
                positive("重试") {
                    this@BootActivity.findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
                    mPresenter?.controlData()
                }
            }
        } else if (UserHelper.instance.auth.isEmpty()) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
            val bundle = bundleOf()
            val intent = Intent(this@BootActivity, LoginActivity::class.java).putExtras(bundle)
            startActivity(intent)
            finish()
        } else {
            mPresenter?.checkLogin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shimmer animation when the activity is torn down.
        findViewById<ShimmerFrameLayout>(R.id.shimmer).stopShimmer()
    }
}

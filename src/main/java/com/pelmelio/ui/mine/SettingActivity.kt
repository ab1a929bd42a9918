/*
 * Settings screen whose switch states and group link arrive as intent extras. Flipping a reminder
 * switch sends a user update at once. The callbacks hand back the switch and its new state, so a
 * failure can flip it back without sending another request. Password change goes through
 * ChangePwdDialog, which stays open until the server accepts. The version check compares the
 * server's Android version with the running one and offers the download page.
 */
package com.pelmelio.ui.mine

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.pelmelio.app.ENV
import com.pelmelio.app.compareVersion
import com.pelmelio.app.errorText
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.contract.SettingContract
import com.pelmelio.mvp.presenter.SettingPresenter
import com.pelmelio.mvp.request.UserUpdateRequest
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.net.ApiException
import com.pelmelio.view.MyTextView
import com.pelmelio.view.TipsDialog

/** Reminders ("remind_expire", "remind_traffic" extras), password, version and the "tg_group" link. */
class SettingActivity : BaseActivity<SettingPresenter>(), SettingContract.View {
    /**
     * Both getters look the switches up on every access, so they need the layout to be set.
     */
    private val swExpire: SwitchCompat get() = findViewById(R.id.sw_expire)
    private val swTraffic: SwitchCompat get() = findViewById(R.id.sw_traffic)

    /**
     * One listener serves both switches. The button id picks which field of the request is set,
     * and the other field stays unset.
     */
    private val onRemind = CompoundButton.OnCheckedChangeListener { cb, isChecked ->
        val value = if (isChecked) 1 else 0
        val request = UserUpdateRequest().also {
            if (cb.id == R.id.sw_expire) it.remind_expire = value else it.remind_traffic = value
        }
        mPresenter?.userUpdate(request, cb, isChecked)
    }

    override fun initLayoutId(): Int = R.layout.activity_setting

    override fun createPresenter() = SettingPresenter(this)

    override fun initView() {
        findViewById<MyTextView>(R.id.tv_title).text = "设置"
        // States are set before the listener is attached, so applying the initial values sends no
        // update.
        swExpire.isChecked = intent.getIntExtra("remind_expire", 0) == 1
        swTraffic.isChecked = intent.getIntExtra("remind_traffic", 0) == 1
        swExpire.setOnCheckedChangeListener(onRemind)
        swTraffic.setOnCheckedChangeListener(onRemind)
        findViewById<MyTextView>(R.id.tv_change_pwd).setOnClickListener {
            ChangePwdDialog(this) { request, dlg -> mPresenter?.changePwd(request, dlg) }.show()
        }
        findViewById<MyTextView>(R.id.tv_version).also {
            it.text = "检查更新（当前 ${ENV.APP.VERSION_NAME}）"
            it.setOnClickListener { mPresenter?.version() }
        }
        val tgGroup = intent.getStringExtra("tg_group").orEmpty()
        findViewById<MyTextView>(R.id.tv_tg_group).also {
            it.isVisible = tgGroup.isNotEmpty()
            // The view is hidden when the extra is missing or empty.
            it.setOnClickListener { openBrowserUrl(this, tgGroup) }
        }
    }

    override fun onUserUpdate(isSuccess: Boolean, cb: CompoundButton, isCheck: Boolean) {
        // A false reply reverts the switch; true keeps the user's choice.
        if (!isSuccess) putBack(cb, isCheck)
    }

    override fun onUserUpdateError(e: ApiException.RespException, cb: CompoundButton, isCheck: Boolean) {
        e.errorText().toastWarning()
        putBack(cb, isCheck)
    }

    private fun putBack(cb: CompoundButton, isCheck: Boolean) {
        // Detaching the listener first keeps the revert from firing onRemind and sending the
        // opposite update. For example, a failed switch-on is set back to off silently.
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = !isCheck
        cb.setOnCheckedChangeListener(onRemind)
    }

    override fun onChangePwd(isSuccess: Boolean, dlg: ChangePwdDialog) {
        // On a false result the dialog stays open so the user can try again.
        if (!isSuccess) return
        "密码已修改".toastWarning()
        dlg.dismiss()
    }

    override fun onChangePwdError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }

    override fun onVersion(bean: VersionBean) {
        // Only the part before the first "|" is compared, so "2.1.0|notes" gives "2.1.0". Without
        // a "|", the whole string is used.
        val new = bean.android_version.orEmpty().substringBefore("|")
        // A false result from compareVersion is taken to mean no newer version.
        if (!compareVersion(new)) {
            "已是最新版本".toastWarning()
            return
        }
        TipsDialog(this).show {
            title("发现新版本")
            content("当前版本：${ENV.APP.VERSION_NAME}\n最新版本：$new\n是否跳转至下载页？")
            positive { openBrowserUrl(this@SettingActivity, bean.android_download_url) }
        }
    }

    override fun onVersionError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }
}

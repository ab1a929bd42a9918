/*
 * Shows a password-change dialog in the TipsDialog style that checks both fields are filled before
 * handing a ChangePwdRequest to the caller's callback.
 */
package com.pelmelio.ui.mine

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatEditText
import com.pelmelio.app.toastWarning
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.request.ChangePwdRequest
import com.pelmelio.view.MyTextView

/** Old and new password; [onSubmit] gets the dialog so the caller closes it on success. */
class ChangePwdDialog(context: Context, onSubmit: (ChangePwdRequest, ChangePwdDialog) -> Unit) :
    AppCompatDialog(context, R.style.TipsDialog) {
    init {
        setContentView(R.layout.dialog_change_pwd)
        // The views exist only after setContentView above, which is why the non-null lookups must
        // come after it.
        findViewById<MyTextView>(R.id.tv_ok)!!.setOnClickListener {
            val request = ChangePwdRequest().also {
                // Text is taken as typed, without trim, so a field holding only spaces passes the
                // emptiness check.
                it.old_password = findViewById<AppCompatEditText>(R.id.et_old)!!.text.toString()
                it.new_password = findViewById<AppCompatEditText>(R.id.et_new)!!.text.toString()
            }
            if (request.old_password.isNullOrEmpty() || request.new_password.isNullOrEmpty()) "请输入旧密码和新密码".toastWarning()
            else onSubmit(request, this)
        }
    }
}

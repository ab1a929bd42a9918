/*
 * Creates a support ticket from a subject and a message. Both are trimmed, checked for content and
 * sent through TicketAddPresenter. On success the screen closes, and the calling list reloads in
 * its own onResume. On error a warning is shown and the input stays for another try.
 */
package com.pelmelio.ui.mine

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.pelmelio.app.errorText
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.contract.TicketAddContract
import com.pelmelio.mvp.presenter.TicketAddPresenter
import com.pelmelio.mvp.request.TicketAddRequest
import com.pelmelio.net.ApiException
import com.pelmelio.view.MyTextView

class TicketAddActivity : BaseActivity<TicketAddPresenter>(), TicketAddContract.View {
    override fun initLayoutId(): Int = R.layout.activity_ticket_add

    override fun createPresenter() = TicketAddPresenter(this)

    override fun initView() {
        findViewById<MyTextView>(R.id.tv_title).text = "新建工单"
        findViewById<View>(R.id.tv_action).setOnClickListener {
            val request = TicketAddRequest().also {
                it.subject = findViewById<AppCompatEditText>(R.id.et_subject).text.toString().trim()
                it.message = findViewById<AppCompatEditText>(R.id.et_message).text.toString().trim()
                // The level is always sent as 0.
                it.level = 0
            }
            if (request.subject.isNullOrEmpty() || request.message.isNullOrEmpty()) "请填写主题和内容".toastWarning()
            else mPresenter?.ticketAdd(request)
        }
    }

    override fun onTicketAdd(isSuccess: Boolean) {
        // A false result keeps the screen open and shows no message.
        if (isSuccess) finish()
    }

    override fun onTicketAddError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }
}

/*
 * Builds a message dialog from the dialog_tips layout. The constructor binds the four text views,
 * hides the title, takes colours and gravity from DialogConfig, and installs default buttons that
 * only dismiss. Callers then set the title, content and buttons, usually inside show(block), which
 * runs that setup before the dialog appears. Each button dismisses the dialog first and then runs
 * its callback, if one was given.
 */
package com.pelmelio.view

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import com.github.gzuliyujiang.dialog.DialogConfig
import com.pelmelio.catrocket.R

/** The app's message dialog: title, content and up to two buttons, coloured as MyApp set up. */
class TipsDialog(context: Context) : AppCompatDialog(context, R.style.TipsDialog) {
    private val tvTitle: MyTextView
    private val tvContent: MyTextView
    private val tvNegative: MyTextView
    private val tvPositive: MyTextView

    init {
        setContentView(R.layout.dialog_tips)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvNegative = findViewById(R.id.tv_negative)
        tvPositive = findViewById(R.id.tv_positive)
        tvTitle.isVisible = false
        // With no colours configured, the layout's own text colours stay.
        DialogConfig.getDialogColor()?.also {
            tvTitle.setTextColor(it.titleTextColor())
            tvNegative.setTextColor(it.cancelTextColor())
            tvPositive.setTextColor(it.okTextColor())
        }
        // Style 1 centres the dialog; any other style puts it at the bottom of the window.
        window?.setGravity(if (DialogConfig.getDialogStyle() == 1) Gravity.CENTER else Gravity.BOTTOM)
        // Default buttons, so a dialog shown without any setup can still be closed; this
        // positive() call also leaves it cancellable.
        negative()
        positive()
    }

    /** Every view the dialog's callers look up is in its layout. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    fun show(block: TipsDialog.() -> Unit): TipsDialog {
        block()
        show()
        return this
    }

    fun title(text: CharSequence?) {
        tvTitle.text = text
        // A null or empty title hides the title row again.
        tvTitle.isVisible = !text.isNullOrEmpty()
    }

    fun content(text: CharSequence?) {
        tvContent.text = text
    }

    fun negative(text: String = "取消", onClick: (() -> Unit)? = null) {
        tvNegative.text = text
        tvNegative.setOnClickListener {
            dismiss()
            onClick?.invoke()
        }
    }

    /** With onlyClose the dialog can't be cancelled: this button is the only way out. */
    fun positive(text: String = "确定", onlyClose: Boolean = false, onClick: (() -> Unit)? = null) {
        tvPositive.text = text
        // The last positive call decides whether the dialog can be cancelled.
        setCancelable(!onlyClose)
        tvPositive.setOnClickListener {
            dismiss()
            onClick?.invoke()
        }
    }

    fun hideNegative() {
        tvNegative.isVisible = false
    }
}

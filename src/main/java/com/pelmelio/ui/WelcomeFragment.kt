/*
 * Builds the welcome pages. The two top-level functions read the title and text string arrays, and
 * each WelcomeFragment shows one page from its arguments bundle. instance stores position,
 * picture, size, title and text in the arguments and keeps onDone in a field. initView shows the
 * start button only on the last page.
 */
package com.pelmelio.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.pelmelio.app.MyApp
import com.pelmelio.base.BaseFragment
import com.pelmelio.base.BasePresenter
import com.pelmelio.catrocket.R
import com.pelmelio.view.MyImageView
import com.pelmelio.view.MyTextView

fun loadTitleList(): List<String> = MyApp.context.resources.getStringArray(R.array.welcome_title).toList()

fun loadTextList(): List<String> = MyApp.context.resources.getStringArray(R.array.welcome_text).toList()

/** One welcome page: picture, title and text; the last page's button runs onDone. */
class WelcomeFragment : BaseFragment<BasePresenter<*>>() {
    // Null when the fragment was not built through instance; in that case the button does nothing.
    private var onDone: (() -> Unit)? = null

    override fun initLayoutId(): Int = R.layout.fragment_welcome

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initView() {
        val args = requireArguments()
        requireView().findViewById<MyImageView>(R.id.iv).setImageResource(args.getInt("drawable"))
        requireView().findViewById<MyTextView>(R.id.tv_title).text = args.getString("title")
        requireView().findViewById<MyTextView>(R.id.tv_text).text = args.getString("text")
        val button = requireView().findViewById<MyTextView>(R.id.tv_start)
        // Last-page check: with size 3, only position 2 shows the button.
        button.isVisible = args.getInt("position") == args.getInt("size") - 1
        button.setOnClickListener { onDone?.invoke() }
    }

    companion object {
        fun instance(position: Int, drawable: Int, size: Int, title: String, text: String, onDone: () -> Unit) =
            WelcomeFragment().apply {
                arguments = bundleOf("position" to position, "drawable" to drawable, "size" to size, "title" to title, "text" to text)
                this.onDone = onDone
            }
    }
}

/*
 * Shows whether the proxy is connected and lets the user toggle it. The toggle button starts or
 * stops the proxy service according to Remote.broadcasts.clashRunning, and the node button opens
 * NodeActivity only while the proxy is running. showState is subscribed to broadcast changes in
 * initView and unsubscribed in onDestroyView, so the labels follow each started or stopped
 * broadcast while the view exists.
 */
package com.pelmelio.ui.home

import android.content.Intent
import com.pelmelio.app.getAsColor
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseFragment
import com.pelmelio.base.BasePresenter
import com.pelmelio.catrocket.R
import com.pelmelio.remote.Remote
import com.pelmelio.ui.node.NodeActivity
import com.pelmelio.utils.startClashService
import com.pelmelio.utils.stopClashService
import com.pelmelio.view.MyTextView
import javax.inject.Inject

/** Connects or disconnects the proxy, and opens the node screen while it runs. */
class HomeFragment @Inject constructor() : BaseFragment<BasePresenter<*>>() {
    /**
     * Kept as one lambda instance so the same object can later be removed from the listener set.
     */
    private val onState: () -> Unit = { showState() }

    override fun initLayoutId(): Int = R.layout.fragment_home

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initView() {
        requireView().findViewById<MyTextView>(R.id.tv_toggle).setOnClickListener {
            val context = requireContext()
            if (Remote.broadcasts.clashRunning) stopClashService(context) else startClashService(context)
        }
        requireView().findViewById<MyTextView>(R.id.tv_node).setOnClickListener {
            if (Remote.broadcasts.clashRunning) startActivity(Intent(requireContext(), NodeActivity::class.java))
            else "请先连接".toastWarning()
        }
        Remote.broadcasts.listeners += onState
        // Draws the current state right away, because a listener only fires on the next broadcast.
        showState()
    }

    private fun showState() {
        val running = Remote.broadcasts.clashRunning
        requireView().findViewById<MyTextView>(R.id.tv_status).also {
            it.text = if (running) "已连接" else "未连接"
            it.setTextColor(getAsColor(if (running) R.color.green else R.color.black_6))
        }
        requireView().findViewById<MyTextView>(R.id.tv_toggle).text = if (running) "断开" else "连接"
    }

    override fun onDestroyView() {
        Remote.broadcasts.listeners -= onState
        super.onDestroyView()
    }
}

/*
 * A process-wide stack of activities, filled only by explicit addActivity calls. It lets callers
 * inspect the top entry, remove and finish one activity, or close every tracked activity when the
 * app exits.
 */
package com.pelmelio.app

import android.app.Activity
import android.content.Intent

import java.util.Stack

import kotlin.system.exitProcess

object AppManager {

    private val ACTIVITY_STACK = Stack<Activity>()

    /** 判断当前Activity是否在堆栈顶部 */
    fun isStackTopActivity(activity: Activity): Boolean {
        // Compares class names rather than instances, so another instance of the top activity's
        // class also matches; an empty stack yields null and returns false.
        return activity::class.java.name == ACTIVITY_STACK.getOrNull(ACTIVITY_STACK.lastIndex)?.let { it::class.java.name }
    }

    /** 获取堆栈顶部Activity */
    val stackTopActivity: Activity?
        get() = ACTIVITY_STACK.getOrNull(ACTIVITY_STACK.lastIndex)

    /** 添加指定Activity到堆栈 */
    fun addActivity(activity: Activity): Activity {
        return ACTIVITY_STACK.push(activity)
    }

    /** 结束指定的Activity */
    fun finishActivity(activity: Activity) {
        ACTIVITY_STACK.remove(activity)
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /** 关闭所有Activity */
    private fun finishAllActivity() {
        ACTIVITY_STACK.forEach { it.finish() }
        ACTIVITY_STACK.clear()
    }

    /** 退出应用程序 */
    fun exit(activity: Activity) {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Home is shown before the tracked activities are finished and the process is ended
            // with status 0.
            activity.startActivity(intent)
            finishAllActivity()
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

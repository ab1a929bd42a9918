/* Stand-in for the toast library's lifecycle tracker (not served), under the name MyApp uses. */
package x2

import android.app.Activity
import android.app.Application
import android.os.Bundle

object a_2 {
    fun a(): Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            m_2.b?.b = activity
        }

        override fun onActivityPaused(activity: Activity) {
            if (m_2.b?.b === activity) m_2.b?.b = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}

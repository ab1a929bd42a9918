/*
 * Intent action names for the service being recreated and for the core starting or stopping.
 */
package com.github.kr328.clash.common.constants

object Intents {
    const val ACTION_SERVICE_RECREATED = "com.pelmelio.catrocket.intent.action.SERVICE_RECREATED"
    const val ACTION_CLASH_STARTED = "com.pelmelio.catrocket.intent.action.CLASH_STARTED"
    const val ACTION_CLASH_STOPPED = "com.pelmelio.catrocket.intent.action.CLASH_STOPPED"
}

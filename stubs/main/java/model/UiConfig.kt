/* Stand-in for UpdateAppUtils' UI config (not served): the members MainActivity sets. */
package model

class UiConfig {
    var uiType: String = "SIMPLE"
    var titleTextSize: Float? = null
}

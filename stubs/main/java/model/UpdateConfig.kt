/* Stand-in for UpdateAppUtils' update config (not served): the members MainActivity sets. */
package model

class UpdateConfig {
    var debug: Boolean = false
    var force: Boolean = false
    var apkSavePath: String = ""
    var apkSaveName: String = ""
    var showNotification: Boolean = true
    var notifyImgRes: Int = 0
    var showDownloadingToast: Boolean = true
    var alwaysShowDownLoadDialog: Boolean = false
}

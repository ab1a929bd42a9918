/* Stand-in for the Crisp chat SDK (not served): keeps the user and session values that the app sets. */
package im.crisp.client

object Crisp {
    val user = linkedMapOf<String, String>()
    val session = linkedMapOf<String, String>()

    @JvmStatic
    fun setTokenID(tokenId: String) { user["TokenID"] = tokenId }

    @JvmStatic
    fun setUserEmail(email: String) { user["Email"] = email }

    @JvmStatic
    fun setUserNickname(nickname: String) { user["Nickname"] = nickname }

    @JvmStatic
    fun setUserAvatar(url: String) { user["Avatar"] = url }

    @JvmStatic
    fun setSessionString(key: String, value: String) { session[key] = value }
}

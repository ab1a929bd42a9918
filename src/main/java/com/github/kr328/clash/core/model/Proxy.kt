package com.github.kr328.clash.core.model

/** One proxy of a group, with its last measured delay in ms (-1 unknown or unreachable). */
class Proxy(val name: String, val title: String, val type: Type, val delay: Int) {
    /**
     * group is true only for Relay, Selector, Fallback, URLTest and LoadBalance; Unknown counts as
     * a plain proxy.
     */
    enum class Type(val group: Boolean) {
        Direct(false), Reject(false), Shadowsocks(false), ShadowsocksR(false), Snell(false), Socks5(false),
        Http(false), Vmess(false), Vless(false), Trojan(false), Hysteria(false), Hysteria2(false), Tuic(false),
        Relay(true), Selector(true), Fallback(true), URLTest(true), LoadBalance(true), Unknown(false);
    }
}

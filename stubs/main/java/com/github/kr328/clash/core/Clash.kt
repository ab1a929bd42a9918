/*
 * Stand-in for the proxy core's native engine (libclash), which can't run on the JVM: it loads a
 * clash config's proxies and proxy groups, lists and queries the groups, measures each proxy's delay
 * as the TCP connect time to its server and port, and switches Selector groups. It carries no traffic.
 */
package com.github.kr328.clash.core

import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import org.yaml.snakeyaml.Yaml
import java.net.InetSocketAddress
import java.net.Socket

object Clash {
    private class Group(val name: String, val type: Proxy.Type, val members: List<String>, var selected: String)

    private var proxies = mapOf<String, Map<String, Any?>>()
    private var groups = linkedMapOf<String, Group>()

    // The product keeps these texts in its native code; the stand-in gives no plain text for them.
    @JvmStatic
    fun nativePiracyTitle(): String = ""

    @JvmStatic
    fun nativePiracyContent(): String = ""

    @JvmStatic
    fun nativePiracyLink(): String = ""

    @Synchronized
    fun load(config: String) {
        val root = Yaml().load<Map<String, Any?>>(config) ?: emptyMap()
        @Suppress("UNCHECKED_CAST")
        val list = root["proxies"] as? List<Map<String, Any?>> ?: emptyList()
        proxies = list.associateBy { it["name"].toString() }
        @Suppress("UNCHECKED_CAST")
        val groupList = root["proxy-groups"] as? List<Map<String, Any?>> ?: emptyList()
        groups = linkedMapOf()
        groupList.forEach {
            val members = (it["proxies"] as? List<*>)?.map(Any?::toString) ?: emptyList()
            val name = it["name"].toString()
            groups[name] = Group(name, typeOf(it["type"]), members, members.firstOrNull().orEmpty())
        }
    }

    @Synchronized
    fun reset() {
        proxies = emptyMap()
        groups = linkedMapOf()
    }

    @Synchronized
    fun queryGroupNames(): List<String> = groups.keys.toList()

    /** The group with fresh delays; url-test and fallback groups pick their proxy from them. */
    fun queryGroup(name: String): ProxyGroup {
        val group = synchronized(this) { groups[name] } ?: throw NoSuchElementException(name)
        val delays = group.members.parallelStream().map { it to delayOf(it) }.toList().toMap()
        when (group.type) {
            // The proxy is picked anew on each query, not on the group's interval as in the core.
            Proxy.Type.URLTest -> delays.filterValues { it >= 0 }.minByOrNull { it.value }?.let { group.selected = it.key }
            Proxy.Type.Fallback -> group.members.firstOrNull { delays.getValue(it) >= 0 }?.let { group.selected = it }
            else -> Unit
        }
        val list = group.members.map { Proxy(it, it, groups[it]?.type ?: typeOf(proxies[it]?.get("type")), delays.getValue(it)) }
        return ProxyGroup(group.type, list, group.selected)
    }

    /** Selects a member of a Selector group; other groups and unknown names are refused. */
    @Synchronized
    fun patchSelector(group: String, name: String): Boolean {
        val target = groups[group]?.takeIf { it.type == Proxy.Type.Selector && name in it.members } ?: return false
        target.selected = name
        return true
    }

    private fun delayOf(name: String): Int {
        groups[name]?.let { return delayOf(it.selected) }
        val proxy = proxies[name] ?: return -1
        val server = proxy["server"]?.toString() ?: return -1
        val port = (proxy["port"] as? Number)?.toInt() ?: proxy["port"]?.toString()?.toIntOrNull() ?: return -1
        return try {
            val start = System.nanoTime()
            Socket().use { it.connect(InetSocketAddress(server, port), 2000) }
            ((System.nanoTime() - start) / 1_000_000).toInt()
        } catch (e: Exception) {
            -1
        }
    }

    private fun typeOf(type: Any?): Proxy.Type = when (type?.toString()?.lowercase()) {
        "select" -> Proxy.Type.Selector
        "url-test" -> Proxy.Type.URLTest
        "fallback" -> Proxy.Type.Fallback
        "load-balance" -> Proxy.Type.LoadBalance
        "relay" -> Proxy.Type.Relay
        "ss" -> Proxy.Type.Shadowsocks
        "ssr" -> Proxy.Type.ShadowsocksR
        "vmess" -> Proxy.Type.Vmess
        "vless" -> Proxy.Type.Vless
        "trojan" -> Proxy.Type.Trojan
        "socks5" -> Proxy.Type.Socks5
        "http" -> Proxy.Type.Http
        "direct" -> Proxy.Type.Direct
        "reject" -> Proxy.Type.Reject
        else -> Proxy.Type.Unknown
    }
}

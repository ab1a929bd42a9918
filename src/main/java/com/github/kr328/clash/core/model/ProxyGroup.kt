package com.github.kr328.clash.core.model

/** A proxy group: its type, its proxies and the one now in use. */
class ProxyGroup(val type: Proxy.Type, val proxies: List<Proxy>, val now: String)

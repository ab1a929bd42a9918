package com.github.kr328.clash.core.model

/** A rule or proxy provider of the loaded config. */
data class Provider(val name: String, val type: Type, val vehicleType: VehicleType) {
    enum class Type { Proxy, Rule }
    enum class VehicleType { HTTP, File, Compatible }
}

package com.github.kr328.clash.design.model

/** A file of a profile's folder; lastModified in ms. */
data class File(val name: String, val size: Long, val lastModified: Long, val isDirectory: Boolean)

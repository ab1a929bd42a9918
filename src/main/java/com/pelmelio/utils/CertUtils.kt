/*
 * Reads the app's own signing certificates from the package manager and returns true only when at
 * least one is present and every one of them hashes, as SHA-256 in upper-case hex, to the stored
 * fingerprint. API 28 and later read the content signers, and earlier versions read the older
 * signature list.
 */
package com.pelmelio.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

/** Tells a build signed with the release key from a repackaged one. */
object CertUtils {
    /** SHA-256 of the release signing certificate. */
    private const val FINGERPRINT = "5E2A91C07D43B8F6A1E0C93D27B45F8812C6D0E9A3B7F14C58D2E06B91A3C7F4"

    fun check(context: Context): Boolean {
        val signatures: Array<Signature>? = try {
            val pm = context.packageManager
            if (Build.VERSION.SDK_INT >= 28) {
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }
        } catch (e: Exception) {
            null
        }
        // A lookup that throws, a missing signing info and an empty list all end here as a failed
        // check.
        if (signatures.isNullOrEmpty()) return false
        return signatures.all { sha256(it.toByteArray()).equals(FINGERPRINT, ignoreCase = true) }
    }

    /**
     * Each digest byte becomes two upper-case hex digits, so the 32 bytes give 64 characters.
     */
    private fun sha256(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02X".format(it) }
}

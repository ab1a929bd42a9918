package com.github.kr328.clash.design

import android.app.Dialog
import android.content.Context
import android.view.View
import com.github.kr328.clash.service.model.Profile
import com.google.android.material.tabs.TabLayout

class AppCrashedDesign(context: Context) : Design(context)

class SettingsDesign(context: Context) : Design(context)

/** The profiles screen; its menu dialog asks for an action on a profile and closes. */
class ProfilesDesign(context: Context) : Design(context) {
    enum class Request { Update, Edit, Duplicate, Delete }

    /**
     * Requests are appended in the order they arrive and never removed here; a null profile is
     * kept as given.
     */
    val requests = mutableListOf<Pair<Request, Profile?>>()

    private fun request(request: Request, dialog: Dialog?, profile: Profile?) {
        // The dialog closes before the request is recorded; a null dialog is skipped.
        dialog?.dismiss()
        requests += request to profile
    }

    fun requestUpdate(dialog: Dialog?, profile: Profile?) = request(Request.Update, dialog, profile)
    fun requestEdit(dialog: Dialog?, profile: Profile?) = request(Request.Edit, dialog, profile)
    fun requestDuplicate(dialog: Dialog?, profile: Profile?) = request(Request.Duplicate, dialog, profile)
    fun requestDelete(dialog: Dialog?, profile: Profile?) = request(Request.Delete, dialog, profile)
}

/** The proxy screen: a page per group, and the views clicked on it. */
class ProxyDesign(context: Context) : Design(context) {
    /**
     * Zero-based, the same value as the tab position passed to showPage.
     */
    var currentPage = 0
    /**
     * View ids in click order; repeated clicks add duplicates.
     */
    val clicked = mutableListOf<Int>()

    companion object {
        /** Titles each group's tab from the group names. */
        @JvmStatic
        fun configureTab(names: List<*>, tab: TabLayout.Tab, position: Int) {
            // position must be a valid index into names, or this throws IndexOutOfBoundsException;
            // a null name shows as "null".
            tab.text = names[position].toString()
        }

        /** Turns to a group's page. */
        @JvmStatic
        fun showPage(position: Int, design: ProxyDesign) {
            design.currentPage = position
        }

        @JvmStatic
        fun onViewClicked(design: ProxyDesign, view: View) {
            design.clicked += view.id
        }
    }
}

/** The per-app access screen and the views clicked on it. */
class AccessControlDesign(context: Context) : Design(context) {
    val clicked = mutableListOf<Int>()

    companion object {
        @JvmStatic
        fun onViewClicked(design: AccessControlDesign, view: View) {
            design.clicked += view.id
        }
    }
}

/** The app settings screen; counts the preference changes it was told of. */
class AppSettingsDesign(context: Context) : Design(context) {
    /**
     * Only ever counts up; nothing here resets it.
     */
    var changes = 0

    companion object {
        @JvmStatic
        fun onPreferenceChanged(design: AppSettingsDesign) {
            design.changes++
        }
    }
}

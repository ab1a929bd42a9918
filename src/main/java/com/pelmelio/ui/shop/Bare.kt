package com.pelmelio.ui.shop

import android.app.Activity
import androidx.fragment.app.Fragment
import javax.inject.Inject

// Bare screens until the Shop tab issue joins the first commit's ShopFragment.
class ShopFragment @Inject constructor() : Fragment() {
    fun shouldOnBackPressed() = true
}
class PlanConfigActivity : Activity()

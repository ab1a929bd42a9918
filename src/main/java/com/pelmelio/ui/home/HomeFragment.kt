package com.pelmelio.ui.home

import androidx.fragment.app.Fragment
import javax.inject.Inject

// Bare tab until the Home tab issue.
class HomeFragment @Inject constructor() : Fragment()

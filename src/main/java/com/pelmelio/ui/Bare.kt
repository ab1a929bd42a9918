package com.pelmelio.ui

import android.app.Activity

// Bare screen that the boot routes to until its issue joins the first commit's own file.
class MainActivity : Activity()

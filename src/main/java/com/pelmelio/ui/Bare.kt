package com.pelmelio.ui

import android.app.Activity

// Bare screens that the boot routes to until their issues join the first commit's own files.
class MainActivity : Activity()
class WelcomeActivity : Activity()

package com.pelmelio.ui.login

import android.app.Activity

class LoginActivity : Activity()

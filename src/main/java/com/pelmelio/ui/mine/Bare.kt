package com.pelmelio.ui.mine

import android.app.Activity

// Bare screens until the Mine screens issue.
class OrderListActivity : Activity()
class WalletActivity : Activity()
class InviteActivity : Activity()
class TicketActivity : Activity()
class TrafficLogActivity : Activity()
class SettingActivity : Activity()

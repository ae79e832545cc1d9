package com.zalrira.sweetvpn

import app.ProxyViewModel
import kotlinx.coroutines.isActive
import remote.withProfile

class ResultActivity : BaseActivity<ProxyViewModel>() {
    override suspend fun main() {
        val design = ProxyViewModel(this)
        setContentDesign(design)

        show(design)

        while (isActive) {
            when (events.receive()) {
                BaseActivity.Event.VpnStarted,
                BaseActivity.Event.VpnStopped,
                BaseActivity.Event.ProfileChanged -> show(design)

                else -> Unit
            }
        }
    }

    private suspend fun show(design: ProxyViewModel) {
        design.show(isVpnActive(), withProfile { getCurrentProfile() }?.name)
    }
}

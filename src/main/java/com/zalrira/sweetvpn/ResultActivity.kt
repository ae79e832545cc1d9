/*
 * Shows whether the VPN runs and the active profile's name, plus a native ad when one is loaded.
 * It redraws on each VPN start, VPN stop or profile change event until its scope is cancelled.
 */
package com.zalrira.sweetvpn

import ads.manager.AdsManager
import app.ProxyViewModel
import app.model.AdPlace
import app.model.AdType
import kotlinx.coroutines.isActive
import remote.withProfile

class ResultActivity : BaseActivity<ProxyViewModel>() {
    override suspend fun main() {
        val design = ProxyViewModel(this)
        setContentDesign(design)

        // An ad that has not loaded yet is skipped, not awaited.
        if (AdsManager.instance.isLoaded(AdType.NATIVE)) {
            AdsManager.instance.showAd(this, design.binding.card.adView, AdPlace.ResultNative, null)
        }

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
        // withProfile returning null, or no active profile, shows a null name.
        design.show(isVpnActive(), withProfile { getCurrentProfile() }?.name)
    }
}

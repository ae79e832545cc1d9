/*
 * Lists every proxy group with its members. It reloads after each request from the design and
 * after VPN start, VPN stop or profile load events. select handles whichever channel is ready
 * first.
 */
package com.zalrira.sweetvpn

import app.PagerViewModel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import proxy.ProxySort
import remote.withClash

class ThirdActivity : BaseActivity<PagerViewModel>() {
    override suspend fun main() {
        val design = PagerViewModel(this)
        setContentDesign(design)

        load(design)

        while (isActive) {
            select<Unit> {
                design.requests.onReceive {
                    // The request's group and name go to the clash binder before the list is
                    // reloaded.
                    withClash { isProxyInGroup(it.group, it.name) }
                    load(design)
                }
                events.onReceive {
                    when (it) {
                        BaseActivity.Event.VpnStarted,
                        BaseActivity.Event.VpnStopped,
                        BaseActivity.Event.ProfileLoaded -> load(design)

                        else -> Unit
                    }
                }
            }
        }
    }

    private suspend fun load(design: PagerViewModel) {
        val groups = withClash {
            // associateWith keeps the core's group order, and Default sort keeps each group's
            // member order as the core gives it.
            getProxyNames(false).associateWith { getProxyGroup(it, ProxySort.Default) }
        }
        design.setGroups(groups)
    }
}

/*
 * Runs the connection screen as one loop that selects over activity events, requests from the
 * TrafficFetcher design and, while the VPN is active, a one-second ticker. Lifecycle and profile
 * events call fetch. fetch pushes the tunnel state, provider data and current profile into the
 * design, and it may start the VPN through startClash. A VPN start runs auto-connect and ad
 * loading, then shows an ad whose callback opens ResultActivity. The shared connected flag is set
 * on toggles and cleared on ActivityStop, and fetch reads it to decide whether to auto-start.
 */
package com.zalrira.sweetvpn

import ads.manager.AdManager
import ads.manager.AdsManager
import app.model.AdPlace as AdPlacement
import app.model.AdType
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import constants.BroadcastActions
import com.zalrira.sweet.core.model.ProviderList
import com.zalrira.sweet.core.model.TunnelState
import com.zalrira.sweet.service.SweetVpnService
import com.zalrira.sweet.service.model.Profile
import app.common.compat.intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import app.util.ConnAutoUtil
import remote.withClash
import remote.withProfile
import ticker.TickerFactory
import app.TrafficFetcher
import ui.ToastDuration
import util.sendBroadcastSelf
import java.util.Locale
import java.util.concurrent.TimeUnit

class SecondActivity : BaseActivity<TrafficFetcher>() {

    /**
     * Assigned in main before the loop starts, and used when a VpnStarted event arrives.
     */
    lateinit var connAutoUtil: ConnAutoUtil

    // 用户切换连接时记录的 VPN 运行状态
    var connected = false


    override suspend fun main() {
        val design = TrafficFetcher(this)
        setContentDesign(design)

        connAutoUtil = ConnAutoUtil(getTrafficFetcher())

        // 创建每秒触发一次的定时器
        val timer = TickerFactory.create(this, TimeUnit.SECONDS.toMillis(1))

        // 显示广告
        if (isVpnActive()) {
            showNativeAd()
        }

        // Repeats until the coroutine is cancelled; each select handles just one ready clause per
        // pass.
        while (isActive) {
            select<Unit> {

                // 根据连接事件类型执行对应操作
                events.onReceive {
                    when (it) {
                        // These four events only re-sync the design with the service and may
                        // trigger an auto-start inside fetch.
                        BaseActivity.Event.ServiceRecreated,
                        BaseActivity.Event.ActivityStart,
                        BaseActivity.Event.ProfileLoaded,
                        BaseActivity.Event.ProfileChanged -> {
                            fetch(this@SecondActivity, design)
                        }

                        BaseActivity.Event.ActivityStop -> {
                            connected = false // 更新 VPN 连接状态标志
                        }

                        BaseActivity.Event.VpnStopped -> {
                            fetch(this@SecondActivity, design)
                            // The result page opens after every stop, after the design has been
                            // refreshed.
                            startActivity(ResultActivity::class.intent)
                        }

                        BaseActivity.Event.VpnStarted -> {
                            fetch(this@SecondActivity, design)
                            // The ad checks below run only after auto-connect and loadAdAllSuspend
                            // have returned, so they see whatever those loads produced.
                            design.runConnecting {
                                connAutoUtil.autoConnect()
                                AdsManager.instance.loadAdAllSuspend()
                            }
                            showNativeAd()

                            // 优先展示激励插屏，其次普通插屏，都没有时直接进入结果页
                            if (AdsManager.instance.isLoaded(AdType.INTERSTITIAL_REWARD)) {
                                AdsManager.instance.showAd(
                                    this@SecondActivity,
                                    null,
                                    AdPlacement.ConnectingIntReward,
                                    AdManager.ShowCallback { startActivity(ResultActivity::class.intent) }
                                )
                            } else if (!AdsManager.instance.isLoaded(AdType.INTERSTITIAL)) {
                                // When neither interstitial is loaded, the result page opens at
                                // once and a new ad load is requested for the next time.
                                startActivity(ResultActivity::class.intent)
                                AdsManager.instance.loadAd()
                            } else {
                                AdsManager.instance.showAd(
                                    this@SecondActivity,
                                    null,
                                    AdPlacement.MainInt,
                                    AdManager.ShowCallback { startActivity(ResultActivity::class.intent) }
                                )
                            }
                        }

                        else -> Unit
                    }
                }

                design.requests.onReceive {
                    when (it) {
                        TrafficFetcher.Request.ToggleVpn -> {
                            // Records whether the VPN was running before the toggle. After a stop
                            // this stays true, so the fetch on VpnStopped does not start the VPN
                            // again. ActivityStop resets it.
                            connected = isVpnActive()
                            if (isVpnActive()) {
                                // 运行中则请求停止
                                sendBroadcastSelf(Intent(BroadcastActions.ACTION_STOP))
                            } else {
                                startClash()
                            }
                        }

                        TrafficFetcher.Request.OpenThird -> {
                            startActivity(ThirdActivity::class.intent)
                        }

                        else -> Unit
                    }
                }


                // 处理 VPN 活动期间的定时器更新
                if (isVpnActive()) {
                    // This clause is added only if the VPN is active when the select is built.
                    // While the VPN is off, ticks are not received and the traffic text is not
                    // updated.
                    timer.onReceive {
                        withClash { design.setTraffic(getUptime()) }
                    }
                }
            }
        }
    }


    /**
     * 显示主界面原生广告
     */
    fun showNativeAd() {
        val ads = AdsManager.instance
        // Does nothing unless a native ad is already loaded.
        if (!ads.isLoaded(AdType.NATIVE)) return

        // 从UI组件获取广告视图
        val ui = design
        // If design is null, the ad is shown with a null view.
        ads.showAd(this, ui?.binding?.card?.adView, AdPlacement.MainNative, null)
    }

    suspend fun startClash() {

        // 语言+地区判断：zh+CN
        if ("zh" == Locale.getDefault().getLanguage() && "CN" == Locale.getDefault().getCountry())   return

        // Returns without starting unless there is a current profile and it is imported.
        val active: Profile? = withProfile { getCurrentProfile() }

        // 无激活配置或配置未导入
        if (active == null || !active.imported)  return

        // 准备VPN服务
        val intent = SweetVpnService.start(this) ?: return


        // When start returns an intent, it is launched for a result on the main thread. The VPN
        // start is repeated only if the user returns RESULT_OK.
        try {

            // 启动VPN服务请求
            val contract = ActivityResultContracts.StartActivityForResult()
            val result: ActivityResult = withContext(Dispatchers.Main) {
                startActivityForResult(contract, intent)
            }

            if (result.resultCode == RESULT_OK) {
                // 用户授权成功，再次启动VPN服务
                SweetVpnService.start(this)
            }
        } catch (e: Exception) {
            // 启动失败错误处理
            design?.let {
                // Any exception from the launch or restart shows the unable_to_start_vpn message
                // as a long toast, if design is present.
                it.showError(it.context.getString(R.string.unable_to_start_vpn), ToastDuration.Long)
            }
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * Each call sets the active flag, the provider name, the tunnel state, whether the
         * provider list is empty, and the current profile on the design. It then auto-starts only
         * when the VPN is off and connected is false.
         */
        @JvmStatic
        suspend fun fetch(activity: SecondActivity, design: TrafficFetcher) {

            // 更新VPN活动状态
            design.setActive(activity.isVpnActive())
            // 获取当前 VPN 状态
            val state: TunnelState = withClash { getTunnelState() }

            // 获取所有可用的代理提供商
            val providerList: ProviderList = withClash { getProviders() }

            // 获取活动提供商名称用于UI显示
            val name = activity.getTrafficFetcher().currentProviderName()

            // 更新提供商名称显示
            design.setProvider(name)

            // Uses the state fetched above, before the provider list was requested.
            design.setState(state)

            // 更新提供商列表是否为空
            design.setProvidersEmpty(providerList.isEmpty())

            // 更新当前激活的配置
            withProfile { design.setActiveProfile(getCurrentProfile()) }

            // 未被用户切换且VPN未运行时自动启动
            if (!activity.connected && !activity.isVpnActive()) {
                // For example, after ActivityStop sets connected to false, the next ActivityStart
                // with the VPN off reaches this call.
                activity.startClash()
            }
        }
    }
}

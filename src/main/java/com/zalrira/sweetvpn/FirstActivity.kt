/*
 * Runs a loading screen that fetches remote configuration, preloads a rewarded interstitial ad and
 * then moves on to SecondActivity. main hands the Firebase Remote Config fetch to the service
 * holder's loader, whose callback stores profileConf in profileConfig, and refreshProfile reads
 * that field to pick a host. A one-second ticker, service events and design requests are all
 * consumed by one select loop. The ticks drive the progress bar and decide when to stop waiting.
 */
package com.zalrira.sweetvpn

import ads.manager.AdManager
import ads.manager.AdsManager
import app.model.AdPlace as AdPlacement
import app.model.AdType
import app.coroutines.fetch.FirstActivityFetchContinuation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.LoadingViewModel as MainDesign
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.isActive
import service.ServiceHolder
import ticker.TickerFactory
import app.common.compat.intent

class FirstActivity : BaseActivity<MainDesign>() {
    /**
     * Set once an ad request has been sent, so later ticks neither request again nor navigate on
     * timeout; cleared when the VPN stops.
     */
    private var rewardReady = false
    /**
     * Holds the remote profileConf value; 0 means none has arrived yet, which makes refreshProfile
     * run its own fetch.
     */
    private var profileConfig = 0L
    /**
     * Sets the maximum wait in seconds and is the divisor for the progress percentage.
     */
    private var rewardWaitSeconds = 16

    override suspend fun main() {
        val uiDesign = MainDesign(this)
        setContentDesign(uiDesign)
        val holder = ServiceHolder.getInstance()
        val currentVersion: String = packageManager.getPackageInfo(packageName, 0).versionName

        // Called by the completion listener below with the value from getLong.
        val fetchCallback: (Map<String, Any>) -> Unit = {
            profileConfig = it["profileConf"] as Long
        }
        val loader = holder.loader

        // fetch config from firebase
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        loader.remoteConfig = remoteConfig
        loader.mActivity = this
        loader.callback = fetchCallback
        // A config fetched less than 3600 seconds ago is served from cache instead of a new
        // network fetch.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        loader.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The listener is scoped to the activity, so it is removed when the activity stops. Only a
        // successful fetch updates profileConfig; otherwise it stays 0.
        loader.remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(loader.mActivity) { task ->
                if (task.isSuccessful) {
                    loader.callback(mapOf("profileConf" to loader.remoteConfig.getLong("profileConf")))
                }
            }

        // Starts loading before the ticker so the ad's load state can reach Loaded or Failed
        // during the wait.
        AdsManager.instance.loadAdFor(AdType.INTERSTITIAL_REWARD)

        val ticks = TickerFactory.create(this, TimeUnit.SECONDS.toMillis(1))
        val startTime = System.currentTimeMillis()

        refreshProfile(uiDesign)

        // Each pass handles whichever channel delivers first, and the loop ends when the coroutine
        // is cancelled.
        while (isActive) {
            select<Unit> {
                events.onReceive {
                    when (it) {
                        BaseActivity.Event.ServiceRecreated -> refreshProfile(uiDesign)
                        BaseActivity.Event.VpnStopped -> {
                            refreshProfile(uiDesign)
                            // Lets the tick handler request the ad or time out again.
                            rewardReady = false
                        }
                        BaseActivity.Event.VpnStarted -> refreshProfile(
                            uiDesign
                        )

                        else -> {}
                    }
                }

                uiDesign.requests.onReceive {
                    when (it) {
                        // Sent by the tick handler through trySend; navigation happens only when
                        // the ad opens.
                        MainDesign.Event.RewardRequested -> {
                            AdsManager.instance.showAd(
                                this@FirstActivity,
                                null,
                                AdPlacement.LoadingIntReward,
                                object : AdManager.AdListener {
                                    override fun onAdClicked() = Unit
                                    override fun onAdClosed() = Unit
                                    override fun onAdFailedToShow() = Unit
                                    override fun onAdImpressed() = Unit
                                    override fun onAdOpened() {
                                        startActivity(SecondActivity::class.intent)
                                        finish()
                                    }
                                    override fun onAdRewarded() = Unit
                                })
                        }

                        else -> {}
                    }
                }

                ticks.onReceive {
                    // Whole seconds by integer division: a tick 8,700 ms after startTime gives 8.
                    val elapsed = (it - startTime) / 1000

                    // With a 16-second wait, 8 seconds gives 100 * 8 / 16 = 50; past 16 seconds
                    // the value exceeds 100 and is clamped next.
                    var percent: Long = (100 * elapsed / rewardWaitSeconds)
                    uiDesign.binding.progressIndicator.setProgressCompat(min(percent, 100L).toInt(), true)

                    if (elapsed < rewardWaitSeconds) {
                        val reward = AdsManager.instance.states[AdType.INTERSTITIAL_REWARD]
                        // Acts only once loading has settled, whether it succeeded or failed.
                        if (reward == AdsManager.LoadState.Loaded || reward == AdsManager.LoadState.Failed) {
                            // Waits until elapsed reaches at least 5.
                            if (!rewardReady && elapsed > 4) {
                                uiDesign.binding.progressIndicator.setProgressCompat(100, true)

                                // A failed load skips the ad and navigates immediately.
                                if (AdsManager.instance.isLoaded(AdType.INTERSTITIAL_REWARD)) {
                                    uiDesign.requests.trySend(MainDesign.Event.RewardRequested)
                                    rewardReady = true
                                } else {
                                    startActivity(SecondActivity::class.intent)
                                    finish()
                                }
                            }
                        }
                    } else if (!rewardReady) {
                        // Times out after rewardWaitSeconds without an ad request; once a request
                        // is pending, onAdOpened navigates instead.
                        startActivity(SecondActivity::class.intent)
                        finish()
                    }
                }
            }
        }
    }

    private suspend fun refreshProfile(design: MainDesign) {
        design.perform {
            val map = ConfigMap()
            // No remote value yet, so a fetch runs here with a fresh ConfigMap.
            if (profileConfig == 0L) {
                FetchAndActivateCallable(map).invoke()
            }

            // Values 0 and 1 select DEFAULT_HOST; any other value selects SPARTAN_HOST.
            val hostName = if (profileConfig == 0L || profileConfig == 1L) {
                ProfileFetchContinuation.DEFAULT_HOST
            } else ProfileFetchContinuation.SPARTAN_HOST

            FirstActivityFetchContinuation(hostName).invoke(this@FirstActivity, design)
        }
    }
}

/*
 * Makes sure one URL profile for the host exists, schedules its daily sync and starts it.
 */
package app.coroutines.fetch

import app.LoadingViewModel
import com.zalrira.sweet.service.model.Profile
import com.zalrira.sweetvpn.FirstActivity
import com.zalrira.sweetvpn.R
import remote.withProfile
import java.util.concurrent.TimeUnit

/**
 * Imports (or refreshes) the subscription profile served by [host] and makes it the active one.
 */
class FirstActivityFetchContinuation(private val host: String) {
  suspend operator fun invoke(activity: FirstActivity, design: LoadingViewModel) {
    // Trailing slashes are cut, so a host "h/" or "h//" both give "h/profile".
    val url = host.trimEnd('/') + "/profile"
    val name = activity.getString(R.string.app_name)
    withProfile {
      // A profile with the same source is reused, so repeated runs do not create duplicates.
      val uuid = getAllProfiles().firstOrNull { it.source == url }?.uuid
        ?: createProfile(Profile.Type.Url, name, url)
      scheduleSync(uuid, name, url, TimeUnit.DAYS.toMillis(1))
      startProfile(uuid)
    }
  }
}

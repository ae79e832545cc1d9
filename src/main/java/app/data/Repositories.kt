package app.data

import com.zalrira.sweet.service.model.Profile
import java.util.UUID

/**
 * The app's profile tables, kept in memory.
 */
object Repositories {
    private val wifi = ProfileRepository()
    private val mobile = ProfileRepository()

    @JvmStatic
    fun wifiRepository(): ProfileRepository = wifi

    @JvmStatic
    fun mobileRepository(): ProfileRepository = mobile
}

class ProfileRepository {
    private val profiles = LinkedHashMap<UUID, Profile>()

    @Synchronized
    fun exists(uuid: UUID): Boolean = profiles.containsKey(uuid)

    @Synchronized
    fun get(uuid: UUID): Profile? = profiles[uuid]

    @Synchronized
    fun all(): List<Profile> = profiles.values.toList()

    @Synchronized
    fun put(profile: Profile) {
        profiles[profile.uuid] = profile
    }

    @Synchronized
    fun remove(uuid: UUID): Profile? = profiles.remove(uuid)
}

/*
 * Suspending profile operations keyed by UUID: lookup, create, save, remove, start, stop,
 * per-profile callbacks and sync scheduling.
 */
package app.providers

import com.zalrira.sweet.service.model.Profile
import java.util.UUID

interface IProfileManager {
    suspend fun getProfile(uuid: UUID): Profile?

    suspend fun getAllProfiles(): List<Profile>

    suspend fun registerCallback(uuid: UUID, callback: ProfileCallback?)

    suspend fun removeProfile(uuid: UUID)

    suspend fun saveProfile(profile: Profile)

    suspend fun resolveUuid(uuid: UUID): UUID

    suspend fun startProfile(uuid: UUID)

    suspend fun stopProfile(uuid: UUID)

    /**
     * Returns the new profile's UUID, which FirstActivityFetchContinuation then schedules and
     * starts.
     */
    suspend fun createProfile(type: Profile.Type, name: String, source: String): UUID

    suspend fun getCurrentProfile(): Profile?

    suspend fun scheduleSync(uuid: UUID, name: String, source: String, interval: Long)
}

/*
 * Stores profiles in the repository and serializes every write through one coroutine Mutex held in
 * the companion object, so all instances and the static update() share it. Creating, editing and
 * activating profiles change only stored records; scheduleSync then runs ProfileWorker, which
 * writes the file configFile() locates and calls update() back. Activation changes, and removing
 * an active profile, broadcast ACTION_PROFILE_CHANGED after the lock is released. Reads go to the
 * repository without taking the lock.
 */
package com.zalrira.sweet.service

import android.content.Context
import android.content.Intent
import app.coroutine.DatabaseUtils
import app.data.Repositories
import app.providers.IProfileManager
import app.providers.ProfileCallback
import app.storage.config.ConfigPath
import com.zalrira.sweet.service.model.Profile
import constants.BroadcastActions
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import util.sendBroadcastSelf
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ProfileManager(private val context: Context) : IProfileManager {
    private val callbacks = ConcurrentHashMap<UUID, ProfileCallback>()

    private val repository
        get() = Repositories.wifiRepository()

    /**
     * A new profile starts inactive and not imported, with interval and updatedAt at 0 and pending
     * true. Its uuid comes from DatabaseUtils and is returned for later calls.
     */
    override suspend fun createProfile(type: Profile.Type, name: String, source: String): UUID = lock.withLock {
        val uuid = DatabaseUtils.generateProfileUUID()
        repository.put(Profile(uuid, name, type, source, false, 0L, 0L, false, true))
        uuid
    }

    override suspend fun scheduleSync(uuid: UUID, name: String, source: String, interval: Long) {
        // The edit is stored before the worker runs so the download uses the new source. The
        // worker call suspends until that download ends and rethrows its failure.
        update(uuid) { it.copy(name = name, source = source, interval = interval) }
        ProfileWorker.run(ProfileWorker(context), uuid)
    }

    override suspend fun startProfile(uuid: UUID) {
        // Throws for an unknown uuid before any write. With A active and B inactive, starting B
        // writes A inactive and B active. Starting A again while it is the only active profile
        // writes nothing, so no broadcast goes out.
        val changed = lock.withLock {
            existing(uuid)
            var any = false
            for (profile in repository.all()) {
                val active = profile.uuid == uuid
                if (profile.active != active) {
                    repository.put(profile.copy(active = active))
                    any = true
                }
            }
            any
        }
        if (changed) context.sendBroadcastSelf(Intent(BroadcastActions.ACTION_PROFILE_CHANGED))
    }

    override suspend fun stopProfile(uuid: UUID) {
        val wasActive = lock.withLock {
            val profile = existing(uuid)
            // Returns the prior state, so stopping a profile that is already inactive neither
            // writes nor broadcasts.
            if (profile.active) repository.put(profile.copy(active = false))
            profile.active
        }
        if (wasActive) context.sendBroadcastSelf(Intent(BroadcastActions.ACTION_PROFILE_CHANGED))
    }

    override suspend fun getCurrentProfile(): Profile? = repository.all().firstOrNull { it.active }

    override suspend fun saveProfile(profile: Profile) {
        lock.withLock { repository.put(profile) }
    }

    override suspend fun removeProfile(uuid: UUID) {
        val profile = lock.withLock {
            // Reading and removing in one lock hold means two concurrent removals of one uuid
            // delete and broadcast once. An unknown uuid returns quietly.
            repository.get(uuid)?.also { repository.remove(uuid) }
        } ?: return
        callbacks.remove(uuid)
        // Recursively deletes the path ConfigPath builds for this uuid with no section, under
        // filesDir plus "profiles".
        File(context.filesDir, "profiles" + ConfigPath(uuid, null, null)).deleteRecursively()
        if (profile.active) context.sendBroadcastSelf(Intent(BroadcastActions.ACTION_PROFILE_CHANGED))
    }

    override suspend fun getProfile(uuid: UUID): Profile? = repository.get(uuid)

    override suspend fun getAllProfiles(): List<Profile> = repository.all()

    /**
     * Keeps an existing uuid; for an unknown one it returns a fresh uuid rather than failing.
     */
    override suspend fun resolveUuid(uuid: UUID): UUID =
        if (repository.exists(uuid)) uuid else DatabaseUtils.generateProfileUUID()

    override suspend fun registerCallback(uuid: UUID, callback: ProfileCallback?) {
        if (callback == null) callbacks.remove(uuid) else callbacks[uuid] = callback
    }

    private suspend fun existing(uuid: UUID): Profile =
        repository.get(uuid) ?: throw IllegalArgumentException("Profile $uuid not found")

    companion object {
        // Kotlin's Mutex is not reentrant, so no locked block here may call update() or another
        // locked method; doing so would suspend forever.
        private val lock = Mutex()

        // ProfileWorker writes the downloaded text to this file and SweetVpnService reads it to
        // load the core.
        fun configFile(context: Context, uuid: UUID): File =
            File(context.filesDir, "profiles" + ConfigPath(uuid, ConfigPath.Section.Configuration, null))

        /**
         * Replaces the stored profile [uuid] with [change] applied to it, atomically against the
         * other writers here.
         */
        suspend fun update(uuid: UUID, change: (Profile) -> Profile) {
            // The read and the write happen in one lock hold, so a concurrent startProfile or
            // update cannot be lost between them. A missing profile throws and nothing is written.
            lock.withLock {
                val profile = Repositories.wifiRepository().get(uuid)
                    ?: throw IllegalArgumentException("Profile $uuid not found")
                Repositories.wifiRepository().put(change(profile))
            }
        }
    }
}

/**
 * Keeps uuid and type fixed; each listed field defaults to its current value.
 */
internal fun Profile.copy(
    name: String = this.name,
    source: String = this.source,
    active: Boolean = this.active,
    interval: Long = this.interval,
    updatedAt: Long = this.updatedAt,
    imported: Boolean = this.imported,
    pending: Boolean = this.pending,
): Profile = Profile(uuid, name, type, source, active, interval, updatedAt, imported, pending)

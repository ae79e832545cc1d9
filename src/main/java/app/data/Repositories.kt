package app.data

import com.zalrira.sweet.service.model.Profile
import global.AppScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File
import java.util.UUID

/**
 * The app's profile tables, each kept in one JSON file in the app's files dir.
 */
object Repositories {
    private val opened = HashMap<File, ProfileRepository>()

    @JvmStatic
    fun wifiRepository(): ProfileRepository = repository("profiles_wifi.json")

    @JvmStatic
    fun mobileRepository(): ProfileRepository = repository("profiles_mobile.json")

    @Synchronized
    private fun repository(name: String): ProfileRepository =
        File(AppScope.application.filesDir, name).let { opened.getOrPut(it) { ProfileRepository(it) } }
}

/** Reads [file] on first use and writes it on each put and remove; a missing file is an empty repository. */
class ProfileRepository(private val file: File) {
    private val profiles by lazy {
        LinkedHashMap<UUID, Profile>().apply {
            if (file.exists()) Json.decodeFromString(serializer, file.readText()).forEach { put(it.uuid, it) }
        }
    }

    @Synchronized
    fun exists(uuid: UUID): Boolean = profiles.containsKey(uuid)

    @Synchronized
    fun get(uuid: UUID): Profile? = profiles[uuid]

    @Synchronized
    fun all(): List<Profile> = profiles.values.toList()

    @Synchronized
    fun put(profile: Profile) {
        profiles[profile.uuid] = profile
        save()
    }

    @Synchronized
    fun remove(uuid: UUID): Profile? = profiles.remove(uuid)?.also { save() }

    private fun save() = file.writeText(Json.encodeToString(serializer, profiles.values.toList()))

    private companion object {
        @Suppress("UNCHECKED_CAST")
        val serializer = ListSerializer(Profile.Serializer.INSTANCE as KSerializer<Profile>)
    }
}

package app.coroutine

import app.data.Repositories
import java.util.UUID

object DatabaseUtils {
    /**
     * Generates a [UUID] that does not clash with any other in the app's database.
     */
    @JvmStatic
    suspend fun generateProfileUUID(): UUID {
        // Retries until the UUID is absent from both repositories; the mobile repository is only
        // queried after a wifi miss.
        while (true) {
            val uuid = UUID.randomUUID()
            val wifiRepo = Repositories.wifiRepository()
            if (wifiRepo.exists(uuid).not()) {
                val mobileRepo = Repositories.mobileRepository()
                if (mobileRepo.exists(uuid).not())
                    return uuid
            }
        }
    }
}

/*
 * Exercises HeartBeatController on the test application: storing a heartbeat, recording a use once
 * per UTC day, and reading the header, which is gzipped JSON in URL-safe Base64. Each controller
 * gets a storage key, a set of consumers and a user-agent supplier that always returns agent-1.
 * Reading the header also takes the stored heartbeats, so a second read comes back with an empty
 * list.
 */
package app.heartbeat

import com.google.android.gms.tasks.Task
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.platforminfo.UserAgentPublisher
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.zip.GZIPInputStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeartBeatControllerTest {
  private val empty = """{"heartbeats":[],"version":"2"}"""

  @Test
  fun globalOnceADayHeaderTakesHeartbeatsNoneStoredWithoutConsumers() {
    val controller = controller("app", setOf(object : HeartBeatConsumer {}))
    assertNull(await(controller.storeHeartBeatInBackground()))
    assertEquals(HeartBeatCheck.UsageStatus.GLOBAL, controller.checkAndRecordUsage("fire-iid"))
    assertEquals(HeartBeatCheck.UsageStatus.NONE, controller.checkAndRecordUsage("fire-iid"))
    val today = LocalDate.now(ZoneOffset.UTC)
    assertEquals("""{"heartbeats":[{"agent":"agent-1","dates":["$today"]}],"version":"2"}""", header(controller))
    assertEquals(empty, header(controller))

    val unheard = controller("none", setOf())
    // A fresh key: no agent was stored, so the used day makes no heartbeat.
    assertEquals(HeartBeatCheck.UsageStatus.GLOBAL, unheard.checkAndRecordUsage("fire-iid"))
    val stored = unheard.storeHeartBeatInBackground()
    assertTrue(stored.isComplete)
    assertNull(stored.result)
    assertEquals(empty, header(unheard))
  }

  private fun controller(key: String, consumers: Set<HeartBeatConsumer>) =
    HeartBeatController(RuntimeEnvironment.getApplication(), key, consumers) { UserAgentPublisher { "agent-1" } }

  private fun <T> await(task: Task<T>): T {
    // Polls for up to about ten seconds, 1000 checks 10 ms apart, before reading the result.
    repeat(1000) { if (!task.isComplete) Thread.sleep(10) }
    return task.result
  }

  private fun header(controller: HeartBeatController): String {
    val header = await(controller.heartBeatHeader)
    // The pattern admits no padding or the plus and slash characters, so the header must be
    // unpadded URL-safe Base64.
    assertTrue(header, header.matches(Regex("[A-Za-z0-9_-]+")))
    return GZIPInputStream(Base64.getUrlDecoder().decode(header).inputStream()).readBytes().decodeToString()
  }
}

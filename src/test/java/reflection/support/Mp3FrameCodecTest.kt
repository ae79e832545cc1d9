/*
 * Tests static helpers of Mp3FrameCodec and its shared instance. Frame lengths, samples per frame
 * and layer codes are compared against fixed expected lists. Character packing and an encode path
 * are compared as strings, including their failures. The KeyAgreement results expected from c, the
 * UUID text conversions and the profile type name are checked last.
 */
package reflection.support

import com.zalrira.sweet.service.model.Profile
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.crypto.KeyAgreement
import org.junit.Assert.*
import org.junit.Test

class Mp3FrameCodecTest {
  /**
   * One shared instance serves all the instance calls in these tests.
   */
  private val codec = Mp3FrameCodec.SHARED_INSTANCE

  @Test
  fun frameLengthSamplesAndLayerCodes() {
    // MPEG-1/2/2.5 layers III, II, I, padding; then reserved version, layer, bitrates 0 and 15, rate 3, no sync.
    val headers = listOf(0xFFFB9000, 0xFFFB9200, 0xFFF39000, 0xFFE39000, 0xFFFD9000, 0xFFFF4000, 0xFFF7E000,
      0xFFEB9000, 0xFFF99000, 0xFFFB0000, 0xFFFBF000, 0xFFFB9C00, 0x7FFB9000)
    // The hex literals exceed Int's range and are Long, so toInt keeps the low 32 bits; the last
    // six headers are expected to give -1.
    assertEquals(listOf(417, 418, 261, 522, 522, 136, 556, -1, -1, -1, -1, -1, -1),
      headers.map { Mp3FrameCodec.computeFrameLength(it.toInt()) })
    assertEquals(listOf(1152, 576, 1152, 384),
      listOf(3 to 1, 2 to 1, 2 to 2, 3 to 3).map { Mp3FrameCodec.getSamplesPerFrame(it.first, it.second) })
    // The inputs 0 to 5 are mapped in order, so the list gives the expected code at each index.
    assertEquals(listOf(1, 2, 3, 0, 5, 0), (0..5).map { Mp3FrameCodec.mapLayerCode(it) })
  }

  @Test
  fun edifactPackingAndEncoding() {
    assertEquals("\u0004\u0020", Mp3FrameCodec.packChars("xx\u0001\u0002", 2))
    // A two-character input with a group size of 2 must throw IllegalStateException instead of
    // returning a packed string.
    assertThrows(IllegalStateException::class.java) { Mp3FrameCodec.packChars("ab", 2) }
    assertEquals("[184, 27, 131, 198, 236, 238] 8 0 8", encode(".A.C1.3."))
    assertEquals("[4, 32, 196, 124] 4 0 5", encode("ABCDabcd"))
    assertEquals("[4, 32, 196, 20, 97, 200] 8 0 null", encode("ABCDEFGHIJ"))
    // The exception message must name the offending character.
    assertEquals("Illegal character: a", assertThrows(IllegalArgumentException::class.java) { encode("ABa") }.message)
  }

  /**
   * Passes the result of j8.d_2 to codec.a and then prints its fields e (as character codes), f, g
   * and h?.b; when h is null the last part reads "null".
   */
  private fun encode(message: String) = j8.d_2(message).let {
    codec.a(it)
    "${it.e.map(Char::code)} ${it.f} ${it.g} ${it.h?.b}"
  }

  @Test
  fun keyAgreementFactoryAndStringConversions() {
    val agreement = codec.c("ECDH", null) as KeyAgreement
    assertEquals("ECDH", agreement.algorithm)
    // When a provider is given, the result must come from that same provider.
    assertSame(agreement.provider, (codec.c("ECDH", agreement.provider) as KeyAgreement).provider)
    // An unknown algorithm name must give NoSuchAlgorithmException, not null.
    assertThrows(NoSuchAlgorithmException::class.java) { codec.c("NoSuchAgreement", null) }
    val text = "0f8fad5b-d9cb-469f-a165-70867728950e"
    // The text must come back unchanged from a UUID round trip, and malformed text must be
    // rejected with IllegalArgumentException.
    assertEquals(text, codec.uuidToString(UUID.fromString(text)))
    assertEquals(UUID.fromString(text), codec.stringToUuid(text))
    assertThrows(IllegalArgumentException::class.java) { codec.stringToUuid("not-a-uuid") }
    // The type name must equal the enum constant's own name.
    assertEquals("External", codec.toTypeName(Profile.Type.External))
  }
}

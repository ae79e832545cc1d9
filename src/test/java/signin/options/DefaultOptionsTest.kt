/*
 * Checks that a new DefaultOptions equals DEFAULT in both directions, differs from an unrelated
 * object, and that both share one expected hash, and that AuthConstants.API is an AuthApiBuilder.
 */
package signin.options

import org.junit.Assert.*
import org.junit.Test

class DefaultOptionsTest {
  @Test
  fun allEqualWithOneFixedHash() {
    val other = DefaultOptions()
    assertEquals(DefaultOptions.DEFAULT, other)
    assertEquals(other, DefaultOptions.DEFAULT)
    assertNotEquals(DefaultOptions.DEFAULT, Any())
    assertEquals(listOf(-654971617, -654971617), listOf(other.hashCode(), DefaultOptions.DEFAULT.hashCode()))
    assertTrue(AuthConstants.API is AuthApiBuilder)
  }
}

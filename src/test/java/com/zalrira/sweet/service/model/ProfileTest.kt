/*
 * Checks Profile's parcel and JSON encodings and its value semantics. The parcel test writes a
 * Profile and then a Date, reads both back from position 0 and expects no bytes to be left, so
 * each reader must consume exactly what its writer wrote. The other tests change one constructor
 * argument at a time from p()'s defaults, or strip one field from the JSON form.
 */
package com.zalrira.sweet.service.model

import android.os.Parcel
import com.zalrira.sweet.service.model.Profile.Type
import java.util.Date
import java.util.UUID
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parcel.serialization.DateSerializer
import parcel.serialization.ParcelDecoder
import parcel.serialization.ParcelEncoder

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
  private val id = UUID(7, 9)
  private val profile = p()

  /**
   * The interval default 0x100000001 is 4294967297, above the Int range. Writing or hashing only
   * its low 32 bits would give 1 and collide with the i = 1 variant.
   */
  private fun p(u: UUID = id, n: String = "n", t: Type = Type.Url, s: String = "s", a: Boolean = true, i: Long = 0x100000001L,
    up: Long = 17, im: Boolean = true, pe: Boolean = false) = Profile(u, n, t, s, a, i, up, im, pe)

  @Test
  fun parcelRoundTrip() {
    val parcel = Parcel.obtain()
    profile.writeToParcel(parcel, 0)
    // The Date written after the profile shows that reading the profile stops at its own end;
    // dataAvail of 0 then shows nothing extra was written.
    ParcelEncoder(parcel).encodeSerializableValue(DateSerializer.INSTANCE, Date(1700000000456L))
    parcel.setDataPosition(0)
    val back = Profile.CREATOR.createFromParcel(parcel)
    assertEquals(profile, back)
    assertEquals(profile.hashCode(), back.hashCode())
    assertEquals(Date(1700000000456L), ParcelDecoder(parcel).decodeSerializableValue(DateSerializer.INSTANCE))
    assertEquals(0, parcel.dataAvail())
  }

  @Test
  fun equalsHashCodeAndToString() {
    val others = listOf(p(u = UUID(7, 8)), p(n = "m"), p(t = Type.File), p(s = "t"), p(a = false), p(i = 1),
      p(up = 18), p(im = false), p(pe = true))
    others.forEach {
      assertNotEquals(it.toString(), profile, it)
      // Each single-field change must also change the hash code, so every field, both booleans
      // included, must enter hashCode.
      assertNotEquals(it.toString(), profile.hashCode(), it.hashCode())
    }
    assertEquals("Profile(uuid=$id, name=n, type=Url, source=s, active=true, interval=4294967297, updatedAt=17, " +
      "imported=true, pending=false)", profile.toString())
  }

  @Test
  fun aMissingFieldFailsDecoding() {
    val json = Json.encodeToString(Profile.Serializer.INSTANCE, profile)
    assertEquals(profile, Json.decodeFromString(Profile.Serializer.INSTANCE, json))
    // Removing pending's entry must change the text, which proves the field is serialized.
    // Decoding must then fail rather than fall back to a default.
    val withoutPending = json.replace(",\"pending\":false", "")
    assertNotEquals(json, withoutPending)
    assertThrows(MissingFieldException::class.java) { Json.decodeFromString(Profile.Serializer.INSTANCE, withoutPending) }
  }
}

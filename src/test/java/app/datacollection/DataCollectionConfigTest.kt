/*
 * Checks the order in which DataCollectionConfig picks enabled: a value stored in its preferences
 * wins, else the manifest meta-data flag, else true.
 */
package app.datacollection

import android.os.Bundle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataCollectionConfigTest {
  @Test
  fun storedPrefElseManifestMetaDataElseTrue() {
    val key = "firebase_data_collection_default_enabled"
    val app = RuntimeEnvironment.getApplication()
    val plain = DataCollectionConfig(app, "app", null)
    assertTrue(plain.enabled)

    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
      Bundle().apply { putBoolean(key, false) }
    assertFalse(DataCollectionConfig(app, "app", null).enabled)

    plain.prefs.edit().putBoolean(key, true).commit()
    assertTrue(DataCollectionConfig(app, "app", null).enabled)
    // Preferences are kept per name, so other has no stored value and falls back to the manifest's
    // false.
    assertFalse(DataCollectionConfig(app, "other", null).enabled)
  }
}

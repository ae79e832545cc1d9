/*
 * Checks ConfigPath's string form for each mix of UUID, section and path, its copy and equality,
 * and how LocalFileEntry fills in name, id and MIME type.
 */
package app.storage.config

import app.storage.config.ConfigPath.Section.Configuration
import app.storage.config.ConfigPath.Section.Providers
import java.util.UUID
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ConfigPathTest {
  private val id = UUID(7, 9)
  @get:Rule val dir = TemporaryFolder()

  @Test
  fun stringsWithAndWithoutSectionAndPath() {
    // Without a UUID the string is just the root, whatever section and path say.
    assertEquals("/", ConfigPath(null, Providers, listOf("a")).toString())
    assertEquals("/$id", ConfigPath(id, null, listOf("a")).toString())
    // The configuration section maps to config.yaml and needs no path.
    assertEquals("/$id/config.yaml", ConfigPath(id, Configuration, null).toString())
    assertEquals("/$id/providers/a/b", ConfigPath(id, Providers, listOf("a", "b")).toString())
  }

  @Test
  fun copyAndEquality() {
    val path = ConfigPath(id, Providers, listOf("a"))
    // The last argument is a mask: a set bit i keeps the receiver's value for parameter i, so 7
    // keeps all three, 3 replaces only the path and 5 only the section.
    val same = ConfigPath.`copy$default`(path, null, null, null, 7)
    assertEquals(path, same)
    assertEquals(path.hashCode(), same.hashCode())
    val otherPath = ConfigPath.`copy$default`(path, null, null, listOf("b"), 3)
    assertEquals(ConfigPath(id, Providers, listOf("b")), otherPath)
    assertNotEquals(path, otherPath)
    assertNotEquals(path, ConfigPath.`copy$default`(path, null, Configuration, null, 5))
  }

  @Test
  fun localEntriesFallBackToTheFile() {
    val plain = LocalFileEntry(dir.newFile("config.yaml"), setOf<FileFlag>(), null, null)
    // With no id or name given, both fall back to the file's name.
    assertEquals("config.yaml config.yaml text/plain", "${plain.name} ${plain.id} ${plain.mimeType}")
    val custom = LocalFileEntry(dir.root, setOf(FileFlag.Virtual), "id-1", "")
    // A given id and name replace the file's own, and a directory gets the document-directory MIME
    // type.
    assertEquals(" id-1 vnd.android.document/directory", "${custom.name} ${custom.id} ${custom.mimeType}")
  }
}

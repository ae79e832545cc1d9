/*
 * Read-only description of a file: id, name, size, time, MIME type and flags.
 */
package app.storage.config;

import java.util.Set;

public interface FileEntry {
    Set<FileFlag> getFlags();

    String getId();

    long getLastModified();

    String getMimeType();

    String getName();

    long getSize();
}

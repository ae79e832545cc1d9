/*
 * FileEntry whose values are all fixed at construction, so every getter returns a stored field
 * without touching any file.
 */
package app.storage.config;

import java.util.Set;

public final class RemoteFileEntry implements FileEntry {
    public final String fileId;
    public final Set<FileFlag> flags;
    public final long lastModified;
    public final String mimeType;
    public final String name;
    public final long size;

    /**
     * No argument is null-checked, so a null id, name, MIME type or flag set comes back unchanged
     * from its getter.
     */
    public RemoteFileEntry(String fileId, String name, String mimeType, long size, long lastModified, Set<? extends FileFlag> flags) {
        this.fileId = fileId;
        this.name = name;
        this.mimeType = mimeType;
        this.size = size;
        this.lastModified = lastModified;
        // The set is cast, not copied, so changes made through the caller's reference show up in
        // getFlags.
        this.flags = (Set<FileFlag>) flags;
    }

    @Override // app.storage.config.FileEntry
    public Set<FileFlag> getFlags() {
        return this.flags;
    }

    @Override // app.storage.config.FileEntry
    public String getName() {
        return this.name;
    }

    @Override // app.storage.config.FileEntry
    public long getLastModified() {
        return this.lastModified;
    }

    @Override // app.storage.config.FileEntry
    public long getSize() {
        return this.size;
    }

    @Override // app.storage.config.FileEntry
    public String getMimeType() {
        return this.mimeType;
    }

    @Override // app.storage.config.FileEntry
    public String getId() {
        return this.fileId;
    }
}

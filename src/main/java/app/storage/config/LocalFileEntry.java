/*
 * Adapts a java.io.File to FileEntry, reading size, modification time and directory status from
 * the file system on every call instead of storing them. An optional custom id and custom name
 * override the file name, which otherwise serves as both.
 */
package app.storage.config;

import java.io.File;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFileEntry implements FileEntry {
    public final String customId;
    public final String customName;
    public final File file;
    public final Set<FileFlag> flags;

    /**
     * file and flags must be non-null or the checks throw, while customId and customName may be
     * null.
     */
    public LocalFileEntry(File file, Set<? extends FileFlag> flags, String customId, String customName) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(flags, "flags");
        this.file = file;
        this.flags = (Set<FileFlag>) flags;
        this.customId = customId;
        this.customName = customName;
    }

    @Override // app.storage.config.FileEntry
    public Set<FileFlag> getFlags() {
        return this.flags;
    }

    @Override // app.storage.config.FileEntry
    public String getName() {
        String customName = this.customName;
        if (customName != null) {
            return customName;
        }
        String name = this.file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return name;
    }

    @Override // app.storage.config.FileEntry
    public long getLastModified() {
        // A missing file gives 0 here and from getSize.
        return this.file.lastModified();
    }

    @Override // app.storage.config.FileEntry
    public long getSize() {
        return this.file.length();
    }

    @Override // app.storage.config.FileEntry
    public String getMimeType() {
        // Any path that is not a directory, including one that does not exist, reports text/plain.
        return this.file.isDirectory() ? "vnd.android.document/directory" : "text/plain";
    }

    @Override // app.storage.config.FileEntry
    public String getId() {
        String customId = this.customId;
        if (customId != null) {
            return customId;
        }
        String name = this.file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return name;
    }
}

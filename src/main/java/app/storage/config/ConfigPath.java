/*
 * Value object of a UUID, a Section and a list of path parts, which toString renders as a
 * slash-separated path. A null field ends the path early: with no uuid the result is the root, and
 * with no section it is the UUID folder. equals and hashCode use all three fields, and
 * copy$default builds a copy with some of them replaced.
 */
package app.storage.config;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigPath {
    public final List<String> path;
    public final Section section;
    public final UUID uuid;

    public enum Section {
        Configuration,
        Providers
    }

    public ConfigPath(UUID uuid, Section section, List<String> list) {
        this.uuid = uuid;
        this.section = section;
        this.path = list;
    }

    public String toString() {
        UUID uuid = this.uuid;
        if (uuid == null) {
            return "/";
        }
        Section section = this.section;
        if (section == null) {
            return Intrinsics.stringPlus("/", uuid);
        }
        int ordinal = section.ordinal();
        String name;
        // Configuration maps to config.yaml and Providers to providers. The throw cannot be
        // reached with the two current constants but would fire if another constant were added.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            name = "providers";
        } else {
            name = "config.yaml";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('/');
        sb.append(this.uuid);
        sb.append('/');
        List<String> list = this.path;
        // Example: uuid u, Providers and the list [a, b] give /u/providers/a/b. A null list gives
        // /u/providers, and an empty list gives /u/providers/ with a trailing slash.
        if (list != null) {
            sb.append(name);
            sb.append('/');
            name = CollectionsKt.joinToString(list, "/", "", "", -1, "...", null);
        }
        return sb.append(name).toString();
    }

    // Bits 1, 2 and 4 of the mask take the uuid, section and path from the given instance
    public static ConfigPath copy$default(ConfigPath configPath, UUID uuid, Section section, List list, int mask) {
        if ((mask & 1) != 0) {
            uuid = configPath.uuid;
        }
        if ((mask & 2) != 0) {
            section = configPath.section;
        }
        if ((mask & 4) != 0) {
            list = configPath.path;
        }
        // This runs after the field reads, so a null configPath with any mask bit set fails at the
        // field access, and with mask 0 it fails here.
        Objects.requireNonNull(configPath);
        return new ConfigPath(uuid, section, list);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigPath)) {
            return false;
        }
        ConfigPath configPath = (ConfigPath) obj;
        return Intrinsics.areEqual(this.uuid, configPath.uuid) && this.section == configPath.section && Intrinsics.areEqual(this.path, configPath.path);
    }

    public int hashCode() {
        UUID uuid = this.uuid;
        int pathHash = 0;
        // Combines the fields as (uuid*31 + section)*31 + path, counting each null as 0.
        int hashCode = (uuid != null ? uuid.hashCode() : 0) * 31;
        Section section = this.section;
        int hashCode2 = (hashCode + (section != null ? section.hashCode() : 0)) * 31;
        List<String> list = this.path;
        if (list != null) {
            pathHash = list.hashCode();
        }
        return hashCode2 + pathHash;
    }
}

/*
 * Capability markers an entry can carry in its flag set.
 */
package app.storage.config;

public enum FileFlag {
    Writable,
    Deletable,
    Virtual
}

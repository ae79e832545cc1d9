// Shim for kotlin.jvm.internal.markers.KMappedMarker (R8-renamed): marker of read-only Kotlin collections.
package qa;

public interface a_2 {
}

// Shim for kotlin.reflect.KCallable under its R8-trimmed form: marker type of the project's reflection.support
// references (the full kotlin.reflect interfaces need members this trimmed copy has not got).
package reflection.support;

public interface KCallable {
}

/*
 * Exposes the data binding library's view-tag id as a constant.
 */
package tags;

public final class TagKeys {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;
}

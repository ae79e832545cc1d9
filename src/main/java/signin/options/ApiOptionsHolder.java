/*
 * A marker interface that adds no members to ApiOptionsExtension.
 */
package signin.options;

import com.google.android.gms.common.api.Api.ApiOptionsExtension;

public interface ApiOptionsHolder extends ApiOptionsExtension {
}

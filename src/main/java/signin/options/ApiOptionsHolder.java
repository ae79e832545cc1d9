package signin.options;

import clientapi.ClientApi.ApiOptionsExtension;

/**
 * Marker type that adds no members to ApiOptionsExtension and only narrows the type.
 */
public interface ApiOptionsHolder extends ApiOptionsExtension {
}

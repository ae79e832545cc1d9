// Stand-in for Firebase's UserAgentPublisher interface (unserved SDK): the user agent string.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
    String getUserAgent();
}

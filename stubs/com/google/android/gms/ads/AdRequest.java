// Stand-in for the Google Mobile Ads SDK's AdRequest and AdRequest.Builder (unserved SDK).
package com.google.android.gms.ads;

public class AdRequest {
    public final Builder a;

    public AdRequest(Builder builder) {
        this.a = builder;
    }

    public static final class Builder {
        public Builder() {
        }
    }
}

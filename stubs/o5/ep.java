// Stand-in for the Google Mobile Ads SDK's ad request builder (unserved SDK): d = test device ids.
package o5;

import java.util.ArrayList;
import java.util.List;

public final class ep {
    public final List<String> d = new ArrayList<>();
}

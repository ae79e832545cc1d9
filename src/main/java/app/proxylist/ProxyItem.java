/*
 * Keeps the per-row display state for one proxy and advances it on each updateState call. Each
 * call fills nameText and numberText, decides selection from the parent node, picks the text
 * color, and moves currentColor toward the background that selection implies. The return value is
 * true only when the background color changed, so callers can tell whether to redraw.
 */
package app.proxylist;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.zalrira.sweet.core.model.Proxy;

import nodes.ProxyNode;
import resources.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProxyItem {

    public final ProxyStyle style;
    public final Proxy proxy;

    public final ProxyNode parent;

    public final ProxyNode fallbackParent;

    public final Paint paint = new Paint();
    public final Rect bounds = new Rect();
    public final Path path = new Path();

    public String nameText = "", numberText = "";
    public int currentColor, targetColor;
    public String lastParentName, lastParentId = "";
    // -1 shows as the initial empty text, so a first delay of 0 is written as "0".
    public int lastNumber = -1;
    public boolean selected;
    /**
     * Set at construction, so the first animated call measures elapsed time from when the item was
     * created.
     */
    public long lastUpdateTime = System.currentTimeMillis();

    public ProxyItem(ProxyStyle style, Proxy proxy, ProxyNode parent, ProxyNode fallbackParent) {
        Intrinsics.checkNotNull(style, "config");
        Intrinsics.checkNotNull(parent, "parent");
        this.style = style;
        this.proxy = proxy;
        this.parent = parent;
        this.fallbackParent = fallbackParent;
        currentColor = style.backgroundColor();
        targetColor = style.onSurfaceColor;
    }

    public final boolean updateState(boolean isFirst) {
        long currentTime = System.currentTimeMillis();
        boolean update = false;

        // Group proxies show their name, and other proxies show their title.
        if (proxy.type.isGroup()) {
            nameText = proxy.name;
            if (fallbackParent == null) {
                String sType = proxy.type.name();
            } else if (lastParentName != fallbackParent.id) {
                lastParentName = fallbackParent.id;
                String sType = proxy.type.name();
                String sParent = fallbackParent.id.length() == 0 ? "*" : fallbackParent.id;

                String.format("%s(%s)", sType, sParent);
            }
        } else {
            nameText = proxy.title;
        }

        if (lastNumber != proxy.delay) {
            lastNumber = proxy.delay;
            // Only delays from 0 to 32767 are shown; for example, a delay of -1 or 40000 leaves
            // numberText empty.
            numberText = (lastNumber >= 0 && lastNumber <= 0x7fff)
                    ? String.valueOf(lastNumber) : "";
        }

        // Selection is recomputed only when parent.id is not the same String object as the one
        // seen last time.
        if (lastParentId != parent.id) {
            lastParentId = parent.id;
            selected = Intrinsics.areEqual(proxy.name, parent.id);
        }

        targetColor = selected ? style.onPrimaryColor : style.onSurfaceColor;

        // On the first call the background snaps straight to its target, with no animation, and
        // update stays false.
        if (isFirst) {
            currentColor = selected ? style.primaryColor : style.backgroundColor();
        } else {
            int targetBgColor = selected ? style.primaryColor : style.backgroundColor();

            if (currentColor != targetBgColor) {
                int a0 = Color.alpha(currentColor), r0 = Color.red(currentColor),
                        g0 = Color.green(currentColor), b0 = Color.blue(currentColor);
                int a1 = Color.alpha(targetBgColor), r1 = Color.red(targetBgColor),
                        g1 = Color.green(targetBgColor), b1 = Color.blue(targetBgColor);

                int dAlpha = a1 - a0, dRed = r1 - r0, dGreen = g1 - g0, dBlue = b1 - b0;
                int delta = Math.max(Math.abs(dAlpha), Math.max(Math.abs(dRed), Math.max(Math.abs(dGreen), Math.abs(dBlue))));

                // Each call moves every channel by the fraction elapsed/delta of its remaining
                // gap, so the channel with the widest gap moves by about one unit per elapsed
                // millisecond. For example, going from alpha 255 to 0 with 16 ms elapsed gives
                // delta 255 and progress about 0.063, so alpha drops by 16.
                float progress = (float) (currentTime - lastUpdateTime) / ResourceUtils.atLeast(delta, .001f);
                if (progress < 0f) progress = 0f;
                else if (progress > 1f) progress = 1f;
                // Once at least delta milliseconds have passed, progress clamps to 1 and the color
                // lands exactly on the target, with no rounding left over.
                if (progress > .999f) {
                    currentColor = targetBgColor;
                } else {
                    int cA = (int) (a0 + dAlpha * progress);
                    int cR = (int) (r0 + dRed * progress);
                    int cG = (int) (g0 + dGreen * progress);
                    int cB = (int) (b0 + dBlue * progress);
                    currentColor = Color.argb(cA, cR, cG, cB);
                }
                update = true;
            }
        }

        // This is updated on every call, the first one included, so elapsed time is always
        // measured from the previous call.
        lastUpdateTime = currentTime;

        return update;
    }

}

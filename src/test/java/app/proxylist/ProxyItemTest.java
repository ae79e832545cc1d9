/*
 * Checks how ProxyItem renders a proxy: which delays become number text, and how updateState steps
 * the background colour when the parent node's selection changes. Each item holds a Socks5 proxy
 * and is refreshed once with updateState(true).
 */
package app.proxylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import com.zalrira.sweet.core.model.Proxy;
import com.zalrira.sweetvpn.R;
import nodes.ProxyNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyItemTest {
  private final ProxyStyle style = new ProxyStyle(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SweetVpn), false);

  private ProxyItem item(String name, int delay, ProxyNode parent) {
    ProxyItem item = new ProxyItem(style, new Proxy(name, "title " + name, Proxy.Type.Socks5, delay), parent, null);
    item.updateState(true);
    return item;
  }

  @Test
  public void delayTextShowsOnlyDelaysUpTo32767() {
    ProxyNode parent = new ProxyNode("other");
    assertEquals("", item("a", -1, parent).numberText);
    assertEquals("1", item("a", 1, parent).numberText);
    assertEquals("32767", item("a", 32767, parent).numberText);
    // Delays of 1 to 32767 show as digits; negative ones and anything from 32768 up, such as
    // 65535, show nothing.
    assertEquals("", item("a", 32768, parent).numberText);
    assertEquals("", item("a", 65535, parent).numberText);
    // The name text comes from the proxy's title, not its name.
    assertEquals("title a", item("a", 1, parent).nameText);
  }

  @Test
  public void backgroundAnimatesToTheNewSelectionInSteps() {
    // A new String instance, so matching the proxy's name a can only succeed by equals, not by
    // reference.
    ProxyNode parent = new ProxyNode(new String("a"));
    ProxyItem item = item("a", 5, parent);
    int from = style.primaryColor, to = style.backgroundColor();
    assertEquals(from, item.currentColor);
    assertEquals(style.onPrimaryColor, item.targetColor);

    parent.id = new String("b");
    // Pretends the last update was 100 ms ago so the next step moves the colour only part way.
    item.lastUpdateTime = System.currentTimeMillis() - 100;
    assertTrue(item.updateState(false));
    assertEquals(style.onSurfaceColor, item.targetColor);
    int step = item.currentColor;
    assertNotEquals(from, step);
    assertNotEquals(to, step);
    // Each of the four bytes of the stepped colour must lie between the same bytes of the start
    // and end colours.
    for (int shift = 0; shift < 32; shift += 8) {
      int c = step >>> shift & 0xff, a = from >>> shift & 0xff, b = to >>> shift & 0xff;
      assertTrue(Math.min(a, b) <= c && c <= Math.max(a, b));
    }

    // Ten seconds on, the animation is over and the colour lands exactly on the background, after
    // which updateState reports no change.
    item.lastUpdateTime = System.currentTimeMillis() - 10_000;
    assertTrue(item.updateState(false));
    assertEquals(to, item.currentColor);
    assertFalse(item.updateState(false));
  }
}

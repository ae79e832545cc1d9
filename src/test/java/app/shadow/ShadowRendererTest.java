/*
 * Checks that ShadowRenderer.setShadowColor gives the spot, ambient and transparent colours the
 * new RGB while each keeps its own alpha.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {
  @Test
  public void shadowColoursTakeTheShadowColourWithTheirOwnAlpha() {
    ShadowRenderer renderer = new ShadowRenderer();
    assertEquals(0x44000000, renderer.spotColor);
    assertEquals(0x14000000, renderer.ambientColor);
    assertEquals(0, renderer.transparentColor);
    assertEquals(0x44000000, renderer.spotPaint.getColor());

    renderer.setShadowColor(0x80123456);
    // From 0x80123456 only 0x123456 is taken; spot keeps alpha 0x44, ambient 0x14 and transparent
    // 0x00, and the spot paint follows.
    assertEquals(0x44123456, renderer.spotColor);
    assertEquals(0x14123456, renderer.ambientColor);
    assertEquals(0x00123456, renderer.transparentColor);
    assertEquals(0x44123456, renderer.spotPaint.getColor());
  }
}

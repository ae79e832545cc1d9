package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    public static final int COLOR_ALPHA_SPOT = 68;
    public static final float[] endPositions = {0.0f, 0.5f, 1.0f};
    /**
     * These start as all-zero ints. Their lengths match endPositions (3) and spotPositions (4),
     * and each colour array must stay the same length as its position array.
     */
    public static final int[] endColors = new int[3];
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint blurPaint;
    public final Paint ambientPaint;
    public int ambientColor;
    public int spotColor;
    public int transparentColor;
    public final Path shadowPath = new Path();
    public Paint clearPaint = new Paint();
    public final Paint spotPaint = new Paint();

    public ShadowRenderer() {
        // Opaque black sets the default spot, ambient and transparent colours before any caller
        // changes them.
        setShadowColor(Color.BLACK);
        this.clearPaint.setColor(Color.TRANSPARENT);
        this.blurPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // Copies blurPaint's dither flag and FILL style into a separate Paint, so blurPaint
        // must be fully configured before this line.
        this.ambientPaint = new Paint(this.blurPaint);
    }

    public void setShadowColor(int shadowColor) {
        this.spotColor = ColorUtils.setAlphaComponent(shadowColor, COLOR_ALPHA_SPOT);
        this.ambientColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.transparentColor = ColorUtils.setAlphaComponent(shadowColor, 0);
        this.spotPaint.setColor(this.spotColor);
    }
}

/*
 * Reads theme colors, the selectable-item background resource and the proxy dimensions from the
 * context once, in the constructor. Only selected and cardOffset can change afterwards.
 * backgroundColor reads selected on each call, so changing it shifts the background that ProxyItem
 * animates toward. ProxySpanSizeLookup also reads the same flag to choose between spans of 1 and
 * 2.
 */
package app.proxylist;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import theme.ThemeColors;

import resources.ResourceUtils;

import res.AttrIds;
import res.DimenIds;

/**
 * 描述代理列表的样式配置
 */
public final class ProxyStyle {
    public final Context context;
    public final int surfaceColor;
    public final int selectableBackgroundRes;

    public final int onPrimaryColor;
    public final int primaryColor;
    public final int onSurfaceColor;

    public final float layoutPadding;
    public final float contentPadding;
    public final int textMargin;
    public final float textSize;
    public final int overlayColor;
    public float cardOffset;
    public final float cardRadius;

    /**
     * Mutable and shared by every item that holds this style, so changing it affects all of them
     * on their next update.
     */
    public boolean selected;

    public ProxyStyle(Context context, boolean selected) {
        this.context = context;
        this.selected = selected;
        this.surfaceColor = ThemeColors.resolveColor(context, AttrIds.colorSurface);
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true the attribute is followed to its final resource. If nothing
        // resolves, resourceId keeps the TypedValue default of 0.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                typedValue, true);
        this.selectableBackgroundRes = typedValue.resourceId;
        this.onPrimaryColor = ThemeColors.resolveColor(context, AttrIds.colorOnPrimary);
        this.primaryColor = ThemeColors.resolveColor(context, AttrIds.colorPrimary);
        this.onSurfaceColor = ThemeColors.resolveColor(context, AttrIds.colorOnSurface);
        this.layoutPadding = ResourceUtils.getDimension(context, DimenIds.proxy_layout_padding);
        this.contentPadding = ResourceUtils.getDimension(context, DimenIds.proxy_content_padding);
        // The pixel dimension is truncated toward zero, so a value of 7.8 becomes 7.
        this.textMargin = (int) ResourceUtils.getDimension(context, DimenIds.proxy_text_margin);
        this.textSize = ResourceUtils.getDimension(context, DimenIds.proxy_text_size);
        // Keeps the red, green and blue of dark gray and swaps in a fixed low alpha of 0x15.
        overlayColor = Color.argb(0x15, Color.red(Color.DKGRAY), Color.green(Color.DKGRAY), Color.blue(Color.DKGRAY));
        cardRadius = ResourceUtils.getDimension(context, DimenIds.proxy_card_radius);
        cardOffset = ResourceUtils.getDimension(context, DimenIds.proxy_card_offset);
    }

    /**
     * Selected rows get a transparent background, so ProxyItem fades the surface color out toward
     * transparent.
     */
    public final int backgroundColor() {
        return selected ? Color.TRANSPARENT : surfaceColor;
    }

}

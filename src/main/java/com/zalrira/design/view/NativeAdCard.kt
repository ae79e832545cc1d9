/*
 * A MaterialCardView whose adView property returns the card itself, so callers asking for the ad
 * container get the card.
 */
package com.zalrira.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView

class NativeAdCard(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    val adView: ViewGroup
        get() = this
}

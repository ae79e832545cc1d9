/*
 * A plain FrameLayout with only the two-argument constructor that layout inflation uses.
 */
package com.zalrira.design.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ActivityBarLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

/*
 * Base for screen view models: each holds a context, its own window-insets state and a root view,
 * which subclasses build with inflate.
 */
package app

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import insets.WindowInsetsState

abstract class BaseViewModel(val context: Context) {
    @JvmField
    val windowInsets = WindowInsetsState()

    abstract val root: View

    /**
     * With a null root and attachToRoot false, the view comes back unattached and the layout's own
     * root layout params are not applied.
     */
    protected fun inflate(layout: Int): View =
        LayoutInflater.from(context).inflate(layout, null, false)
}

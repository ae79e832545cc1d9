/*
 * View model of the result screen: it binds itself as the result layout's state, and show pushes
 * the connected flag and a nullable title into the binding.
 */
package app

import android.content.Context
import android.view.View
import app.ui.binding.AdCardBinding
import app.ui.binding.AdCardBindingImpl
import com.zalrira.sweetvpn.R

class ProxyViewModel(context: Context) : BaseViewModel(context) {
    val binding: AdCardBinding =
        AdCardBindingImpl(null, inflate(R.layout.design_result)).also { it.setState(this) }

    override val root: View
        get() = binding.root

    fun show(connected: Boolean, title: String?) {
        binding.setSelected(connected)
        binding.setTitle(title)
    }
}

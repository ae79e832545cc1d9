package app.common.compat

import android.content.Intent
import global.AppScope
import kotlin.reflect.KClass

/**
 * An explicit intent for this component class in the app.
 */
val <T : Any> KClass<T>.intent: Intent
    get() = Intent(AppScope.application, this.java)

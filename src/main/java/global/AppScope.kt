/*
 * Process-wide coroutine scope on the default dispatcher, plus the application object, which must
 * be assigned before anything reads it.
 */
package global

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object AppScope : CoroutineScope {
    lateinit var application: Application

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the other coroutines in
     * this scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}

/*
 * Waits for one close broadcast, logs it and emits a single CloseRequest event; run then returns,
 * so it handles the request only once.
 */
package service.modules

import android.app.Service
import android.util.Log
import com.zalrira.sweet.service.clash.module.Module
import constants.BroadcastActions

class CloseModule(service: Service) : Module<CloseModule.CloseRequest>(service) {
    override suspend fun run() {
        val closeEvent = receiveBroadcast {
            addAction(BroadcastActions.ACTION_CLOSE)
        }
        closeEvent.receive()
        Log.d("Sweet", "User request close", null)
        sendEvent(CloseRequest)
    }

    object CloseRequest
}

/*
 * Serializable holder of the tunnel's current proxy mode, returned by ClashManager.
 */
package com.zalrira.sweet.core.model

import kotlinx.serialization.Serializable
import settings.ProxySettings.ProxyMode

@Serializable
data class TunnelState(val mode: ProxyMode)

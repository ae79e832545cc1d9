package app.providers

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import com.zalrira.sweet.core.model.ConfigurationOverride
import com.zalrira.sweet.core.model.Provider
import com.zalrira.sweet.core.model.ProviderList
import com.zalrira.sweet.core.model.ProxyGroup
import com.zalrira.sweet.core.model.TunnelState
import com.zalrira.sweet.core.model.UiConfiguration
import ipc.transactAndWait
import parcel.serialization.ParcelDecoder
import proxy.ProxySort
import settings.ProxySettings.ProxyMode

/**
 * Client-side binder proxy: each method writes the interface token and its arguments into a
 * Parcel, makes one transaction on the given binder by its own code, and reads the result back
 * from the reply, so codes and argument order must match the remote dispatcher exactly.
 */
class ClashManagerProxy(
  private val binder: IBinder,
) : ProviderScope {
  @Throws(RemoteException::class)
  override fun registerCallback(callback: Callback?) {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      // The token must come first in every request, because the remote side checks it before
      // reading any arguments.
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      // A leading 1/0 tells the remote side whether a callback binder follows.
      if (callback != null) {
        data.writeInt(1)
        // A callback that is already an IBinder is sent as is; any other is wrapped in a new
        // CallbackStub on each call, since writeStrongBinder only accepts a binder.
        val proxy = (callback as? IBinder) ?: CallbackStub(callback)
        data.writeStrongBinder(proxy)
      } else {
        data.writeInt(0)
      }
      // Flags 0 make this a synchronous call that waits for the reply, so readException can
      // rethrow an error the remote side reported.
      binder.transact(13, data, reply, 0)
      reply.readException()
    } finally {
      // Recycling in finally returns both parcels to the pool on every path, including a thrown
      // exception, so neither may be used after this method returns.
      data.recycle()
      reply.recycle()
    }
  }

  override fun getTunnelState(): TunnelState {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      binder.transact(1, data, reply, 0)
      reply.readException()
      // Decoding starts right after the exception header that readException consumed, so the
      // result fields must be read only after it.
      return TunnelState.serializer().deserialize(ParcelDecoder(reply))
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  override fun getProviders(): ProviderList {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      binder.transact(6, data, reply, 0)
      reply.readException()
      // ProviderList reads its contents directly from the reply at its current position.
      return ProviderList(reply)
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  override fun getUptime(): Long {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      binder.transact(2, data, reply, 0)
      reply.readException()
      return reply.readLong()
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  /**
   * Suspends in transactAndWait instead of blocking in transact, and still rethrows a remote error
   * once the reply is available.
   */
  override suspend fun healthCheck(name: String) {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      data.writeString(name)
      binder.transactAndWait(
        8,
        data,
        reply,
      )
      reply.readException()
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  @Throws(RemoteException::class)
  override fun getUiConfiguration(): UiConfiguration {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      binder.transact(5, data, reply, 0)
      reply.readException()
      return UiConfiguration.serializer().deserialize(ParcelDecoder(reply))
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  override fun getProxyNames(all: Boolean): List<String> {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      // The Boolean travels as an int, 1 for true and 0 for false.
      data.writeInt(if (all) 1 else 0)
      binder.transact(3, data, reply, 0)
      reply.readException()
      // The reply holds a count followed by that many strings, e.g. 2, "a", "b" yields ["a", "b"];
      // a null entry fails on !!, and a negative count makes the ArrayList constructor throw.
      val size = reply.readInt()
      val list = ArrayList<String>(size)
      repeat(size) {
        list.add(reply.readString()!!)
      }
      return list
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  override fun getProxyGroup(name: String, proxySort: ProxySort): ProxyGroup {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      data.writeString(name)
      // Enum ordinals are sent as plain ints, so reordering ProxySort, Provider.Type or ProxyMode
      // constants changes the value the remote side receives.
      data.writeInt(proxySort.ordinal)
      binder.transact(4, data, reply, 0)
      reply.readException()
      return ProxyGroup.CREATOR.createFromParcel(reply)
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  override fun isProxyInGroup(group: String, name: String): Boolean {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      data.writeString(group)
      data.writeString(name)
      binder.transact(7, data, reply, 0)
      reply.readException()
      // Any nonzero int means the proxy is in the group.
      return reply.readInt() != 0
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  override suspend fun updateProvider(type: Provider.Type, name: String) {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      data.writeInt(type.ordinal)
      data.writeString(name)
      // Arguments are written as type ordinal, then name, and the remote side must read them in
      // the same order.
      binder.transactAndWait(9, data, reply)
      reply.readException()
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  override fun getConfigurationOverride(mode: ProxyMode): ConfigurationOverride {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      data.writeInt(mode.ordinal)
      binder.transact(10, data, reply, 0)
      reply.readException()
      return ConfigurationOverride.CREATOR.createFromParcel(reply)
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  override fun setConfigurationOverride(mode: ProxyMode, override: ConfigurationOverride) {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      data.writeInt(mode.ordinal)
      // The override is written after the mode int with flags 0, so the remote side reads the mode
      // first.
      override.writeToParcel(data, 0)
      binder.transact(11, data, reply, 0)
      reply.readException()
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  @Throws(RemoteException::class)
  override fun setMode(mode: ProxyMode) {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken("com.zalrira.sweet.service.remote.IClashManager")
      data.writeInt(mode.ordinal)
      // This sends only the mode ordinal and reads nothing back beyond a possible remote
      // exception.
      binder.transact(12, data, reply, 0)
      reply.readException()
    } finally {
      data.recycle()
      reply.recycle()
    }
  }
}

/*
 * Stores a java.util.Date for kotlinx.serialization as one primitive long of epoch milliseconds,
 * declared by the descriptor as a LONG primitive named "Date". serialize and deserialize mirror
 * each other, so a Date written through any encoder reads back with the same millisecond value.
 */
package parcel.serialization;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Encoder;

import java.util.Date;

public final class DateSerializer implements kotlinx.serialization.KSerializer {
   public static final DateSerializer INSTANCE = new DateSerializer();

   @Override
   public void serialize(Encoder encoder, Object value) {
      // A non-Date argument fails this cast with ClassCastException before the null checks run.
      Date date = (Date)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(date, "value");
      // Only the epoch milliseconds are written, as one long, so deserialize() must read back exactly one
      // long.
      encoder.encodeLong(date.getTime());
   }

   @Override
   public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // Any long is accepted, including negative values for times before the epoch.
      return new Date(decoder.decodeLong());
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("Date", kotlinx.serialization.descriptors.PrimitiveKind.LONG.INSTANCE);
   }
}

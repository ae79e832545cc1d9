package parcel.serialization;

import fb.e_2;

import gb.d_2;

import java.util.Date;

public final class DateSerializer implements eb.b_2 {
   public static final DateSerializer INSTANCE = new DateSerializer();

   @Override
   public void b(d_2 encoder, Object value) {
      Date date = (Date)value;
      v5.b_2.e(encoder, "encoder");
      v5.b_2.e(date, "value");
      // Only the epoch milliseconds are written, as one long, so e() must read back exactly one
      // long.
      encoder.F(date.getTime());
   }

   @Override
   public Object e(gb.c_2 decoder) {
      v5.b_2.e(decoder, "decoder");
      return new Date(decoder.g());
   }

   @Override
   public e_2 a() {
      return androidx.savedstate.e_2.f("Date", fb.d_2.g_2.a);
   }
}

package parcel.serialization;

import android.os.Parcel;

import androidx.fragment.app.o_2;

import fb.e_2;

import java.util.HashMap;

/**
 * Reads values in the same order and widths ParcelEncoder writes them. Nothing marks types or
 * lengths, so one mismatched read shifts every later read.
 */
public final class ParcelDecoder implements gb.c_2, gb.a_2 {
   public final Parcel parcel;
   public final o_2 serializersModule;

   public ParcelDecoder(Parcel parcel) {
      this.parcel = parcel;
      // Each decoder builds its own module from five new empty maps, and nothing is added to them
      // here.
      this.serializersModule = new kb.b_2(new HashMap(), new HashMap(), new HashMap(), new HashMap(), new HashMap());
   }

   @Override
   public <T> T B(e_2 descriptor, int index, eb.a_2<T> deserializer, T previousValue) {
      v5.b_2.e(descriptor, "descriptor");
      // Unless a().i() holds, a flag byte is read first. A zero byte yields null, and the value
      // itself is then not read.
      if (!deserializer.a().i() && !this.k()) {
         return null;
      } else {
         return gb.c_2.a_2.a(this, deserializer);
      }
   }

   @Override
   public Void C() {
      return null;
   }

   @Override
   public gb.c_2 D(e_2 inlineDescriptor) {
      v5.b_2.e(inlineDescriptor, "inlineDescriptor");
      // Inline values are read from the same parcel position through this same object.
      return this;
   }

   @Override
   public <T> T E(e_2 descriptor, int index, eb.a_2<T> deserializer, T previousValue) {
      v5.b_2.e(descriptor, "descriptor");
      v5.b_2.e(deserializer, "deserializer");
      return gb.c_2.a_2.a(this, deserializer);
   }

   @Override
   public float H() {
      return this.parcel.readFloat();
   }

   @Override
   public boolean I(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      return this.k();
   }

   @Override
   public double J() {
      return this.parcel.readDouble();
   }

   @Override
   public o_2 b() {
      return this.serializersModule;
   }

   @Override
   public void c(e_2 descriptor) {
      // No end marker is read because ParcelEncoder writes none.
      v5.b_2.e(descriptor, "descriptor");
   }

   @Override
   public gb.a_2 d(e_2 descriptor) {
      v5.b_2.e(descriptor, "descriptor");
      // Structures reuse this decoder, so nested reads simply continue in sequence.
      return this;
   }

   @Override
   public int e(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      return this.y();
   }

   @Override
   public double f(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      return this.parcel.readDouble();
   }

   @Override
   public long g() {
      return this.parcel.readLong();
   }

   @Override
   public int i(e_2 descriptor) {
      v5.b_2.e(descriptor, "descriptor");
      return this.y();
   }

   @Override
   public boolean k() {
      // Any non-zero byte counts as true, while ParcelEncoder writes only 1 or 0.
      return this.A() != 0;
   }

   @Override
   public boolean l() {
      return this.k();
   }

   @Override
   public char m() {
      // Chars are stored as full ints. The mask keeps the low 16 bits, so 0x10041 becomes 'A'.
      return (char)(this.y() & 65535);
   }

   @Override
   public int n(e_2 descriptor) {
      v5.b_2.e(descriptor, "descriptor");
      return this.y();
   }

   @Override
   public String p(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      return this.G();
   }

   @Override
   public boolean q() {
      return true;
   }

   @Override
   public int r(e_2 enumDescriptor) {
      v5.b_2.e(enumDescriptor, "enumDescriptor");
      return this.y();
   }

   @Override
   public float s(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      return this.parcel.readFloat();
   }

   @Override
   public short t(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      return this.F();
   }

   @Override
   public long u(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      return this.g();
   }

   @Override
   public byte v(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      return this.A();
   }

   @Override
   public char w(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      return this.m();
   }

   @Override
   public byte A() {
      return this.parcel.readByte();
   }

   @Override
   public int y() {
      return this.parcel.readInt();
   }

   @Override
   public <T> T z(eb.a_2<T> deserializer) {
      return gb.c_2.a_2.a(this, deserializer);
   }

   @Override
   public short F() {
      // Keeps the low 16 bits and reinterprets them as signed, so 65535 read back gives -1.
      return (short)(this.y() & 65535);
   }

   @Override
   public String G() {
      String value = this.parcel.readString();
      v5.b_2.c(value);
      return value;
   }
}

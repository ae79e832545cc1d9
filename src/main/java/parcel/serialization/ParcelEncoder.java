package parcel.serialization;

import android.os.Parcel;

import androidx.fragment.app.o_2;

import fb.e_2;

import gb.d_2;

import java.util.HashMap;

/**
 * Writes values with no type tags or lengths. ParcelDecoder must replay the same sequence of reads
 * to get them back.
 */
public final class ParcelEncoder implements d_2, gb.b_2 {
   public final Parcel parcel;
   public final o_2 serializersModule;

   public ParcelEncoder(Parcel parcel) {
      this.parcel = parcel;
      this.serializersModule = new kb.b_2(new HashMap(), new HashMap(), new HashMap(), new HashMap(), new HashMap());
   }

   @Override
   public gb.b_2 M(e_2 descriptor, int index) {
      v5.b_2.e(descriptor, "descriptor");
      // The element index is written as an int ahead of the element's value.
      this.w(index);
      return this;
   }

   @Override
   public void B(e_2 enumDescriptor, int index) {
      v5.b_2.e(enumDescriptor, "enumDescriptor");
      // Enum values are written as the given int index, not by name.
      this.w(index);
   }

   @Override
   public d_2 t(e_2 inlineDescriptor) {
      v5.b_2.e(inlineDescriptor, "inlineDescriptor");
      return this;
   }

   @Override
   public void C(e_2 descriptor, int index, boolean value) {
      v5.b_2.e(descriptor, "descriptor");
      this.u(value);
   }

   @Override
   public void E(e_2 descriptor, int index, float value) {
      v5.b_2.e(descriptor, "descriptor");
      this.A(value);
   }

   @Override
   public void I(char value) {
      // A char is widened to a 4-byte int, and ParcelDecoder masks it back to 16 bits.
      this.w(value);
   }

   @Override
   public void L() {
      // Flag byte 1, which ParcelDecoder.k reads as true.
      this.parcel.writeByte((byte)1);
   }

   @Override
   public <T> void H(e_2 descriptor, int index, eb.e_2<? super T> serializer, T value) {
      v5.b_2.e(descriptor, "descriptor");
      v5.b_2.e(serializer, "serializer");
      this.r(serializer, value);
   }

   @Override
   public boolean O(e_2 descriptor, int index) {
      return true;
   }

   @Override
   public o_2 b() {
      return this.serializersModule;
   }

   @Override
   public void c(e_2 descriptor) {
      // Nothing is written when a structure ends, and the decoder reads nothing for it.
      v5.b_2.e(descriptor, "descriptor");
   }

   @Override
   public gb.b_2 d(e_2 descriptor) {
      v5.b_2.e(descriptor, "descriptor");
      return this;
   }

   @Override
   public void f(e_2 descriptor, int index, char value) {
      v5.b_2.e(descriptor, "descriptor");
      this.I(value);
   }

   @Override
   public void h(e_2 descriptor, int index, int value) {
      v5.b_2.e(descriptor, "descriptor");
      this.w(value);
   }

   @Override
   public void i(e_2 descriptor, int index, long value) {
      v5.b_2.e(descriptor, "descriptor");
      this.F(value);
   }

   @Override
   public void l(e_2 descriptor, int index, byte value) {
      v5.b_2.e(descriptor, "descriptor");
      this.s(value);
   }

   @Override
   public void m() {
      // Flag byte 0, which ParcelDecoder.k reads as false.
      this.parcel.writeByte((byte)0);
   }

   @Override
   public void p(short value) {
      // A short is widened to a 4-byte int with its sign kept, so -1 is written as 0xFFFFFFFF.
      this.w(value);
   }

   @Override
   public void u(boolean value) {
      // Booleans take one byte, 1 for true and 0 for false.
      this.s((byte)(value ? 1 : 0));
   }

   @Override
   public <T> void v(e_2 descriptor, int index, eb.e_2<? super T> serializer, T value) {
      d_2.a_2.a(this, serializer, value);
   }

   @Override
   public void x(e_2 descriptor, int index, double value) {
      v5.b_2.e(descriptor, "descriptor");
      this.o(value);
   }

   @Override
   public void y(e_2 descriptor, int index, short value) {
      v5.b_2.e(descriptor, "descriptor");
      this.p(value);
   }

   @Override
   public void G(e_2 descriptor, int index, String value) {
      v5.b_2.e(descriptor, "descriptor");
      v5.b_2.e(value, "value");
      this.N(value);
   }

   @Override
   public void A(float value) {
      this.parcel.writeFloat(value);
   }

   @Override
   public void F(long value) {
      this.parcel.writeLong(value);
   }

   @Override
   public void N(String value) {
      v5.b_2.e(value, "value");
      this.parcel.writeString(value);
   }

   @Override
   public <T> void r(eb.e_2<? super T> serializer, T value) {
      v5.b_2.e(serializer, "serializer");
      serializer.b(this, value);
   }

   @Override
   public void o(double value) {
      this.parcel.writeDouble(value);
   }

   @Override
   public void s(byte value) {
      this.parcel.writeByte(value);
   }

   @Override
   public void w(int value) {
      this.parcel.writeInt(value);
   }
}

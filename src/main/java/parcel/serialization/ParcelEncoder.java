/*
 * Writes kotlinx.serialization values straight into an Android Parcel, in the layout ParcelDecoder
 * reads back. Structures, elements and inline values all write through this one encoder with no
 * headers, so a structure is just its fields in order. Booleans and null marks are single bytes,
 * chars and shorts widen to ints, and a collection is preceded by its size as an int. Element
 * indices are never written, and shouldEncodeElementDefault returns true, so the decoder can read
 * every field by position.
 */
package parcel.serialization;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Encoder;

import java.util.HashMap;

public final class ParcelEncoder implements Encoder, kotlinx.serialization.encoding.CompositeEncoder {
   public final Parcel parcel;
   public final SerializersModule serializersModule;

   public ParcelEncoder(Parcel parcel) {
      this.parcel = parcel;
      this.serializersModule = kotlinx.serialization.modules.SerializersModuleBuildersKt.EmptySerializersModule();
   }

   @Override
   public kotlinx.serialization.encoding.CompositeEncoder beginCollection(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      // The library passes the collection size in the parameter named index. It is written as an
      // int so that decodeCollectionSize can read it before the elements.
      this.encodeInt(index);
      return this;
   }

   @Override
   public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
      Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
      // Only the ordinal is written, not the constant's name.
      this.encodeInt(index);
   }

   @Override
   public Encoder encodeInline(SerialDescriptor inlineDescriptor) {
      Intrinsics.checkNotNullParameter(inlineDescriptor, "inlineDescriptor");
      return this;
   }

   @Override
   public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      this.encodeBoolean(value);
   }

   @Override
   public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      this.encodeFloat(value);
   }

   @Override
   public void encodeChar(char value) {
      // The char widens to its code, e.g. 'A' writes int 65, and decodeChar masks it back to 16
      // bits.
      this.encodeInt(value);
   }

   @Override
   public void encodeNotNullMark() {
      // A single 1 byte marks a value that is present, and decodeNotNullMark reads it as true.
      this.parcel.writeByte((byte)1);
   }

   @Override
   public <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.SerializationStrategy<? super T> serializer, T value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      Intrinsics.checkNotNullParameter(serializer, "serializer");
      // descriptor and index are not written; the element's value goes through this same encoder
      // in order.
      this.encodeSerializableValue(serializer, value);
   }

   @Override
   public boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
      // Returning true means default-valued properties are written too, so the field sequence
      // never depends on values and the positional decoder stays aligned.
      return true;
   }

   @Override
   public SerializersModule getSerializersModule() {
      return this.serializersModule;
   }

   @Override
   public void endStructure(SerialDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
   }

   @Override
   public kotlinx.serialization.encoding.CompositeEncoder beginStructure(SerialDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      // Nothing is written when a structure starts or ends; endStructure is likewise empty.
      return this;
   }

   @Override
   public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      this.encodeChar(value);
   }

   @Override
   public void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      this.encodeInt(value);
   }

   @Override
   public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      this.encodeLong(value);
   }

   @Override
   public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      this.encodeByte(value);
   }

   @Override
   public void encodeNull() {
      // A single 0 byte marks null, and no value follows it.
      this.parcel.writeByte((byte)0);
   }

   @Override
   public void encodeShort(short value) {
      // The short is sign-extended, e.g. -2 writes int -2, and decodeShort masks it back.
      this.encodeInt(value);
   }

   @Override
   public void encodeBoolean(boolean value) {
      // true writes byte 1 and false writes byte 0.
      this.encodeByte((byte)(value ? 1 : 0));
   }

   @Override
   public <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.SerializationStrategy<? super T> serializer, T value) {
      // The library default passes the value straight on when the serializer's descriptor is
      // nullable. Otherwise it writes encodeNull for null, or encodeNotNullMark followed by the
      // value, which matches decodeNullableSerializableElement.
      Encoder.super.encodeNullableSerializableValue(serializer, value);
   }

   @Override
   public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      this.encodeDouble(value);
   }

   @Override
   public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      this.encodeShort(value);
   }

   @Override
   public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      Intrinsics.checkNotNullParameter(value, "value");
      this.encodeString(value);
   }

   @Override
   public void encodeFloat(float value) {
      this.parcel.writeFloat(value);
   }

   @Override
   public void encodeLong(long value) {
      this.parcel.writeLong(value);
   }

   @Override
   public void encodeString(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Parcel.writeString records the string's own length, so no separate size is written.
      this.parcel.writeString(value);
   }

   @Override
   public <T> void encodeSerializableValue(kotlinx.serialization.SerializationStrategy<? super T> serializer, T value) {
      Intrinsics.checkNotNullParameter(serializer, "serializer");
      // The serializer calls back into this encoder, so all nested writes go into the same parcel.
      serializer.serialize(this, value);
   }

   @Override
   public void encodeDouble(double value) {
      this.parcel.writeDouble(value);
   }

   @Override
   public void encodeByte(byte value) {
      this.parcel.writeByte(value);
   }

   @Override
   public void encodeInt(int value) {
      this.parcel.writeInt(value);
   }

   @Override
   public kotlinx.serialization.encoding.Encoder encodeInlineElement(SerialDescriptor descriptor, int index) {
      // index is ignored; the inline element writes into the same stream.
      return this;
   }
}

/*
 * Reads kotlinx.serialization values straight from an Android Parcel, in the byte layout
 * ParcelEncoder writes. Structures and inline values return this same decoder, so nested fields
 * are read one after another from the current parcel position with no framing. decodeSequentially
 * returns true, so generated deserializers read elements in declaration order. Booleans and null
 * flags are single bytes, while chars, shorts, collection sizes and enum ordinals are ints. Values
 * must be read in exactly the order and types they were written, or every later read is
 * misaligned.
 */
package parcel.serialization;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.HashMap;

public final class ParcelDecoder implements kotlinx.serialization.encoding.Decoder, kotlinx.serialization.encoding.CompositeDecoder {
   public final Parcel parcel;
   public final SerializersModule serializersModule;

   public ParcelDecoder(Parcel parcel) {
      this.parcel = parcel;
      // The module is empty, so no serializers are registered for contextual or polymorphic lookup
      // through this decoder.
      this.serializersModule = kotlinx.serialization.modules.SerializersModuleBuildersKt.EmptySerializersModule();
   }

   @Override
   public <T> T decodeNullableSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.DeserializationStrategy<? extends T> deserializer, T previousValue) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      // Unless the descriptor is nullable, a flag byte is read first. A zero byte yields null, and the value
      // itself is then not read.
      if (!deserializer.getDescriptor().isNullable() && !this.decodeBoolean()) {
         return null;
      } else {
         // Reached after a 1 flag, or with no flag read when the descriptor is nullable; in that
         // case the nullable serializer reads its own mark through decodeNotNullMark.
         return kotlinx.serialization.encoding.Decoder.super.decodeSerializableValue(deserializer);
      }
   }

   @Override
   public Void decodeNull() {
      // Consumes nothing, because decodeNotNullMark has already read the 0 byte that marks the
      // null.
      return null;
   }

   @Override
   public kotlinx.serialization.encoding.Decoder decodeInline(SerialDescriptor inlineDescriptor) {
      Intrinsics.checkNotNullParameter(inlineDescriptor, "inlineDescriptor");
      // An inline value is read as its underlying value from the same stream, so no wrapper is
      // read.
      return this;
   }

   @Override
   public <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.DeserializationStrategy<? extends T> deserializer, T previousValue) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      Intrinsics.checkNotNullParameter(deserializer, "deserializer");
      // index and previousValue are ignored; elements are read in stream order and always decoded
      // fresh.
      return kotlinx.serialization.encoding.Decoder.super.decodeSerializableValue(deserializer);
   }

   @Override
   public float decodeFloat() {
      return this.parcel.readFloat();
   }

   @Override
   public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      return this.decodeBoolean();
   }

   @Override
   public double decodeDouble() {
      return this.parcel.readDouble();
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
   public kotlinx.serialization.encoding.CompositeDecoder beginStructure(SerialDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      // No header is read. This matches ParcelEncoder, which writes nothing when a structure
      // begins or ends.
      return this;
   }

   @Override
   public int decodeIntElement(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      return this.decodeInt();
   }

   @Override
   public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      return this.parcel.readDouble();
   }

   @Override
   public long decodeLong() {
      return this.parcel.readLong();
   }

   @Override
   public int decodeElementIndex(SerialDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      // Reads an int as the index. Generated deserializers skip this call because
      // decodeSequentially returns true.
      return this.decodeInt();
   }

   @Override
   public boolean decodeBoolean() {
      // Any non-zero byte counts as true, so 1 and -1 both decode as true.
      return this.decodeByte() != 0;
   }

   @Override
   public boolean decodeNotNullMark() {
      // The 1 byte from encodeNotNullMark gives true, and the 0 byte from encodeNull gives false.
      return this.decodeBoolean();
   }

   @Override
   public char decodeChar() {
      // Chars are stored as whole ints, and the mask keeps the low 16 bits. For example, 65
      // becomes 'A'.
      return (char)(this.decodeInt() & 65535);
   }

   @Override
   public int decodeCollectionSize(SerialDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      // Reads the int that ParcelEncoder.beginCollection writes before the elements, which tells
      // the collection serializer how many elements follow.
      return this.decodeInt();
   }

   @Override
   public String decodeStringElement(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      return this.decodeString();
   }

   @Override
   public boolean decodeSequentially() {
      return true;
   }

   @Override
   public int decodeEnum(SerialDescriptor enumDescriptor) {
      Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
      // Returns the ordinal written by encodeEnum, so reordering enum constants changes what
      // stored data means.
      return this.decodeInt();
   }

   @Override
   public float decodeFloatElement(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      return this.parcel.readFloat();
   }

   @Override
   public short decodeShortElement(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      return this.decodeShort();
   }

   @Override
   public long decodeLongElement(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      return this.decodeLong();
   }

   @Override
   public byte decodeByteElement(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      return this.decodeByte();
   }

   @Override
   public char decodeCharElement(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      return this.decodeChar();
   }

   @Override
   public byte decodeByte() {
      return this.parcel.readByte();
   }

   @Override
   public int decodeInt() {
      return this.parcel.readInt();
   }

   @Override
   public <T> T decodeSerializableValue(kotlinx.serialization.DeserializationStrategy<? extends T> deserializer) {
      return kotlinx.serialization.encoding.Decoder.super.decodeSerializableValue(deserializer);
   }

   @Override
   public short decodeShort() {
      // Shorts are stored as sign-extended ints. The mask and cast restore the value, e.g. stored
      // -2 (0xFFFFFFFE) becomes 0xFFFE and then short -2.
      return (short)(this.decodeInt() & 65535);
   }

   @Override
   public String decodeString() {
      String value = this.parcel.readString();
      // Parcel.readString gives null for a string written as null, and this check throws rather
      // than return that null.
      Intrinsics.checkNotNull(value);
      return value;
   }

   @Override
   public kotlinx.serialization.encoding.Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
      // index is ignored; the inline element is read from the same stream as any other value.
      return this;
   }
}

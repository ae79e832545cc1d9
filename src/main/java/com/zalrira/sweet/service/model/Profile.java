/*
 * Holds one profile record of nine fields and moves it across Android Parcels by running the
 * nested kotlinx.serialization Serializer over a ParcelEncoder or ParcelDecoder. writeToParcel and
 * Creator.createFromParcel both go through Serializer.INSTANCE, so the Parcel layout is simply the
 * element order 0 to 8. The static block of Serializer builds the descriptor that serialize,
 * deserialize and the seen-mask constructor all share, and every element is registered as
 * required. equals, hashCode and toString each cover all nine fields in the same order.
 */
package com.zalrira.sweet.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import hashing.HashCodes;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import parcel.serialization.ParcelDecoder;
import parcel.serialization.ParcelEncoder;

import serializers.UuidSerializer;

import java.util.UUID;

public final class Profile implements Parcelable {

	/**
	 * Android finds this static CREATOR field to rebuild a Profile from a Parcel; the null
	 * argument only fills the marker parameter.
	 */
	public static final Creator CREATOR = new Creator(null);

	public final UUID uuid;

	public final String name;

	/**
	 * Must not be null: hashCode calls type.hashCode() directly and would throw
	 * NullPointerException.
	 */
	public final Type type;

	public final String source;

	public final boolean active;

	public final long interval;

	public final long updatedAt;

	public final boolean imported;

	public final boolean pending;

	// Used by the generated serializer; seen holds one bit per decoded field.
	public Profile(int seen, UUID uuid, String name, Type type, String source, boolean active, long interval, long updatedAt, boolean imported, boolean pending) {
		// 511 is 0x1ff, the nine low bits, one per element index. For example, seen 0x1fe (bit 0
		// missing) means uuid never arrived, and the call throws a MissingFieldException that
		// names it. The throw null is never reached because the call above always throws.
		if (511 != (seen & 0x1ff)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 511, Serializer.descriptor);
			throw null;
		}
		this.uuid = uuid;
		this.name = name;
		this.type = type;
		this.source = source;
		this.active = active;
		this.interval = interval;
		this.updatedAt = updatedAt;
		this.imported = imported;
		this.pending = pending;
	}

	/**
	 * Plain constructor with no checks; a null uuid or type is accepted here but breaks hashCode
	 * later.
	 */
	public Profile(UUID uuid, String name, Type type, String source, boolean active, long interval, long updatedAt, boolean imported, boolean pending) {
		this.uuid = uuid;
		this.name = name;
		this.type = type;
		this.source = source;
		this.active = active;
		this.interval = interval;
		this.updatedAt = updatedAt;
		this.imported = imported;
		this.pending = pending;
	}

	@Override
	public int describeContents() {
		// 0 means the flattened form carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		CREATOR.getClass();
		// Writes all nine elements in index order, and createFromParcel reads them back the same
		// way, so any change to the element list changes the Parcel format on both sides together.
		Serializer.INSTANCE.serialize(new ParcelEncoder(parcel), this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Profile(uuid=");
		sb.append(this.uuid);
		sb.append(", name=");
		sb.append(this.name);
		sb.append(", type=");
		sb.append(this.type);
		sb.append(", source=");
		sb.append(this.source);
		sb.append(", active=");
		sb.append(this.active);
		sb.append(", interval=");
		sb.append(this.interval);
		sb.append(", updatedAt=");
		sb.append(this.updatedAt);
		sb.append(", imported=");
		sb.append(this.imported);
		sb.append(", pending=");
		sb.append(this.pending);
		sb.append(')');
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// Folds the fields with the usual 31 multiplier, in the same order equals compares them. A
		// null uuid throws NullPointerException here.
		int result = this.uuid.hashCode() * 31;
		result = HashCodes.combine(this.name, result, 31);
		result = (this.type.hashCode() + result) * 31;
		result = HashCodes.combine(this.source, result, 31);
		result = (result + (this.active ? 1 : 0)) * 31;
		// Folds a long to an int the way Long.hashCode does: interval 0x1_0000_0002 gives
		// 0x1_0000_0002 ^ 0x1 = 0x1_0000_0003, truncated to 3.
		result = (result + (int) (this.interval ^ this.interval >>> 32)) * 31;
		result = (result + (int) (this.updatedAt ^ this.updatedAt >>> 32)) * 31;
		result = (result + (this.imported ? 1 : 0)) * 31;
		// The last field is added without a final multiply; booleans count as 1 or 0, not as
		// Boolean.hashCode's 1231 or 1237.
		return result + (this.pending ? 1 : 0);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Profile)) {
			return false;
		}
		Profile that = (Profile) other;
		// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
		if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, that.name)) {
			return false;
		}
		// Enum constants are singletons, so identity comparison is enough.
		if (this.type != that.type) {
			return false;
		}
		if (!Intrinsics.areEqual(this.source, that.source)) {
			return false;
		}
		if (this.active != that.active) {
			return false;
		}
		if (this.interval != that.interval) {
			return false;
		}
		if (this.updatedAt != that.updatedAt) {
			return false;
		}
		if (this.imported != that.imported) {
			return false;
		}
		if (this.pending != that.pending) {
			return false;
		}
		return true;
	}

	/**
	 * EnumSerializer encodes a constant by its position in values(), so reordering or inserting
	 * constants changes what an already encoded index decodes to.
	 */
	public enum Type {
		File,
		Url,
		External;

		Type() {
		}
	}

	public static final class Creator implements Parcelable.Creator {
		public Creator(DefaultConstructorMarker marker) {
		}

		@Override
		public Profile createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads through the same Serializer, so a Parcel that lacks an element ends in the
			// seen-mask check and throws instead of returning a partial Profile.
			return (Profile) Serializer.INSTANCE.deserialize(new ParcelDecoder(parcel));
		}

		@Override
		public Object[] newArray(int size) {
			// Required by Parcelable.Creator so that typed Profile arrays can be built from a
			// Parcel.
			return new Profile[size];
		}
	}

	public static final class Serializer implements GeneratedSerializer {

		/**
		 * Both statics are assigned in the static block below; descriptor also refers back to
		 * INSTANCE.
		 */
		public static final Serializer INSTANCE;

		public static final SerialDescriptor descriptor;

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
			Profile profile = (Profile) value;
			SerialDescriptor desc = descriptor;
			kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
			// Indices 0 to 8 must match the order the names are registered in the static block,
			// the child serializers in childSerializers(), and the seen bits in deserialize().
			output.encodeSerializableElement(desc, 0, new UuidSerializer(), profile.uuid);
			output.encodeStringElement(desc, 1, profile.name);
			output.encodeSerializableElement(desc, 2, new EnumSerializer<>("com.zalrira.sweet.service.model.Profile.Type", Type.values()), profile.type);
			output.encodeStringElement(desc, 3, profile.source);
			output.encodeBooleanElement(desc, 4, profile.active);
			output.encodeLongElement(desc, 5, profile.interval);
			output.encodeLongElement(desc, 6, profile.updatedAt);
			output.encodeBooleanElement(desc, 7, profile.imported);
			output.encodeBooleanElement(desc, 8, profile.pending);
			output.endStructure(desc);
		}

		@Override
		public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
			SerialDescriptor desc = descriptor;
			kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
			Object type = null;
			Object uuid;
			int seen;
			boolean pending;
			long interval;
			boolean imported;
			String source;
			boolean active;
			String name;
			long updatedAt;
			// When the decoder promises every element in order, each index is read directly and
			// all nine bits are set at once.
			if (input.decodeSequentially()) {
				uuid = input.decodeSerializableElement(desc, 0, new UuidSerializer(), null);
				name = input.decodeStringElement(desc, 1);
				type = input.decodeSerializableElement(desc, 2, new EnumSerializer<>("com.zalrira.sweet.service.model.Profile.Type", Type.values()), null);
				source = input.decodeStringElement(desc, 3);
				active = input.decodeBooleanElement(desc, 4);
				interval = input.decodeLongElement(desc, 5);
				updatedAt = input.decodeLongElement(desc, 6);
				imported = input.decodeBooleanElement(desc, 7);
				pending = input.decodeBooleanElement(desc, 8);
				seen = 511;
			} else {
				// Out-of-order path: each field starts at a default and is only trusted once its
				// bit is set. Input that stops after index 7 leaves seen at 0xff, so the
				// constructor rejects the missing pending.
				uuid = null;
				updatedAt = 0L;
				interval = 0L;
				imported = false;
				seen = 0;
				active = false;
				pending = false;
				int more = 1;
				name = null;
				source = null;
				while (more != 0) {
					// -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
					int index = input.decodeElementIndex(desc);
					switch (index) {
						case -1:
							more = 0;
							break;
						case 0:
							uuid = input.decodeSerializableElement(desc, 0, new UuidSerializer(), uuid);
							seen |= 1;
							break;
						case 1:
							// A repeated index overwrites the earlier value and sets the same bit
							// again, so the last occurrence wins.
							name = input.decodeStringElement(desc, 1);
							seen |= 2;
							break;
						case 2:
							type = input.decodeSerializableElement(desc, 2, new EnumSerializer<>("com.zalrira.sweet.service.model.Profile.Type", Type.values()), type);
							seen |= 4;
							break;
						case 3:
							source = input.decodeStringElement(desc, 3);
							seen |= 8;
							break;
						case 4:
							active = input.decodeBooleanElement(desc, 4);
							seen |= 0x10;
							break;
						case 5:
							interval = input.decodeLongElement(desc, 5);
							seen |= 0x20;
							break;
						case 6:
							updatedAt = input.decodeLongElement(desc, 6);
							seen |= 0x40;
							break;
						case 7:
							imported = input.decodeBooleanElement(desc, 7);
							seen |= 0x80;
							break;
						case 8:
							pending = input.decodeBooleanElement(desc, 8);
							seen |= 0x100;
							break;
						default:
							// An index outside 0 to 8 means the descriptor and this switch
							// disagree, and decoding stops with an exception.
							throw new UnknownFieldException(index);
					}
				}
			}
			// The structure is closed before the Profile is built, so a missing-field failure
			// happens after all input for this object has been consumed.
			input.endStructure(desc);
			return new Profile(seen, (UUID) uuid, name, (Type) type, source, active, interval, updatedAt, imported, pending);
		}

		@Override
		public final kotlinx.serialization.KSerializer<?>[] childSerializers() {
			BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
			// Positions must line up with element indices; the same BooleanSerializer instance
			// serves indices 4, 7 and 8.
			return new kotlinx.serialization.KSerializer[]{new UuidSerializer(), StringSerializer.INSTANCE, new EnumSerializer<>("com.zalrira.sweet.service.model.Profile.Type", Type.values()), StringSerializer.INSTANCE, booleanSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, booleanSerializer, booleanSerializer};
		}

		@Override
		public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
			// The default is called and then discarded; Profile has no type parameters, so the
			// result is the empty array.
			GeneratedSerializer.super.typeParametersSerializers();
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		static {
			Serializer serializer;
			serializer = new Serializer();
			INSTANCE = serializer;
			// The 9 must equal the number of addElement() calls below. Registration order fixes each
			// field's index.
			PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.zalrira.sweet.service.model.Profile", serializer, 9);
			// The false flag marks the element as required, which is why deserialize accepts only
			// the full 511 mask.
			descriptorBuilder.addElement("uuid", false);
			descriptorBuilder.addElement("name", false);
			descriptorBuilder.addElement("type", false);
			descriptorBuilder.addElement("source", false);
			descriptorBuilder.addElement("active", false);
			descriptorBuilder.addElement("interval", false);
			descriptorBuilder.addElement("updatedAt", false);
			descriptorBuilder.addElement("imported", false);
			descriptorBuilder.addElement("pending", false);
			descriptor = descriptorBuilder;
		}
	}

}

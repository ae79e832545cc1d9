/*
 * Groups unrelated helpers behind several shared instances, none of which holds instance state.
 * The helpers cover MPEG-style frame header sizing, a 6-bit packing routine and the loop that
 * feeds it, KeyAgreement lookup, and UUID and enum-name conversion. computeFrameLength checks the
 * header's sync bits, version, layer, bitrate index and sample-rate index, then picks a bitrate
 * table and a size formula, returning -1 for any header it rejects. packChars turns up to four
 * buffered values into up to three characters. The method a fills that buffer from its reader,
 * flushes every four values, and finishes the remainder after appending an end marker.
 */
package reflection.support;

import com.zalrira.sweet.service.model.Profile;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.UUID;

import javax.crypto.KeyAgreement;

import kotlin.jvm.internal.Intrinsics;

import o5.ad2;
import o5.bg1;
import o5.bo;
import o5.c22;
import o5.ld0;
import o5.nd0;

import u5.ia_2;

import y5.b1_2;
import y5.c1_2;
import y5.d1_2;

public final class Mp3FrameCodec implements bg1, c22, j8.c_2, ad2, b1_2 {

   public static final Mp3FrameCodec FIRST_INSTANCE = new Mp3FrameCodec();
   public static final ld0 LIMIT_ONE = new ld0(1);
   public static final nd0 LIMIT_THREE = new nd0(3);
   public static final Mp3FrameCodec UUID_CODEC = new Mp3FrameCodec();

   /**
    * Returns the enum constant's declared name, so renaming a constant changes the stored string.
    */
   public String toTypeName(Profile.Type type) {
      Intrinsics.checkNotNullParameter(type, "type");
      return type.name();
   }

   public static final Mp3FrameCodec TYPE_CODEC = new Mp3FrameCodec();

   public static final String[] MPEG_LAYER_TYPES = new String[]{"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
   /**
    * Indexed by the header's 2-bit sample-rate field. computeFrameLength rejects 3, so indices 0
    * to 2 cover every accepted header.
    */
   public static final int[] SAMPLE_RATES = new int[]{44100, 48000, 32000};
   /**
    * The bitrate tables are indexed by bitrateIndex - 1. Indices 0 and 15 are rejected, so the 14
    * entries in each table cover indices 1 to 14.
    */
   public static final int[] BITRATES_MPEG1_L1 = new int[]{32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
   public static final int[] BITRATES_MPEG2_L2 = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
   public static final int[] BITRATES_MPEG1_L2 = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
   public static final int[] BITRATES_MPEG1_L3 = new int[]{32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
   public static final int[] BITRATES_MPEG2_L3 = new int[]{8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

   // Checks that the 11 frame sync bits are all set.
   public static boolean isValidSyncWord(int header) {
      // -2097152 equals ~0x1fffff, so the top 11 bits must all be one, as in a header of
      // 0xFFFB9064.
      return (header & ~0x1fffff) == -2097152;
   }

   public static int getSamplesPerFrame(int version, int layer) {
      switch(layer) {
         case 1:
            return version == 3 ? 1152 : 576;
         case 2:
            return 1152;
         default:
            return 384;
      }
   }

   /**
    * Codes 0, 1, 2 and 4 map to one more than themselves, and every other code, including 3, gives
    * 0.
    */
   public static int mapLayerCode(int layerCode) {
      switch(layerCode) {
         case 0:
            return 1;
         case 1:
            return 2;
         case 2:
            return 3;
         case 4:
            return 5;
         default:
            return 0;
      }
   }

   // Returns the frame size in bytes for the given header, or -1 if the header is invalid.
   public static int computeFrameLength(int header) {
      if (!isValidSyncWord(header)) {
         return -1;
      }
      // Bits 19 and 20 hold the version code. Code 1 is rejected, leaving 0, 2 and 3, which pick
      // the sample-rate divisor and the bitrate tables.
      int version = header >>> 19 & 3;
      if (version == 1) {
         return -1;
      }
      // Bits 17 and 18 hold the layer code, and 0 is rejected.
      int layer = header >>> 17 & 3;
      if (layer == 0) {
         return -1;
      }
      // Bits 12 to 15 hold the bitrate index; 0 and 15 skip to the -1 at the end.
      int bitrateIndex = header >>> 12 & 0xf;
      if (bitrateIndex != 0 && bitrateIndex != 15) {
         int samplingRateIndex = header >>> 10 & 3;
         if (samplingRateIndex == 3) {
            return -1;
         }
         int sampleRate = SAMPLE_RATES[samplingRateIndex];
         if (version == 2) {
            // Version 2 halves the table rate and version 0 quarters it, e.g. sample-rate index 0
            // gives 44100, 22050 or 11025.
            sampleRate /= 2;
         } else if (version == 0) {
            sampleRate /= 4;
         }
         // Bit 9 adds one padding unit, which is one byte in the formulas below and four bytes for
         // layer code 3 because that sum is multiplied by 4.
         int padding = header >>> 9 & 1;
         if (layer == 3) {
            // For example, version 3, bitrate index 1, sample-rate index 0 and no padding give
            // 32000 * 12 / 44100 = 8, then 8 * 4 = 32 bytes.
            return ((version == 3 ? BITRATES_MPEG1_L1[bitrateIndex - 1] : BITRATES_MPEG2_L2[bitrateIndex - 1]) * 12 / sampleRate + padding) * 4;
         }
         int bitrate;
         if (version == 3) {
            if (layer == 2) {
               bitrate = BITRATES_MPEG1_L2[bitrateIndex - 1];
            } else {
               bitrate = BITRATES_MPEG1_L3[bitrateIndex - 1];
            }
         } else {
            // Outside version 3, every remaining layer code takes its bitrate from
            // BITRATES_MPEG2_L3.
            bitrate = BITRATES_MPEG2_L3[bitrateIndex - 1];
         }
         int frameSamples = 144;
         // For example, version 3, layer code 1, bitrate index 9, sample-rate index 0 and padding
         // 1 give 128000 * 144 / 44100 = 417, plus 1 = 418.
         if (version == 3) {
            // The remaining cases give coefficient * bitrate / sampleRate + padding, with a
            // coefficient of 144, or 72 for layer code 1 outside version 3.
            return bitrate * 144 / sampleRate + padding;
         }
         // For example, version 2, layer code 1, bitrate index 1, sample-rate index 0 and no
         // padding give 72 * 8000 / 22050 = 26.
         return (layer == 1 ? 72 : frameSamples) * bitrate / sampleRate + padding;
      }
      return -1;
   }

   /**
    * A null provider means the default provider lookup is used. An unknown algorithm throws
    * NoSuchAlgorithmException either way.
    */
   @Override
   public Object c(String algorithm, Provider provider) throws NoSuchAlgorithmException {
      if (provider == null) {
         return KeyAgreement.getInstance(algorithm);
      } else {
         return KeyAgreement.getInstance(algorithm, provider);
      }
   }

   // Packs up to four 6-bit values into up to three 8-bit characters.
   public static String packChars(CharSequence sb, int start) {
      // An empty range throws. Missing positions count as 0, and one value gives one character,
      // two give two, and three or more give three; values past start + 3 are ignored.
      int remaining = sb.length() - start;
      if (remaining == 0) {
         throw new IllegalStateException("StringBuilder must not be empty");
      } else {
         char first = sb.charAt(start);
         char empty = '\0';
         char second;
         if (remaining >= 2) {
            second = sb.charAt(start + 1);
         } else {
            second = empty;
         }

         char third;
         if (remaining >= 3) {
            third = sb.charAt(start + 2);
         } else {
            third = empty;
         }

         char fourth;
         if (remaining >= 4) {
            fourth = sb.charAt(start + 3);
         } else {
            fourth = empty;
         }

         // For example, the values 1, 2, 3 and 4 merge to 262144 + 8192 + 192 + 4 = 270532, which
         // splits into the characters 4, 32 and 196.
         int merge = (first << 18) + (second << 12) + (third << 6) + fourth;
         char char1 = (char)(merge >> 16 & 255);
         char char2 = (char)(merge >> 8 & 255);
         char char3 = (char)(merge & 255);
         StringBuilder result = new StringBuilder(3);
         result.append(char1);
         if (remaining >= 2) {
            result.append(char2);
         }

         if (remaining >= 3) {
            result.append(char3);
         }

         return result.toString();
      }
   }

   @Override
   public void a(j8.d_2 bitReader) {
      StringBuilder buffer = new StringBuilder();

      // Values from 32 to 63 are buffered as they are and values from 64 to 94 are reduced by 64,
      // e.g. 65 becomes 1. Any other value is passed to e0.b_2.f, and the method then ends by
      // throwing.
      while (bitReader.d()) {
         int b = bitReader.b();
         if (b < 32 || b > 63) {
            if (b < 64 || b > 94) {
               e0.b_2.f((char)b);
               throw null;
            }

            b -= 64;
         }

         buffer.append((char)b);
         ++bitReader.f;
         // Each group of four buffered values is flushed as packed characters into bitReader.e and
         // then cleared. The loop stops early, setting bitReader.g to 0, when e0.b_2.l does not
         // return 4.
         if (buffer.length() >= 4) {
            String s = packChars(buffer, 0);
            bitReader.e.append(s);
            buffer.delete(0, 4);
            if (e0.b_2.l(bitReader.a, bitReader.f, 4) != 4) {
               bitReader.g = 0;
               break;
            }
         }
      }

      // End-of-data marker for the remaining group.
      buffer.append('\u001f');

      // When this stays true, bitReader.h is dropped and bitReader.f steps back by count. When it
      // becomes false, the packed remainder is appended to bitReader.e.
      boolean restInAscii = true;
      try {
         int len = buffer.length();
         if (len != 0) {
            // If only the end marker is buffered, the method can return here without appending
            // anything, and the finally block still resets bitReader.g.
            if (len == 1) {
               bitReader.e();
               int available = bitReader.h.b - bitReader.a();
               int count = bitReader.c();
               if (count > available) {
                  bitReader.f(bitReader.a() + 1);
                  available = bitReader.h.b - bitReader.a();
               }

               if (count <= available && available <= 2) {
                  return;
               }
            }

            // The loop leaves at most three values, so together with the marker the buffer holds
            // at most four characters; anything longer throws.
            if (len > 4) {
               throw new IllegalStateException("Count must not exceed 4");
            }

            // count excludes the marker. For example, two values plus the marker give a length of
            // 3, a count of 2, and three packed characters.
            int count = len - 1;
            String encoded = packChars(buffer, 0);
            if (bitReader.d() || count > 2) {
               restInAscii = false;
            }

            if (count <= 2) {
               bitReader.f(bitReader.a() + count);
               if (bitReader.h.b - bitReader.a() >= 3) {
                  bitReader.f(bitReader.a() + encoded.length());
                  restInAscii = false;
               }
            }

            if (restInAscii) {
               bitReader.h = null;
               bitReader.f -= count;
            } else {
               bitReader.e.append(encoded);
            }
         }
      } finally {
         // Runs on every exit from this block, including the early return and any exception thrown
         // inside it.
         bitReader.g = 0;
      }
   }

   @Override
   public void h_4(Object uuid) {
      ((bo)uuid).c();
   }

   @Override
   public Object zza_3() {
      c1_2 flagHolder = d1_2.b;
      return ia_2.b.zza().s();
   }

   public String uuidToString(UUID uuid) {
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      // UUID.toString gives the standard hyphenated 36-character form, which stringToUuid parses
      // back.
      String str = uuid.toString();
      Intrinsics.checkNotNullExpressionValue(str, "uuid.toString()");
      return str;
   }

   public UUID stringToUuid(String uuid) {
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      // UUID.fromString throws IllegalArgumentException for malformed input.
      UUID result = UUID.fromString(uuid);
      Intrinsics.checkNotNullExpressionValue(result, "fromString(uuid)");
      return result;
   }

   public static final Mp3FrameCodec SHARED_INSTANCE = new Mp3FrameCodec();
}

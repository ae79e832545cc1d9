/*
 * Produces a random 22-character id. A UUID's 16 bytes fill a 17-byte buffer, the first byte is
 * forced to begin with bits 0111, and the Base64 text of all 17 bytes is cut to 22 characters.
 */
package app.installation;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class InstallationIdGenerator {
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

    public String generateId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] interestBytes = buffer.array();
        // Keep the original first byte at the end, then force the prefix bits of the first byte
        interestBytes[16] = interestBytes[0];
        // Example: a first byte of 0xAB keeps its low nibble 0x0B and becomes 0x7B.
        interestBytes[0] = (byte) ((interestBytes[0] & VERSION_MASK) | VERSION_BITS);
        return new String(Base64.encode(interestBytes, 11), Charset.defaultCharset()).substring(0, 22);
    }
}

/*
 * Hashes the text's UTF-8 bytes with SHA-256 and spells each byte as two hex digits, giving 64
 * characters in all.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** SHA-256 of a text, in lower-case hex; null for null. */
public final class HashUtil {
    public static String hash(String text) throws Exception {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Formatter adds 256 to a negative byte, so -1 prints as "ff" and 10 prints as "0a",
            // always two digits.
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}

/*
 * Builds the class's static strings at class load by interleaving pairs of strings; the lock and
 * logger are shared statics, while source is set per instance.
 */
package unnamed;

public final class StringInterleaver {
  public static final SyncLock lock = new SyncLock();
  public final StringSource source;

  public static final String interleavedFirst;
  public static final String interleavedSecond;

  public static final Internal logger;

  static {
    interleavedFirst = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
    interleavedSecond = interleave("", "");
    logger = new Internal(26);
  }

  public StringInterleaver(final StringSource source) {
    this.source = source;
  }


  /**
   * Alternates characters starting with first, which must be as long as second or exactly one
   * longer: ("ace", "bd") gives "abcde". Any other pair of lengths is logged and returns null.
   */
  public static String interleave(String first, String second) {
    if (first.length() - second.length() >= 0 && first.length() - second.length() <= 1) {
      final StringBuilder stringBuilder = new StringBuilder(first.length() + second.length());

      for (int i = 0; i < first.length(); i++) {
        stringBuilder.append(first.charAt(i));
        if (second.length() > i) {
          stringBuilder.append(second.charAt(i));
        }
      }
      return stringBuilder.toString();
    } else {
      Internal.log("Invalid input received");
      return null;
    }
  }
}

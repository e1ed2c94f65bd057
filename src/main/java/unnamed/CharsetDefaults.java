/*
 * Reads the default charset name once at class load and sets isSjisCharset when it equals SJIS,
 * ignoring case, or the other listed name.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetDefaults {

  public static final String defaultCharsetName;
  public static final boolean isSjisCharset;

  static {
      String name = Charset.defaultCharset().name();

    defaultCharsetName = name;
    isSjisCharset = "SJIS".equalsIgnoreCase(name) || "".equalsIgnoreCase(name);
  }
}

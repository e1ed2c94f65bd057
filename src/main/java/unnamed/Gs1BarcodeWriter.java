/*
 * Appends a fourteen-digit field: the (01) prefix, a leading 9, twelve digits read from a bit row
 * as four 10-bit values, and a mod-10 check digit over the thirteen digits that follow the prefix.
 */
package unnamed;

public abstract class Gs1BarcodeWriter extends OneDimensionalWriter {
  public final void appendApplicationId(int position, StringBuilder builder) {
    builder.append("(01)");
    int start = builder.length();
    builder.append('9');
    appendDataWithCheckDigit(builder, position, start);
  }

  public final void appendDataWithCheckDigit(StringBuilder builder, int position, int start) {
    int zero = 0;
    int index = 0;

    int term;
    int digit;
    // four 10-bit blocks, each written as three zero-padded decimal digits
    do {
      term = position + index * 10;
      digit = Preferences.getValue(term, 10, (BitRow) ((Preferences) this.generalDecoder).bitRow);
      if (digit / 100 == 0) {
         builder.append('0');
      }

      if (digit / 10 == 0) {
         builder.append('0');
      }

      builder.append(digit);
    } while(++index < 4);

    // position now holds the weighted digit sum of the 13 digits
    position = 0;
    index = 0;

    do {
      // Digits are weighted 3 at even offsets from start and 1 at odd ones; a sum of 87 gives 10 -
      // 7 = 3, and a sum ending in 0 gives 10, which becomes check digit 0.
      digit = builder.charAt(index + start) - 48;
      term = digit;
      if ((index & 1) == 0) {
        term = digit * 3;
      }

      position += term;
    } while(++index < 13);

    start = 10 - position % 10;
    digit = zero;
    if (start != 10) {
      digit = start;
    }

    builder.append(digit);
  }

  public Gs1BarcodeWriter(BitRow row) {
     super(row);
  }
}

/*
 * Parses decimal strings into Integer or Long. Both parsers return null instead of throwing for
 * empty input, a lone sign, any non-digit or a value out of range. They build the number as a
 * negative value, subtracting each digit, because the negative range reaches one step further than
 * the positive one, and they apply the sign only at the end. throwInvalidNumber separately throws
 * a NumberFormatException that quotes the input.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public abstract class NumberParser extends StringNumberConversions {
    public static final void throwInvalidNumber(String str) {
        throw new NumberFormatException("Invalid number format: '" + str + "'");
    }

    public static Integer parseIntOrNull(String str) {
        // getClass makes a null string fail at once with NullPointerException.
        str.getClass();
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int isNegative = 0;
            char firstChar = str.charAt(0);
            int limit = -2147483647;
            int index = 1;
            // Only characters below '0' can be signs. A leading letter goes on to the digit loop
            // and returns null there.
            if (Intrinsics.compare(firstChar, '0') < 0) {
                if (length == 1) {
                    return null;
                }
                if (firstChar != '+') {
                    if (firstChar != '-') {
                        return null;
                    }
                    limit = Integer.MIN_VALUE;
                    isNegative = 1;
                }
            } else {
                index = 0;
            }
            // Starts as a coarse bound that is less negative than limit/10. The first time result
            // drops below it, the exact limit/10 replaces it, and dropping below that exact value
            // returns null.
            int limitBeforeMul = -59652323;
            int result = 0;
            while (index < length) {
                // Character.digit also accepts non-ASCII Unicode decimal digits.
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                int shifted = result * 10;
                // Overflow check before subtracting. For "2147483648", result is -214748364,
                // shifted is -2147483640 and limit plus 8 is -2147483639, so null is returned.
                // With a leading '-' the limit is Integer.MIN_VALUE, and -2147483648 fits exactly.
                if (shifted < limit + digit) {
                    return null;
                }
                result = shifted - digit;
                index++;
            }
            // isNegative is set only after '-', so the negative accumulator is already the answer.
            if (isNegative != 0) {
                return result;
            }
            // For "42", result ends at -42 and is negated to 42. Positive input is bounded by
            // -Integer.MAX_VALUE, so the negation cannot overflow.
            return -result;
        }
        return null;
    }

    public static Long parseLongOrNull(String str) {
        str.getClass();
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int isNegative = 0;
            char firstChar = str.charAt(0);
            long limit = -9223372036854775807L;
            int index = 1;
            if (Intrinsics.compare(firstChar, '0') < 0) {
                if (length == 1) {
                    return null;
                }
                if (firstChar != '+') {
                    if (firstChar != '-') {
                        return null;
                    }
                    limit = Long.MIN_VALUE;
                    isNegative = 1;
                }
            } else {
                index = 0;
            }
            // Same two-stage bound as the int parser, only with long limits.
            long limitBeforeMul = -256204778801521550L;
            long result = 0;
            while (index < length) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                long shifted = result * 10;
                long digitValue = digit;
                if (shifted < limit + digitValue) {
                    return null;
                }
                result = shifted - digitValue;
                index++;
            }
            if (isNegative != 0) {
                return result;
            }
            return -result;
        }
        return null;
    }
}

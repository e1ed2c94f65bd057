package unnamed;

public abstract class NumberParser extends StringNumberConversions {
    public static final void throwInvalidNumber(String str) {
        throw new NumberFormatException("Invalid number format: '" + str + "'");
    }

    /**
     * Parses base 10 and returns null instead of throwing on empty input, a lone sign, a non-digit
     * or overflow. Digits are accumulated as a negative value, so MIN_VALUE fits. "-2147483648" is
     * returned unchanged.
     */
    public static Integer parseIntOrNull(String str) {
        str.getClass();
        ColorUtils.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int i = 0;
            char charAt = str.charAt(0);
            // The limit is -MAX_VALUE for positive input and MIN_VALUE after '-'.
            int i2 = -2147483647;
            int i3 = 1;
            // '+' and '-' both sort below '0', so only such a leading char can be a sign. Any
            // other char below '0' is rejected.
            if (Intrinsics.compareChars(charAt, 48) < 0) {
                if (length == 1) {
                    return null;
                }
                if (charAt != '+') {
                    if (charAt != '-') {
                        return null;
                    }
                    i2 = Integer.MIN_VALUE;
                    i = 1;
                }
            } else {
                i3 = 0;
            }
            // Coarse first bound. Once the value drops below it, the bound becomes limit/10 and is
            // checked again, which rejects any value that the next multiply would carry past the
            // limit.
            int i4 = -59652323;
            int i5 = 0;
            while (i3 < length) {
                int digit = Character.digit((int) str.charAt(i3), 10);
                if (digit < 0) {
                    return null;
                }
                if (i5 < i4) {
                    if (i4 != -59652323) {
                        return null;
                    }
                    i4 = i2 / 10;
                    if (i5 < i4) {
                        return null;
                    }
                }
                int i6 = i5 * 10;
                // Worked case for "2147483648": 10 * -214748364 = -2147483640, which is below
                // -2147483647 + 8 = -2147483639, so the result is null.
                if (i6 < i2 + digit) {
                    return null;
                }
                i5 = i6 - digit;
                i3++;
            }
            // i is set only after '-', so the negative accumulator is already the answer.
            if (i != 0) {
                return i5;
            }
            return -i5;
        }
        return null;
    }

    /**
     * Same algorithm as parseIntOrNull, with Long limits.
     */
    public static Long parseLongOrNull(String str) {
        str.getClass();
        ColorUtils.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int i = 0;
            char charAt = str.charAt(0);
            long j = -9223372036854775807L;
            int i2 = 1;
            if (Intrinsics.compareChars(charAt, 48) < 0) {
                if (length == 1) {
                    return null;
                }
                if (charAt != '+') {
                    if (charAt != '-') {
                        return null;
                    }
                    j = Long.MIN_VALUE;
                    i = 1;
                }
            } else {
                i2 = 0;
            }
            long j2 = -256204778801521550L;
            long j3 = 0;
            while (i2 < length) {
                int digit = Character.digit((int) str.charAt(i2), 10);
                if (digit < 0) {
                    return null;
                }
                if (j3 < j2) {
                    if (j2 != -256204778801521550L) {
                        return null;
                    }
                    j2 = j / 10;
                    if (j3 < j2) {
                        return null;
                    }
                }
                long j4 = j3 * 10;
                long j5 = digit;
                if (j4 < j + j5) {
                    return null;
                }
                j3 = j4 - j5;
                i2++;
            }
            if (i != 0) {
                return j3;
            }
            return -j3;
        }
        return null;
    }
}

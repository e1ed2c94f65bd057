/*
 * Decodes the digits of four one-dimensional barcode kinds, picked by variant: 0 is EAN-13, 1 is
 * UPC-E, 2 is EAN-8, and any other value reports UPC-A. Variant 3 holds a variant-0 reader as its
 * delegate, lets it do all the decoding and then turns each result into UPC-A with toUpcA. The
 * other variants keep a reusable four-slot counters array as their delegate. The
 * LinearBarcodeReader base drives the scan and calls the overridden decodeMiddle, decodeEnd and
 * checkChecksum. Only UPC-E replaces the end guard and expands its digits before the checksum
 * test.
 */
package unnamed;

import java.util.Map;

public final class UpcEAndUpcEReader extends LinearBarcodeReader {

    @Override
    public final int decodeMiddle(BitRow row, int[] iArr, StringBuilder stringBuilder) throws ScanNotFoundException {
        // Each branch starts reading at iArr[1] and returns the row offset reached after the
        // decoded digits.
        switch(this.variant) {
            case 0: {
                int[] counters = (int[])this.delegate;
                // counters is shared across calls, so it is zeroed before decodeDigit fills it;
                // adding its four entries then moves rowOffset past the digit just read.
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = iArr[1];
                int lgPatternFound = 0;
                // A match index of 10 or more is appended as its last digit and sets bit 5 - x in
                // lgPatternFound, so the first digit maps to bit 5 and the sixth to bit 0; once
                // rowOffset reaches row.size, further digits are not appended.
                for(int x = 0; x < 6; ++x) {
                    if(rowOffset < end) {
                        int bestMatch = decodeDigit(row, counters, rowOffset, lgPatterns);
                        stringBuilder.append((char)(48 + (bestMatch % 10)));
                        for(int counter : counters) {
                            rowOffset += counter;
                        }
                        if(bestMatch >= 10) {
                            lgPatternFound |= (1 << (5 - x));
                        }
                    }
                }
                // The index of the mask in upcEParityTableNumSys0 is inserted as the leading
                // digit. For example, matches of 10 or more at x = 2, 4 and 5 give binary 001011 =
                // 11, which equals entry 1, so '1' is prepended; a mask of 0 gives '0'. If there
                // is no match, ScanNotFoundException is thrown.
                for(int x = 0; x < 10; ++x) {
                    if(lgPatternFound == upcEParityTableNumSys0[x]) {
                        stringBuilder.insert(0, (char)(x + 48));
                        // The middle guard is searched from the end of the left half, and the
                        // right six digits are read with lPatterns only.
                        int[] guardPatterns = findGuardPattern(row, rowOffset, true, middlePattern, new int[5]);
                        rowOffset = guardPatterns[1];
                        for(int x1 = 0; x1 < 6; ++x1) {
                            if(rowOffset < end) {
                                int bestMatch = decodeDigit(row, counters, rowOffset, lPatterns);
                                stringBuilder.append((char)(bestMatch + 48));
                                for(int counter : counters) {
                                    rowOffset += counter;
                                }
                            }
                        }
                        return rowOffset;
                    }
                }
                throw ScanNotFoundException.INSTANCE;
            }
            case 1: {
                int[] counters = (int[])this.delegate;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = iArr[1];
                int lgPatternFound = 0;
                for(int x = 0; x < 6; ++x) {
                    if(rowOffset < end) {
                        int bestMatch = decodeDigit(row, counters, rowOffset, lgPatterns);
                        stringBuilder.append((char)(48 + (bestMatch % 10)));
                        for(int counter : counters) {
                            rowOffset += counter;
                        }
                        if(bestMatch >= 10) {
                            lgPatternFound |= (1 << (5 - x));
                        }
                    }
                }
                // The row index becomes the leading digit and the column index the digit appended
                // at the end. Each row-1 entry is 63 minus the row-0 entry, the same six bits
                // inverted. For example, mask 56 matches row 0, column 0, giving '0' in front and
                // '0' at the end.
                for(int x = 0; x <= 1; ++x) {
                    for(int x1 = 0; x1 < 10; ++x1) {
                        if(lgPatternFound == upcEPariryTable[x][x1]) {
                            stringBuilder.insert(0, (char)(x + 48));
                            stringBuilder.append((char)(x1 + 48));
                            return rowOffset;
                        }
                    }
                }
                throw ScanNotFoundException.INSTANCE;
            }
            case 3: {
                // Variant 3 passes straight through to the variant-0 reader held in delegate.
                return ((UpcEAndUpcEReader)this.delegate).decodeMiddle(row, iArr, stringBuilder);
            }
        }
        // Variant 2, and any value not handled above, reads four digits, the middle guard and four
        // more digits, all with lPatterns and no parity mask.
        int[] counters = (int[])this.delegate;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = iArr[1];
        for(int x = 0; x < 4; ++x) {
            if(rowOffset < end) {
                int bestMatch = decodeDigit(row, counters, rowOffset, lPatterns);
                stringBuilder.append((char)(bestMatch + 48));
                for(int counter : counters) {
                    rowOffset += counter;
                }
            }
        }
        int[] guardPatterns = findGuardPattern(row, rowOffset, true, middlePattern, new int[5]);
        rowOffset = guardPatterns[1];
        for(int x = 0; x < 4; ++x) {
            if(rowOffset < end) {
                int bestMatch = decodeDigit(row, counters, rowOffset, lPatterns);
                stringBuilder.append((char)(bestMatch + 48));
                for(int counter : counters) {
                    rowOffset += counter;
                }
            }
        }
        return rowOffset;
    }
    /**
     * Six single-unit entries, used by decodeEnd as the closing guard for variant 1.
     */
    public static final int[] sideGuardPattern;
    /**
     * The index of each mask is the leading digit it stands for; entry 0 stays 0 from array
     * creation.
     */
    public static final int[] upcEParityTableNumSys0;
    /**
     * Two rows of ten masks searched by variant 1's decodeMiddle.
     */
    public static final int[][] upcEPariryTable;

    static {
        int[] arr = new int[10];
        arr[1] = 11;
        arr[2] = 13;
        arr[3] = 14;
        arr[4] = 19;
        arr[5] = 25;
        arr[6] = 28;
        arr[7] = 21;
        arr[8] = 22;
        arr[9] = 26;
        upcEParityTableNumSys0 = arr;
        int[] arr1 = new int[6];
        arr1[0] = 1;
        arr1[1] = 1;
        arr1[2] = 1;
        arr1[3] = 1;
        arr1[4] = 1;
        arr1[5] = 1;
        sideGuardPattern = arr1;
        int[] arr2 = new int[10];
        arr2[0] = 56;
        arr2[1] = 52;
        arr2[2] = 50;
        arr2[3] = 49;
        arr2[4] = 44;
        arr2[5] = 38;
        arr2[6] = 35;
        arr2[7] = 42;
        arr2[8] = 41;
        arr2[9] = 37;
        int[] arr3 = new int[10];
        arr3[0] = 7;
        arr3[1] = 11;
        arr3[2] = 13;
        arr3[3] = 14;
        arr3[4] = 19;
        arr3[5] = 25;
        arr3[6] = 28;
        arr3[7] = 21;
        arr3[8] = 22;
        arr3[9] = 26;
        int[][] arr4 = new int[2][];
        arr4[0] = arr2;
        arr4[1] = arr3;
        upcEPariryTable = arr4;
    }

    public final int variant;

    /**
     * For variant 3 a variant-0 reader; otherwise an int[4] counters array reused by every
     * decodeMiddle call.
     */
    public final Object delegate;

    /**
     * Turns an EAN-13 result into UPC-A by dropping its leading '0', so 0123456789012 becomes
     * 123456789012; any other first digit throws FormatError. Points carry over, and metadata is
     * copied when present.
     */
    public static ScanResult toUpcA(ScanResult scanResult) throws FormatError {
        String text = scanResult.text;
        if(text.charAt(0) != 48) {
            throw FormatError.getInstance();
        }
        ScanResult result = new ScanResult(text.substring(1), null, scanResult.points, BarcodeType.UPC_A);
        Map map = scanResult.metadata;
        if(map != null) {
            result.addMetadata(map);
        }
        return result;
    }

    public UpcEAndUpcEReader(int variant) {
        this.variant = variant;
        switch(variant) {
            case 3: {
                this.delegate = new UpcEAndUpcEReader(0);
                return;
            }
        }
        this.delegate = new int[4];
    }

    /**
     * Variant 3 decodes through its delegate and converts the result; the others use the base
     * logic, as in decodeRow and decodeRowWithStartGuard below.
     */
    @Override
    public ScanResult decode(BinaryImage binaryImage, Map map) throws ScanNotFoundException, FormatError {
        switch(this.variant) {
            case 3: {
                return toUpcA(((UpcEAndUpcEReader)this.delegate).decode(binaryImage, map));
            }
        }
        return super.decode(binaryImage, map);
    }

    @Override
    public ScanResult decodeRow(int i, BitRow bitRow, Map map) throws ScanNotFoundException, FormatError, ChecksumError {
        switch(this.variant) {
            case 3: {
                return UpcEAndUpcEReader.toUpcA(((UpcEAndUpcEReader)this.delegate).decodeRow(i, bitRow, map));
            }
        }
        return super.decodeRow(i, bitRow, map);
    }

    @Override
    public boolean checkChecksum(String contents) throws FormatError {
        switch(this.variant) {
            case 1: {
                // Positions 1 to 6 are copied out and expanded to the 12-digit form, chosen by the
                // sixth digit (cases 48 to 52 are '0' to '4'). For example, 01234565 has '6' as
                // its sixth digit and falls to the default case: 0 + 12345 + 0000 + 6, plus check
                // digit 5, gives 012345000065.
                char[] upces = new char[6];
                contents.getChars(1, 7, upces, 0);
                StringBuilder result = new StringBuilder(12);
                result.append(contents.charAt(0));
                char last = upces[5];
                switch(last) {
                    case 48:
                    case 49:
                    case 50: {
                        result.append(upces, 0, 2);
                        result.append(last);
                        result.append("0000");
                        result.append(upces, 2, 3);
                        break;
                    }
                    case 51: {
                        result.append(upces, 0, 3);
                        result.append("00000");
                        result.append(upces, 3, 2);
                        break;
                    }
                    case 52: {
                        result.append(upces, 0, 4);
                        result.append("00000");
                        result.append(upces[4]);
                        break;
                    }
                    default: {
                        result.append(upces, 0, 5);
                        result.append("0000");
                        result.append(last);
                        break;
                    }
                }
                // The character at position 7 is appended only if present, so a seven-character
                // string is checked without it.
                if(contents.length() >= 8) {
                    result.append(contents.charAt(7));
                }

                return checkStandardChecksum(result.toString());
            }
        }
        return super.checkChecksum(contents);
    }

    @Override
    public int[] decodeEnd(BitRow bitRow, int i) throws ScanNotFoundException {
        switch(this.variant) {
            case 1: {
                // Variant 1 ends on sideGuardPattern rather than the base class end guard.
                int[] iArr = new int[6];
                return findGuardPattern(bitRow, i, true, UpcEAndUpcEReader.sideGuardPattern, iArr);
            }
        }
        return super.decodeEnd(bitRow, i);
    }

    @Override
    public ScanResult decodeRowWithStartGuard(int i, BitRow bitRow, int[] iArr, Map map) throws ScanNotFoundException, FormatError, ChecksumError {
        switch(this.variant) {
            case 3: {
                return UpcEAndUpcEReader.toUpcA(((UpcEAndUpcEReader)this.delegate).decodeRowWithStartGuard(i, bitRow, iArr, map));
            }
        }
        return super.decodeRowWithStartGuard(i, bitRow, iArr, map);
    }

    @Override
    public final BarcodeType getBarcodeType() {
        switch(this.variant) {
            case 0: {
                return BarcodeType.EAN_13;
            }
            case 1: {
                return BarcodeType.UPC_E;
            }
            case 2: {
                return BarcodeType.EAN_8;
            }
        }
        return BarcodeType.UPC_A;
    }
}

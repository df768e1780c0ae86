/*
 * Static tables built once at class load. Each index is an ordinal and each value a case number,
 * and slots that are not set stay 0.
 */
package consent.funding.internal;

// Lookup tables from ordinals to case numbers
public final class OrdinalMaps {
    public static final int[] firstMap;
    public static final int[] secondMap;

    static {
        int[] firstCode = new int[ConfigOrdinals.firstOrdinals.length];
        firstMap = firstCode;
        firstCode[0] = 1;
        firstCode[1] = 2;
        firstCode[2] = 3;
        int[] secondCode = new int[ConfigOrdinals.secondOrdinals.length];
        secondMap = secondCode;
        // For example, secondMap[5] is 1 and secondMap[0] is 8.
        secondCode[5] = 1;
        secondCode[4] = 2;
        secondCode[1] = 3;
        secondCode[2] = 4;
        secondCode[3] = 5;
        secondCode[6] = 6;
        secondCode[7] = 7;
        secondCode[0] = 8;
    }
}

// Stand-in for AndEngine (org.andengine, GLES2 API): ArrayUtils, keeps only contains(int[], int).
package org.andengine.util.adt.array;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean contains(final int[] pItems, final int pItem) {
        for (int item : pItems) {
            if (item == pItem) {
                return true;
            }
        }
        return false;
    }
}

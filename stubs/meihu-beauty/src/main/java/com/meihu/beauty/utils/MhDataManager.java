// Stand-in for the Meihu beauty SDK: beauty settings kept in memory.
package com.meihu.beauty.utils;

/** keepBeauty() keeps the current settings as those the next beauty panel starts from. */
public class MhDataManager {
    public static final int WHITE = 0, SMOOTH = 1, RED = 2;
    private static final MhDataManager INSTANCE = new MhDataManager();
    private final int[] current = {50, 50, 30};
    private final int[] kept = current.clone();

    public static MhDataManager getInstance() { return INSTANCE; }

    public int getValue(int type) { return current[type]; }

    public void setValue(int type, int value) { current[type] = Math.max(0, Math.min(100, value)); }

    public int getKeptValue(int type) { return kept[type]; }

    public void keepBeauty() { System.arraycopy(current, 0, kept, 0, current.length); }
}

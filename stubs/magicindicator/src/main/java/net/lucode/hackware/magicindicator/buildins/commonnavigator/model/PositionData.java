// Stand-in for MagicIndicator: the bounds of one title inside the navigator, given to the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left, top, right, bottom;

    public int width() { return right - left; }

    public int horizontalCenter() { return left + width() / 2; }
}

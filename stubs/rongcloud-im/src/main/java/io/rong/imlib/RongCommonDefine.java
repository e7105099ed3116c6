// Stand-in for RongCloud IMLib's RongCommonDefine: the history-paging direction.
package io.rong.imlib;

public class RongCommonDefine {
    /** FRONT = older than the given time, BEHIND = newer. */
    public enum GetMessageDirection { BEHIND, FRONT }
}

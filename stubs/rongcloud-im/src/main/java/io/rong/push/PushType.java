// Stand-in for RongCloud's PushType: which push channel a notice came through.
package io.rong.push;

public enum PushType { RONG, HUAWEI, XIAOMI, OPPO, VIVO, MEIZU, FCM, UNKNOWN }

/*
 * Declares a public class with no fields or methods.
 */
package com.soldatec.penglive.live.spectator.slide;

public class RtcBaseManager {
}

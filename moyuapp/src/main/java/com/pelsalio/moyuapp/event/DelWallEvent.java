/*
 * An event exposing an int type through getType.
 */
package com.pelsalio.moyuapp.event;

public class DelWallEvent {
    private int type;
    public int getType() { return type; }
}

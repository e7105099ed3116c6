package com.kd.current.custom.live;

/**
 * Direction of the swipe that clears the screen.
 */
public enum SlideDirection {
    RIGHT, LEFT
}

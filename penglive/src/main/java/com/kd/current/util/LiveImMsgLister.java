package com.kd.current.util;

/**
 * Receives each raw message of the room chat socket.
 */
public interface LiveImMsgLister {
    void onMessage(String message);
}

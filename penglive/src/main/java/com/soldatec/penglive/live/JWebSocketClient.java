/*
 * Opens a WebSocket connection to a given URI using the RFC 6455 protocol draft and reports open,
 * close and error events to the Android log, while incoming text messages are received and
 * ignored.
 */
package com.soldatec.penglive.live;

import android.util.Log;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handShakeData) {
        Log.e("TAG", "websocket: >>>>连接成功");
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("TAG", "websocket: >>>>断开成功");
    }

    @Override
    public void onError(Exception ex) {
        // ex.getMessage() may be null, which string concatenation prints as the text "null".
        Log.e("TAG", "websocket: >>>>连接出错" + ex.getMessage());
    }

}

/*
 * Turns a raw IM message into the app's chat wrapper for its content type, so the chat list can
 * draw it. One static method tests the content against a fixed instanceof chain and passes the
 * same message object to the chosen wrapper's constructor. There is no shared state, and the
 * constructor is private, so getMessage is the only entry point.
 */
package com.pelsalio.moyuapp.bean.message;

import io.rong.message.RecallNotificationMessage;

import android.text.TextUtils;

import io.rong.message.HQVoiceMessage;

/**
 * Maps content classes to wrappers; the first matching instanceof wins.
 */
public class MessageFactory {


    /**
     * Private so the class cannot be instantiated and is used only through the static method.
     */
    private MessageFactory() {
    }

    /**
     * The message itself must not be null, because getObjectName is called on it before any other
     * check.
     */
    public static Message getMessage(io.rong.imlib.model.Message mes) {
        // Returns null for an empty object name or unknown content, so callers must handle null.
        if (TextUtils.isEmpty(mes.getObjectName())) return null;
        // Fully qualified because TextMessage in this package is the wrapper, not the content
        // class.
        if (mes.getContent() instanceof io.rong.message.TextMessage) {
            return new TextMessage(mes);
        } else if (mes.getContent() instanceof CustomImageBean) {
            return new CustomImageMessage(mes);
        } else if (mes.getContent() instanceof HQVoiceMessage) {
            // HQVoiceMessage content gets the HighVoiceMessage row, which keeps its play state in
            // the message extra.
            return new HighVoiceMessage(mes);
        } else if (mes.getContent() instanceof CustomTellHintBean) {
            return new CustomTellHintMessage(mes);
        } else if (mes.getContent() instanceof CustomVideoHintBean) {
            return new CustomVideoHintMessage(mes);
        } else if (mes.getContent() instanceof CustomGiftBean) {
            return new CustomGiftMessage(mes);
        } else if (mes.getContent() instanceof CustomSystemBean) {
            return new CustomSystemMessage(mes);
        } else if (mes.getContent() instanceof CustomGiftReceiveBean) {
            return new CustomGiftReceiveMessage(mes);
        } else if (mes.getContent() instanceof SvgaMessage) {
            return new CustomSVGAMessage(mes);
        } else if (mes.getContent() instanceof CustomVideoMessageContent) {
            return new CustomVideoMessage(mes);
        } else if (mes.getContent() instanceof CustomCardBean) {
            return new CustomCardMessage(mes);
        } else if (mes.getContent() instanceof SystemHeartBean) {
            return new SystemHeartMessage(mes);
        } else if (mes.getContent() instanceof SystemIdentifyBean) {
            return new SystemIdentifyMessage(mes);
        } else if (mes.getContent() instanceof SysNoMoneyBean) {
            return new SysNoMoneyMessage(mes);
        } else if (mes.getContent() instanceof ClickHtmlBean) {//点击域名提示
            return new ClickHtmlMessage(mes);
        } else if (mes.getContent() instanceof RecallNotificationMessage) {// 撤回: drawn by checkRevoke
            // Recall notices reuse the text wrapper rather than a class of their own.
            return new TextMessage(mes);
        }
        // Reached for any content class not listed above, and also when the content is null, since
        // instanceof is false for null.
        return null;
    }
}

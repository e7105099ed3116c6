// Stand-in for RongCloud IMLib's NotificationMessage: the base of notice-type message bodies.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class NotificationMessage extends MessageContent {
}

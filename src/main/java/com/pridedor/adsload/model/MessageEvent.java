package com.pridedor.adsload.model;

import androidx.annotation.Keep;

/**
 * Event posted on the EventBus; subscribers react to its arrival, the message is informational.
 */
@Keep
public class MessageEvent {

    public String message;

    public MessageEvent() {
    }
}

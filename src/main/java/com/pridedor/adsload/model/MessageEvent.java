package com.pridedor.adsload.model;

import androidx.annotation.Keep;

/**
 * Sticky EventBus event that marks the vault as paused, so leaving it does not close it.
 */
@Keep
public class MessageEvent {

    /**
     * Carries no fields; only the event's presence matters.
     */
    public MessageEvent() {
    }
}

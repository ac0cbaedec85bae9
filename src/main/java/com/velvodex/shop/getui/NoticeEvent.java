package com.velvodex.shop.getui;

/**
 * Posted when the notice badge changes; false once the notices have been seen.
 */
public class NoticeEvent {
    private boolean hasNew;

    public NoticeEvent(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public boolean isHasNew() {
        return hasNew;
    }
}

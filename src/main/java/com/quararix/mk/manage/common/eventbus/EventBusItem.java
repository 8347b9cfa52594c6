/*
 * Generic message posted through EventBus and received by subscribers such as
 * BaseActivity.onEventMainThread.
 */
package com.quararix.mk.manage.common.eventbus;

/**
 * EventBus事件，eventType区分事件，eventObj携带数据
 */
public class EventBusItem<T> {

    private String eventType;
    private T eventObj;

    /**
     * Leaves eventObj null, for events that only signal that something happened.
     */
    public EventBusItem(String eventType) {
        this.eventType = eventType;
    }

    public EventBusItem(String eventType, T eventObj) {
        this.eventType = eventType;
        this.eventObj = eventObj;
    }

    public String getEventType() {
        return eventType;
    }

    public T getEventObj() {
        return eventObj;
    }
}

package com.seldevex.base.rxjava;

/**
 * An event posted on {@link RxBus}: a type code and an optional payload.
 */
public class EventObject {

    private final int type;
    private final Object data;

    public EventObject(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}

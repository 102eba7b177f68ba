// Stand-in for a part of the ad SDK, which is not rebuilt here: an event type with an optional
// parameter.
package com.qq.e.comm.adevent;

public class ADEvent {
    private final int type;
    private final Object param;

    public ADEvent(int type) {
        this(type, null);
    }

    public ADEvent(int type, Object param) {
        this.type = type;
        this.param = param;
    }

    public int getType() {
        return type;
    }

    /**
     * The parameter when it is of the given class, else null.
     */
    public <T> T getParam(Class<T> clazz) {
        return clazz.isInstance(param) ? clazz.cast(param) : null;
    }
}

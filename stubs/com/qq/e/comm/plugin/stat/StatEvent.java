// Stand-in for a part of the ad SDK, which is not rebuilt here: one statistics event.
package com.qq.e.comm.plugin.stat;

public class StatEvent {
    public final int id;
    public StatParams params;
    public StatInfo info;

    public StatEvent(int id) {
        this.id = id;
    }

    public StatEvent setParams(StatParams params) {
        this.params = params;
        return this;
    }
}

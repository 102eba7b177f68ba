// Stand-in for the ShuZiLM device-id service's listener.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}

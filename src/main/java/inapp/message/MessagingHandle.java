/*
 * Controls messaging through three groups of calls: click and lifecycle listeners are added and
 * removed, string key-value triggers are set or removed singly or in bulk or cleared, and delivery
 * can be paused and queried. Every method except addTrigger declares a checked Exception, so
 * callers must handle it.
 */
package inapp.message;

import java.util.Collection;
import java.util.Map;

public interface MessagingHandle {
    void addClickListener(ClickListener clickListener) throws Exception;

    void addLifecycleListener(LifecycleListener lifecycleListener) throws Exception;

    void addTrigger(String key, String value);

    void addTriggers(Map<String, String> triggers) throws Exception;

    void clearTriggers() throws Exception;

    boolean getPaused() throws Exception;

    void removeClickListener(ClickListener clickListener) throws Exception;

    void removeLifecycleListener(LifecycleListener lifecycleListener) throws Exception;

    void removeTrigger(String key) throws Exception;

    void removeTriggers(Collection<String> keys) throws Exception;

    void setPaused(boolean paused) throws Exception;
}

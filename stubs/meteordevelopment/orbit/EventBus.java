// Stand-in for Meteor Client's event bus.
package meteordevelopment.orbit;

import java.lang.reflect.Method;
import java.util.*;

public class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    final List<Object> subscribers = new ArrayList<>();

    public void subscribe(Object subscriber) { subscribers.add(subscriber); }
    public void unsubscribe(Object subscriber) { subscribers.remove(subscriber); }

    public void post(Object event) {
        for (Object subscriber : new ArrayList<>(subscribers)) {
            // Only the subscriber's own class is scanned; Orbit also collects @EventHandler
            // methods declared in superclasses.
            for (Method method : subscriber.getClass().getDeclaredMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterTypes()[0] != event.getClass()) continue;
                method.setAccessible(true);
                try {
                    method.invoke(subscriber, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}

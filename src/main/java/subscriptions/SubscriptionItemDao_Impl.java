/*
 * Returns the shared empty, unmodifiable list, so callers must not add to it.
 */
package subscriptions;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of SubscriptionItemDao; it needs no type converters.
 */
public final class SubscriptionItemDao_Impl implements SubscriptionItemDao {

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

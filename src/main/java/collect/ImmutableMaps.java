package collect;

import com.google.common.collect.ImmutableMap;

/**
 * The guava ImmutableMap factories the component builds its injector maps with.
 */
public final class ImmutableMaps {
    public static ImmutableMap of() {
        return ImmutableMap.of();
    }

    public static ImmutableMap of(Object k1, Object v1, Object k2, Object v2, Object k3, Object v3, Object k4,
            Object v4, Object k5, Object v5) {
        return ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4, k5, v5);
    }

    public static ImmutableMap.Builder builderWithExpectedSize(int expectedSize) {
        return ImmutableMap.builderWithExpectedSize(expectedSize);
    }
}

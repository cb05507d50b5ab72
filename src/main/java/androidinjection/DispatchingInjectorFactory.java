/*
 * Merges the two class-keyed maps and the two name-keyed maps into new HashMaps, then passes them
 * to dagger's generated factory.
 */
package androidinjection;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a DispatchingAndroidInjector from two pairs of maps, each pair keyed by class and by class
 * name. dagger takes one pair, so the two class-keyed maps and the two name-keyed maps are joined
 * first.
 */
public final class DispatchingInjectorFactory {
    public static DispatchingAndroidInjector newInstance(Map classKeys, Map stringKeys, Map moreClassKeys,
            Map moreStringKeys) {
        // Copying into new maps leaves the callers' maps unchanged; a null map throws
        // NullPointerException here.
        Map injectorFactories = new HashMap(classKeys);
        // putAll overwrites values on shared keys, so moreClassKeys wins over classKeys;
        // moreStringKeys wins over stringKeys in the same way.
        injectorFactories.putAll(moreClassKeys);
        Map injectorFactoriesByName = new HashMap(stringKeys);
        injectorFactoriesByName.putAll(moreStringKeys);
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, injectorFactoriesByName);
    }
}

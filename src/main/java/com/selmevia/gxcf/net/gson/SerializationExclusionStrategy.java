package com.selmevia.gxcf.net.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

/**
 * Leaves out of the JSON written every field marked @Expose(serialize = false).
 */
public class SerializationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Expose expose = f.getAnnotation(Expose.class);
        // Fields without @Expose are kept; only serialize = false drops a field, so the test's
        // Secret writes as {"i":1}.
        return expose != null && !expose.serialize();
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}

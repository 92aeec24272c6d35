/*
 * Builds a Gson whose settings are all applied to the builder before create(): an exclusion
 * strategy that affects serialization only, an adapter factory, and hierarchy adapters for
 * Integer, Double and Float.
 */
package com.selmevia.gxcf.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selmevia.gxcf.net.gson.DoubleDeserializer;
import com.selmevia.gxcf.net.gson.FloatDeserializer;
import com.selmevia.gxcf.net.gson.IntegerDeserializer;
import com.selmevia.gxcf.net.gson.NullStringToEmptyAdapterFactory;
import com.selmevia.gxcf.net.gson.SerializationExclusionStrategy;

/**
 * Gson Builder
 */
public class MyGsonBuilder {

    /**
     * Each call creates a new builder and returns a new Gson, so callers wanting one shared
     * instance must keep it themselves.
     */
    public static Gson createGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.addSerializationExclusionStrategy(new SerializationExclusionStrategy());
        gsonBuilder.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
        gsonBuilder.registerTypeHierarchyAdapter(Integer.class, new IntegerDeserializer());
        gsonBuilder.registerTypeHierarchyAdapter(Double.class, new DoubleDeserializer());
        gsonBuilder.registerTypeHierarchyAdapter(Float.class, new FloatDeserializer());
        return gsonBuilder.create();
    }

}

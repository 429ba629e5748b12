/*
 * Holds shared static float maps, keyed by string, that ThirdLaw's reload listener refills and the
 * reaction mixins read.
 */
package com.bn0367.thirdlaw;

import java.util.HashMap;
import java.util.Map;

public class ItemWeights {
    public static Map<String, Float> Weights = new HashMap<String, Float>();

    public static Map<String, Float> Variables = new HashMap<String, Float>();

    public static Map<String, Float> ProjectileWeights = new HashMap<String, Float>();
}

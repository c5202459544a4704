package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** A handle on a value reached by reflection: a field, or an element of a collection or map. */
public interface FieldAccessor<T> {
    T getValue();

    Field getField();
}

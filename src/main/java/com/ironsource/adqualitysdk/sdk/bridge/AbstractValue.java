package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/** An object that scripts call: typed access to the argument list of a call. */
public abstract class AbstractValue {

    /** The argument at the index as the type; null when there is none. A value of another type throws. */
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        // A null element gives null. A negative index throws from List.get.
        return args != null && index < args.size() ? type.cast(args.get(index)) : null;
    }

    public static boolean hasArg(List<Object> args, int index, Class<?> type) {
        // Unlike getArg, a null element or a value of another type gives false rather than null or
        // an exception.
        return args != null && index < args.size() && type.isInstance(args.get(index));
    }

    /** A new list holding the list argument at the index (empty when there is none), free to change. */
    public static List<Object> getList(List<Object> args, int index) {
        List<?> list = getArg(args, index, List.class);
        // Returns a copy, so changes never reach the caller's argument list.
        return list != null ? new ArrayList<Object>(list) : new ArrayList<Object>();
    }

    public static List<Object> getListArg(List<Object> args, int index) {
        return getList(args, index);
    }
}

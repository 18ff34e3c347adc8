package com.ralrora.cospa.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter or model a screen names in its base class's type arguments.
 */
class MvpUtil {

    /**
     * Returns null when the screen extends the base raw; the named class needs a public no-arg
     * constructor.
     */
    @SuppressWarnings("unchecked")
    static <T> T create(Class<?> cls, Class<?> base, int index) {
        Class<?> c = cls;
        // Walks up to the class whose direct superclass is base; reaching null means cls does not
        // extend base.
        while (c != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        if (c == null) {
            return null;
        }
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        // index picks the type argument by position; a generic argument such as Foo<Bar> is
        // reduced to Foo.
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        // Type variables and interfaces cannot be instantiated, so they also give null.
        if (!(arg instanceof Class) || ((Class<?>) arg).isInterface()) {
            return null;
        }
        try {
            return (T) ((Class<?>) arg).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("cannot create " + arg, e);
        }
    }
}

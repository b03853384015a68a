/*
 * Estimates an object's shallow size in bytes from three sizes given to the constructor: object
 * header, array header and reference. sizeOf handles strings and arrays separately. For any other
 * object it walks the class and each superclass, adding the size of every instance field.
 * primitiveSize supplies the byte width of each primitive field.
 */
package util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Estimates the bytes an object takes: its header, its primitive fields, its references, and what
 * its strings and arrays hold (objects that it refers to are not followed).
 */
public class ObjectSizer {
    private final int objectHeader;
    private final int arrayHeader;
    private final int reference;

    public ObjectSizer(byte objectHeader, byte arrayHeader, byte reference) {
        this.objectHeader = objectHeader;
        this.arrayHeader = arrayHeader;
        this.reference = reference;
    }

    public int sizeOf(Object value) {
        if (value == null) return 0;
        if (value instanceof String) {
            // A string counts as one object plus a char array of two bytes per char. With headers
            // of 12 and 16, "abc" gives 12 + 16 + 6 = 34.
            return objectHeader + arrayHeader + 2 * ((String) value).length();
        }
        Class<?> type = value.getClass();
        if (type.isArray()) {
            int length = Array.getLength(value);
            Class<?> component = type.getComponentType();
            // Elements are counted by width only and are not followed. With an array header of 16
            // and a reference size of 4, an int[10] gives 16 + 40 = 56, and so does a String[10].
            return arrayHeader + length * (component.isPrimitive() ? primitiveSize(component) : reference);
        }
        int size = objectHeader;
        // An instance also carries the fields its superclasses declare. The loop climbs up to
        // Object, whose getSuperclass returns null and ends the loop.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields belong to the class rather than to each instance, so they add
                // nothing.
                if (Modifier.isStatic(field.getModifiers())) continue;
                Class<?> fieldType = field.getType();
                size += fieldType.isPrimitive() ? primitiveSize(fieldType) : reference;
            }
        }
        return size;
    }

    private static int primitiveSize(Class<?> type) {
        if (type == long.class || type == double.class) return 8;
        if (type == int.class || type == float.class) return 4;
        if (type == short.class || type == char.class) return 2;
        // boolean and byte fall through to one byte here.
        return 1;
    }
}

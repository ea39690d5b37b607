/*
 * Treats both null and zero-length strings as empty; whitespace-only strings are not empty.
 */
package im.dart.boot.common.util;

public class Checker {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

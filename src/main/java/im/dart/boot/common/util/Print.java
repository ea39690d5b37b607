/*
 * Writes a log line to standard output as it stands when called.
 */
package im.dart.boot.common.util;

public class Print {
    public static void log(String s) {
        System.out.println(s);
    }
}

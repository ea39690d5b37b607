/*
 * Runs a Callable and turns any thrown Exception into a null result; Errors still propagate.
 */
package im.dart.boot.common.util;

import java.util.concurrent.Callable;

public class Runner {
    public static <T> T safeRun(Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            return null;
        }
    }
}

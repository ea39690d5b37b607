/*
 * Reads the whole body at a URL as UTF-8 text, returning null instead of throwing when opening or
 * reading fails.
 */
package im.dart.boot.common.util;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HTTPClient {
    public static String get(String url) {
        return Runner.safeRun(() -> {
            try (InputStream in = new URL(url).openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        });
    }
}

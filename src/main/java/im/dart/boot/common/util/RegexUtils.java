/*
 * Regex helpers; the matcher uses DOTALL so '.' also crosses line breaks.
 */
package im.dart.boot.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    public static Matcher matcher(String regex, String input) {
        return Pattern.compile(regex, Pattern.DOTALL).matcher(input);
    }

    public static boolean isIPv4(String ip) {
        return ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
    }
}

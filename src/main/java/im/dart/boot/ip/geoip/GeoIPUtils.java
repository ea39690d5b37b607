/*
 * Looks up city-level location for IPv4 addresses in a local MaxMind GeoIP2 database, and logs
 * this machine's public address details scraped from a web page. One shared DatabaseReader is
 * built lazily on the first lookup, with zh-CN place names, and kept for later calls. setDbPath
 * changes the file and clears the reader, so the next lookup opens the new file.
 */
package im.dart.boot.ip.geoip;

import com.maxmind.geoip2.DatabaseReader;
import com.maxmind.geoip2.model.CityResponse;

import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.util.Checker;
import im.dart.boot.common.util.HTTPClient;
import im.dart.boot.common.util.Print;
import im.dart.boot.common.util.RegexUtils;
import im.dart.boot.common.util.Runner;

import java.io.File;
import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

public class GeoIPUtils {

    private static String DB_PATH = "./GeoLite2-City.mmdb";

    /**
     * Null until the first lookup, and again after setDbPath; it is only read or written under the
     * class lock.
     */
    private static DatabaseReader reader = null;

    /**
     * 从 cip.cc中获取本机IP
     */
    public static void localIP() {
        String res = HTTPClient.get(System.getProperty("cip.url", "https://cip.cc"));
        if (Checker.isEmpty(res)) {
            return;
        }
        Matcher data = RegexUtils.matcher("<pre>(.*?)</pre>", res);
        if (data.find()) {
            int c = data.groupCount();
            if (c > 0) {
                // Group 0 is the whole match, including the opening "<pre>" tag. substring(5, ...)
                // skips those five characters and stops before the first "URL", and the
                // tab-separated fields left are logged one by one.
                String str = data.group(0);
                String[] ss = str.substring(5, str.indexOf("URL")).split("\t");
                for (String s : ss) {
                    Print.log(s);
                }
            }
        }
    }

    public static synchronized void setDbPath(String dbPath) {
        if (Checker.isEmpty(dbPath)) {
            throw DartCode.RECEIVED_DATA_EMPTY.exception("DB path can not be empty");
        }
        if (!new File(dbPath).exists()) {
            throw DartCode.NOT_IMPLEMENTED.exception("File not found by " + dbPath);
        }
        DB_PATH = dbPath;
        // Drops the old reader so that getReader opens the new file on the next lookup.
        reader = null;
    }

    private static synchronized DatabaseReader getReader() {
        if (reader == null && !Checker.isEmpty(DB_PATH)) {
            reader = Runner.<DatabaseReader>safeRun(() -> {
                List<String> local = Collections.singletonList("zh-CN");
                return new DatabaseReader.Builder(new File(DB_PATH)).locales(local).build();
            });
        }
        return reader;
    }

    public static CityResponse getCity(String ip) {
        // Empty or non-IPv4 strings, IPv6 included, return null without touching the database.
        if (Checker.isEmpty(ip) || !RegexUtils.isIPv4(ip)) {
            return null;
        }
        return Runner.safeRun(() -> {
            DatabaseReader temp = getReader();
            // A null reader gives a null result instead of a lookup.
            return temp == null ? null : temp.city(InetAddress.getByName(ip));
        });
    }
}

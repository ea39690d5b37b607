/*
 * Tests GeoIPUtils through its static state: the cip.url system property points localIP at a
 * temporary page, and each lookup test sets the database path itself because JUnit fixes no test
 * order.
 */
package im.dart.boot.ip.geoip;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class GeoIPUtilsTest {
    @Test
    public void localIPPrintsPreFields() throws Exception {
        Path page = Files.createTempFile("cip", ".html");
        Files.writeString(page, "<pre>IP\t: 1.2.3.4\n地址\t: 中国 北京\nURL\t: http://www.cip.cc/</pre>");
        System.setProperty("cip.url", page.toUri().toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        GeoIPUtils.localIP();
        System.setOut(old);
        // Tabs become line separators, the original newlines stay, the URL field is dropped, and
        // the output ends with a newline plus a line separator.
        assertEquals(String.format("IP%n: 1.2.3.4\n地址%n: 中国 北京\n%n"), out.toString("UTF-8"));
    }

    @Test
    public void getCity() {
        GeoIPUtils.setDbPath("src/test/resources/a.mmdb");
        assertEquals("北京", city());
        // An unknown address, empty input, the IPv6 loopback and an out-of-range octet must each
        // give null, not an exception.
        for (String ip : new String[] {"5.6.7.8", "", "::1", "256.1.1.1"})
            assertNull(GeoIPUtils.getCity(ip));
    }

    @Test
    public void setDbPath() {
        GeoIPUtils.setDbPath("src/test/resources/a.mmdb");
        // Bad paths must throw, and the lookup that follows shows the database loaded earlier is
        // still in use.
        for (String path : new String[] {"", "none"})
            assertThrows(RuntimeException.class, () -> GeoIPUtils.setDbPath(path));
        assertEquals("北京", city());
        GeoIPUtils.setDbPath("src/test/resources/b.mmdb");
        assertEquals("上海", city());
    }

    private static String city() {
        return GeoIPUtils.getCity("1.2.3.4").getCity().getName();
    }
}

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
        Files.writeString(page, "<html><pre>IP\t: 1.2.3.4\n地址\t: 中国 北京\nURL\t: http://www.cip.cc/1.2.3.4</pre>");
        System.setProperty("cip.url", page.toUri().toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            GeoIPUtils.localIP();
        } finally {
            System.setOut(old);
        }
        String n = System.lineSeparator();
        assertEquals("IP" + n + ": 1.2.3.4\n地址" + n + ": 中国 北京\n" + n, out.toString("UTF-8"));
    }
}

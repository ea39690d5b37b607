/*
 * Prints the country and city for the address in the first argument, or "not found", then calls
 * localIP.
 */
import com.maxmind.geoip2.model.CityResponse;
import im.dart.boot.ip.geoip.GeoIPUtils;

public class Example {
    public static void main(String[] args) {
        CityResponse city = GeoIPUtils.getCity(args[0]);
        System.out.println(city == null ? "not found" : city.getCountry().getName() + " " + city.getCity().getName());
        GeoIPUtils.localIP();
    }
}

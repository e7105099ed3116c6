// Stand-in for Alibaba Cloud Real-person Verification's check service: a face check answers not passed unless a test sets passed; a passed check is reported to the server that made the token, as the real service reports to the callback address given with the token.
package local.stubs.realidentity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class RealIdentityStandIn {

    /** Only tests set this; the app always meets a check that is not passed. */
    public static volatile boolean passed = false;

    private RealIdentityStandIn() {
    }

    /**
     * Reports a passed check of this token. A token made by a server that wants the result names where to report it
     * (an http address); the result is POSTed there as result=1. False when the report could not be delivered.
     */
    public static boolean report(String token) {
        if (token == null || !token.startsWith("http")) return true;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(token).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write("result=1".getBytes(StandardCharsets.UTF_8));
            boolean ok = c.getResponseCode() == 200;
            c.disconnect();
            return ok;
        } catch (IOException e) {
            return false;
        }
    }
}

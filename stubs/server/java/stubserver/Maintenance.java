/*
 * Stand-in for the app's servers, written for this project: the maintenance server's Auth/Key,
 * which issues a random key to the site named by the Referer header and keeps it, so the same site
 * gets the same key again and a test can read what was issued.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Maintenance {
    /** Issued key by the Referer it was issued to. */
    private static final Map<String, String> keys = new LinkedHashMap<>();

    private Maintenance() {}

    /** The key issued to a Referer, or null. */
    public static synchronized String key(String referer) {
        return keys.get(referer);
    }

    /** The key as plain text, or 400 with a message when no Referer is sent. */
    static synchronized StubServer.Response key(StubServer.Request request) {
        String referer = request.header("Referer");
        if (referer == null || referer.isEmpty()) {
            return StubServer.Response.message(400, "A Referer is required.");
        }
        String key = keys.computeIfAbsent(referer, r -> UUID.randomUUID().toString().replace("-", ""));
        return new StubServer.Response(200, "text/plain; charset=utf-8", key.getBytes(StandardCharsets.UTF_8));
    }
}

// Stand-in for the short-link service the app asks for share links (Firebase Dynamic Links' REST shortLinks), which
// can't be had here: one more endpoint of the backend stand-in, POST /v1/shortLinks on its loopback port. It takes the
// app's {"longDynamicLink": ...} and answers {"shortLink", "previewLink", "warning"}: a short link on the long link's
// own site, with a code made from the long link and kept, so the same long link always gets the same short link.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

import static backend.Db.l;
import static backend.Db.m;

final class ShortLinks {
    private ShortLinks() {}

    static final String PATH = "/v1/shortLinks";

    /** The answer to one request body, or null when it names no long link (HTTP 400). */
    static Map<String, Object> answer(Db db, String body) {
        String longLink;
        try {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            longLink = o.has("longDynamicLink") ? o.get("longDynamicLink").getAsString().trim() : "";
        } catch (RuntimeException e) {
            return null;
        }
        if (longLink.isEmpty()) return null;
        Map<String, Object> row = db.one("short_links", "long_link", longLink);
        if (row == null) {
            int id = db.nextId("short_links");
            String code = code(longLink);
            String site = site(longLink);
            if (db.one("short_links", "short_link", site + "/" + code) != null) code += id;
            row = db.add("short_links", m("id", id, "long_link", longLink, "short_link", site + "/" + code, "created_on", Db.now()));
        }
        return m("shortLink", row.get("short_link"), "previewLink", row.get("short_link") + "?d=1", "warning", l());
    }

    /** Scheme and authority of the long link ("https://dl.host"). */
    private static String site(String longLink) {
        int start = longLink.indexOf("://");
        int end = start < 0 ? -1 : longLink.indexOf('/', start + 3);
        return end < 0 ? longLink : longLink.substring(0, end);
    }

    /** Eight URL-safe characters from the long link's SHA-256. */
    private static String code(String longLink) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash).substring(0, 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

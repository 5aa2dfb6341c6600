/*
 * The constructor reads the file into the per-host map. saveFromResponse replaces any cookie with
 * the same name and path and then rewrites the whole file from the map. loadForRequest returns the
 * host's unexpired cookies that match the URL.
 */
package f.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for the shrunk client's cookie store (not served): cookies per host, kept in a file
 * as lines of "host TAB cookie".
 */
public class a implements CookieJar {

    private final File file;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public a(File file) {
        this.file = file;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 2);
                Cookie cookie = parts.length == 2 ? Cookie.parse(HttpUrl.get("http://" + parts[0] + "/"), parts[1]) : null;
                if (cookie != null) {
                    cookies.computeIfAbsent(parts[0], k -> new ArrayList<>()).add(cookie);
                }
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // no cookie file yet
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> list = cookies.computeIfAbsent(url.host(), k -> new ArrayList<>());
        for (Cookie cookie : received) {
            list.removeIf(old -> old.name().equals(cookie.name()) && old.path().equals(cookie.path()));
            list.add(cookie);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<Cookie>> entry : cookies.entrySet()) {
            for (Cookie cookie : entry.getValue()) {
                text.append(entry.getKey()).append('\t').append(cookie).append('\n');
            }
        }
        try {
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // kept in memory only
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> list = cookies.get(url.host());
        if (list != null) {
            for (Cookie cookie : list) {
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}

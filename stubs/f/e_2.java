package f;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import f.f.b.b_2;
import okio.ByteString;

/**
 * Stand-in for the shrunk client's settings (not served): the response cache (folder, size,
 * mode) and the request fields left out of its keys.
 */
public final class e_2 {

    private static File cacheDir;
    private static long maxSize;
    private static b_2 cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    private e_2() {
    }

    public static void h(File dir, long size, b_2 mode) {
        cacheDir = dir;
        maxSize = size;
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static String cacheKey(String url, Map<String, String> fields) {
        Map<String, String> kept = new TreeMap<>(fields);
        kept.keySet().removeAll(excludedKeys);
        return ByteString.encodeUtf8(url + kept).md5().hex();
    }

    /** The cached answer, when the mode reads the cache after a network failure. */
    public static String readCache(String key) {
        if (cacheMode != b_2.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(new File(cacheDir, key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Keeps an answer, dropping the oldest entries past the size. */
    public static void writeCache(String key, String body) {
        if (cacheMode == null || cacheDir == null || (!cacheDir.isDirectory() && !cacheDir.mkdirs())) {
            return;
        }
        try {
            Files.write(new File(cacheDir, key).toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        File[] files = cacheDir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}

package f.f.i;

import android.util.Log;

import com.rxjava.rxlife.f_2;

import java.util.LinkedHashMap;
import java.util.Map;

import f.e_2;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Stand-in for the shrunk client's form request (not served): fields are added with t, and b
 * reads the JSON answer into the given class.
 */
public class r {

    private final String url;
    private final Map<String, String> fields = new LinkedHashMap<>();

    r(String url) {
        this.url = url;
    }

    public r t(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    public <T> f_2<T> b(Class<T> type) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.add(field.getKey(), field.getValue());
        }
        if (p.debug) {
            Log.d("HttpClient", "POST " + url + " " + fields);
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        return new f_2<>(p.client.newCall(request), e_2.cacheKey(url, fields), type);
    }
}

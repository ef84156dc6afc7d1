/*
 * Every public method rewrites the URL through server(), adds a fixed trio of headers through
 * headers(), attaches a body when it posts, and hands the builder to call(), which runs it on the
 * one shared client. The plain methods send Authorization, Date and User-Sec; the V2 methods send
 * Token, Date and Sign. Map parameters become a URL-encoded form, or a multipart form when any
 * value is a File, while the JSON overload sends its string as is.
 */
package adam.com.baselib.net;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Synchronous requests, run inside NetProcess.doingBackground. When the system property
 * "huaren.server" names a base URL, every request goes there (path and query kept).
 * Returns null when the call fails.
 */
public class OKHttpUtils {

    /**
     * Shared by every request, so all calls use one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static Response reqGet(String url) {
        return call(new Request.Builder().url(server(url)));
    }

    public static Response reqGetWithHeader(String url, String authorization, String gmtDate, String userSec) {
        return call(headers(new Request.Builder().url(server(url)),
                "Authorization", authorization, "Date", gmtDate, "User-Sec", userSec));
    }

    /**
     * params must not be null, since body() iterates its entries; a null header value just leaves
     * that header out.
     */
    public static Response reqPostWithHeader(String url, Map<String, ?> params, String authorization, String gmtDate, String userSec) {
        return call(headers(new Request.Builder().url(server(url)).post(body(params)),
                "Authorization", authorization, "Date", gmtDate, "User-Sec", userSec));
    }

    public static Response reqPostWithHeader(String url, Map<String, ?> params, String authorization, String gmtDate, String userSec, String extra) {
        return reqPostWithHeader(url, params, authorization, gmtDate, userSec);
    }

    public static Response reqGetWithHeaderV2(String url, String token, String gmtDate, String sign) {
        return call(headers(new Request.Builder().url(server(url)),
                "Token", token, "Date", gmtDate, "Sign", sign));
    }

    /**
     * The argument order differs here: sign comes before gmtDate, while reqGetWithHeaderV2 takes
     * gmtDate first.
     */
    public static Response reqPostWithHeaderV2(String url, Map<String, ?> params, String token, String sign, String gmtDate) {
        return call(headers(new Request.Builder().url(server(url)).post(body(params)),
                "Token", token, "Date", gmtDate, "Sign", sign));
    }

    public static Response reqPostWithHeaderV2(String url, String token, String jsonBody, String sign, String gmtDate) {
        // A null jsonBody still yields a POST, with an empty body and no content type, because
        // OkHttp's post() needs a body.
        RequestBody body = jsonBody == null ? RequestBody.create(null, new byte[0])
                : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
        return call(headers(new Request.Builder().url(server(url)).post(body),
                "Token", token, "Date", gmtDate, "Sign", sign));
    }

    /** Replaces scheme://host[:port] of url with the "huaren.server" base URL when that is set. */
    public static String server(String url) {
        String base = System.getProperty("huaren.server");
        if (base == null) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }

    /** Adds each name/value pair whose value is non-null. */
    private static Request.Builder headers(Request.Builder builder, String... pairs) {
        // pairs alternate name and value, so its length must be even, or pairs[i + 1] runs past
        // the end.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                builder.header(pairs[i], pairs[i + 1]);
            }
        }
        return builder;
    }

    /** A form body; multipart when a value (or an item of a List value) is a File. */
    private static RequestBody body(Map<String, ?> params) {
        List<Object[]> pairs = new ArrayList<>();
        boolean multipart = false;
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // A List value becomes repeated fields with one key: {tag=[a, b]} sends tag=a and
            // tag=b.
            List<?> values = entry.getValue() instanceof List ? (List<?>) entry.getValue() : Collections.singletonList(entry.getValue());
            for (Object value : values) {
                pairs.add(new Object[]{entry.getKey(), value});
                // One File anywhere makes the whole body multipart, so plain values are then sent
                // as form-data parts too.
                multipart |= value instanceof File;
            }
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Object[] pair : pairs) {
                form.add((String) pair[0], String.valueOf(pair[1]));
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object[] pair : pairs) {
            if (pair[1] instanceof File) {
                File file = (File) pair[1];
                // Each file is sent under its own name with the generic octet-stream type,
                // whatever its extension.
                multi.addFormDataPart((String) pair[0], file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                multi.addFormDataPart((String) pair[0], String.valueOf(pair[1]));
            }
        }
        return multi.build();
    }

    private static Response call(Request.Builder builder) {
        try {
            // execute() blocks until the response arrives, so this must run off the main thread.
            // The caller owns the Response and must close it, for example by reading
            // body().string(). Only IOException is caught; any other exception reaches the caller.
            return client.newCall(builder.build()).execute();
        } catch (IOException e) {
            return null;
        }
    }
}

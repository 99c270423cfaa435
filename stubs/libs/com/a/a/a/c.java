// Stand-in for the request library's request helper (obfuscated name kept): a real HTTP request
// through HttpURLConnection on its own thread, answered on the main thread.
package com.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a.a.t;
import com.a.a.u;
import com.a.a.z;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class c {

    private static c instance;

    public static c a() {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /**
     * GET when params is null, else a POST of params as a form. The body goes to the response
     * listener, a failure (no connection, HTTP status 400 or more) to the error listener. The tag
     * and the cache flag are not used here.
     */
    public void a(Context context, final String url, String tag, final Map params,
                  final u responseListener, final t errorListener, boolean cache) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = send(url, params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.a(body);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.a(new z(e));
                        }
                    });
                }
            }
        }).start();
    }

    private static String send(String url, Map params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (params != null) {
                StringBuilder form = new StringBuilder();
                for (Object entry : params.entrySet()) {
                    Map.Entry field = (Map.Entry) entry;
                    Object value = field.getValue();
                    form.append(form.length() == 0 ? "" : "&")
                            .append(URLEncoder.encode(String.valueOf(field.getKey()), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // Only a status of 400 or more counts as a failure here, so a 3xx answer that
            // HttpURLConnection does not follow has its body passed to the response listener,
            // unlike Volley, whose network layer fails any status outside 200 to 299.
            if (status >= 400) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}

/*
 * Runs one HTTPS GET: it encodes the query map onto the base URL, sets the headers gathered by
 * addHeader, and reads the whole reply as UTF-8 text into an HttpResponse together with the status
 * code. The connection is opened through New Relic's URLConnectionInstrumentation and must be an
 * HttpsURLConnection, or the cast throws ClassCastException. The stream and connection are
 * released in a finally block even when a step throws.
 */
package http;

import Q4.g_2;

import U4.f_2;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {
    /**
     * Filled by addHeader. A repeated key replaces the earlier value, and HashMap iteration order
     * decides the order in which headers are added.
     */
    private final Map<String, String> headers;
    /**
     * Kept by reference and not read until execute, so changes made to the map before then show up
     * in the URL. A null map makes buildQuery throw NullPointerException.
     */
    private final Map<String, String> queryParams;
    private final String url;

    public HttpRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    public HttpRequest addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

    /**
     * Keys are appended raw, non-null values are URL-encoded as UTF-8, and a null value leaves
     * "key=". For example, {q="a b", n=null} gives "q=a+b&n=" in the map's iteration order, and an
     * empty map gives "".
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        // Handling the first pair on its own puts "&" only between pairs, never before the first
        // one.
        Map.Entry<String, String> first = iterator.next();
        queryBuilder.append(first.getKey());
        queryBuilder.append("=");
        queryBuilder.append(first.getValue() != null ? URLEncoder.encode(first.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            queryBuilder.append("&");
            queryBuilder.append(entry.getKey());
            queryBuilder.append("=");
            queryBuilder.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }
        return queryBuilder.toString();
    }

    private String buildUrl(String baseUrl, Map<String, String> queryParams) throws UnsupportedEncodingException {
        String queryString = buildQuery(queryParams);
        if (queryString.isEmpty()) {
            return baseUrl;
        }
        // For example, base "/p?x=1" with query "q=a" gives "/p?x=1&q=a", and base "/p" gives
        // "/p?q=a". A base that already ends in "&" gets the query with no extra separator.
        if (baseUrl.contains("?")) {
            if (baseUrl.endsWith("&")) {
                return baseUrl + queryString;
            }
            return baseUrl + "&" + queryString;
        }
        return baseUrl + "?" + queryString;
    }

    /**
     * Decodes as UTF-8 whatever charset the server declares, reading 8192-char chunks until read
     * returns -1. execute closes the underlying stream.
     */
    private String readResponse(InputStream inputStream) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder response = new StringBuilder();
        int read;
        while ((read = reader.read(buffer)) != -1) {
            response.append(buffer, 0, read);
        }
        return response.toString();
    }

    public HttpResponse execute() throws IOException {
        f_2.d();
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        String body = null;
        int statusCode;
        try {
            String urlWithParams = buildUrl(this.url, this.queryParams);
            g_2.f().i("GET Request URL: " + urlWithParams);
            connection = (HttpsURLConnection) URLConnectionInstrumentation.openConnection(new URL(urlWithParams).openConnection());
            // Both timeouts are 10000 ms, so a stalled connect or read fails after 10 seconds with
            // an IOException.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> headerEntry : this.headers.entrySet()) {
                connection.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
            }
            connection.connect();
            // The status is read before the body. For error statuses, HttpURLConnection's
            // getInputStream throws IOException, so those replies surface as exceptions instead of
            // an HttpResponse.
            statusCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                body = readResponse(inputStream);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(statusCode, body);
    }
}

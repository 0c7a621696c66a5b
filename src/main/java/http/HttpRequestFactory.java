/*
 * Instance wrapper around the HttpRequest constructor that passes the url and parameter map
 * through unchanged.
 */
package http;

import java.util.Map;

public class HttpRequestFactory {
    public HttpRequest create(String url, Map<String, String> queryParams) {
        return new HttpRequest(url, queryParams);
    }
}

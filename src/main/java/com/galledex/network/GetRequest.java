/*
 * Defines an HTTP GET request that can carry a body, by reusing Apache HttpClient's
 * entity-enclosing base request and overriding only the method name it reports.
 */
package com.galledex.network;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public final class GetRequest extends HttpEntityEnclosingRequestBase {
    public final static String METHOD_NAME = "GET";

    public GetRequest() {
    }

    public GetRequest(final URI uri) {
        this.setURI(uri);
    }

    public GetRequest(final String uri) {
        // URI.create throws the unchecked IllegalArgumentException for a malformed string.
        this.setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}

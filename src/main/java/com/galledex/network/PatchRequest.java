/*
 * Defines an HTTP PATCH request with a body, built on Apache HttpClient's entity-enclosing base
 * request; only the reported method name differs from the base class.
 */
package com.galledex.network;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public final class PatchRequest extends HttpEntityEnclosingRequestBase {
    public final static String METHOD_NAME = "PATCH";

    public PatchRequest() {
    }

    public PatchRequest(final URI uri) {
        super();
        this.setURI(uri);
    }

    public PatchRequest(final String uri) {
        super();
        // A malformed string makes URI.create throw IllegalArgumentException before setURI runs.
        this.setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}

/*
 * Pairs an OkHttp request with its ServiceMethod and records the request's UniqueToken tag in a
 * static set shared by all instances.
 */
package app.http;

import okhttp3.Request;

import java.util.HashSet;

import strings.StringDecoder;

public final class TrackedRequest {

    // Tokens of all tracked requests
    public static HashSet<String> activeTokens = new HashSet<>();

    public Request request;
    public ServiceMethod serviceMethod;

    public TrackedRequest(final Request httpRequest, final ServiceMethod serviceMethod) {
        request = httpRequest;
        // A null tag also fails this instanceof check and is rejected with
        // IllegalArgumentException.
        if (!(httpRequest.tag() instanceof UniqueToken)) {
            // Only requests tagged with a UniqueToken can be tracked
            int s = StringDecoder.opaqueSeed();
            throw new IllegalArgumentException(StringDecoder.decode(s * 4 % s == 0
                    ? ""
                    : StringDecoder.unmask("", 120), 15));
        }
        // HashSet is not thread-safe, so adds lock on the set itself; this class only adds tokens,
        // and a repeated token collapses into one entry.
        synchronized (activeTokens) {
            activeTokens.add(((UniqueToken) request.tag()).token);
        }

        this.serviceMethod = serviceMethod;
    }
}

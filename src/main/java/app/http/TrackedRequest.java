package app.http;

import ga.u_2;

import java.util.HashSet;

import strings.StringDecoder;

public final class TrackedRequest {

    // Tokens of all tracked requests
    public static HashSet<String> activeTokens = new HashSet<>();

    public u_2 request;
    public ServiceMethod listener;

    public TrackedRequest(final u_2 re, final ServiceMethod serviceMethod) {
        request = re;
        if (!(re.b() instanceof UniqueToken)) {
            // Only requests tagged with a UniqueToken can be tracked
            int s = StringDecoder.opaqueSeed();
            throw new IllegalArgumentException(StringDecoder.decode(s * 4 % s == 0
                    ? ""
                    : StringDecoder.unmask("", 120), 15));
        }
        activeTokens.add(((UniqueToken) request.b()).token);

        listener = serviceMethod;
    }
}

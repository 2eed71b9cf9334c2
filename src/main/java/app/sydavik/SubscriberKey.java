/*
 * Immutable value object holding a user id and a token; onConfigReady builds one and passes it to
 * ConfigProvider.createUserConfiguration. Equality compares both fields, hashCode combines their
 * hashes with the multiplier 31, and toString joins a prefix, the user id, a separator and the
 * token, closing with a parenthesis.
 */
package app.sydavik;

import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

/**
 * Immutable pair of user id and token used to build the user configuration.
 */
public final class SubscriberKey {

    public final String userId;
    public final String token;

    public SubscriberKey(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriberKey)) return false;
        SubscriberKey other = (SubscriberKey) o;
        // Intrinsics.areEqual treats two null values as equal and otherwise delegates to equals.
        if (!Intrinsics.areEqual(userId, other.userId)) return false;
        if (!Intrinsics.areEqual(token, other.token)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = userId.hashCode();
        // Example: the result is userId.hashCode() * 31 + token.hashCode(), and int overflow wraps
        // silently.
        result = result * 31 + token.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.unmask("", 163));
        sb.append(userId);
        sb.append(StringDecoder.unmask("", 5));
        sb.append(token);
        sb.append(')');
        return sb.toString();
    }
}

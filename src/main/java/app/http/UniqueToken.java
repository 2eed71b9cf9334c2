/*
 * Token made of a random UUID, then a hyphen, then the current nanoTime.
 */
package app.http;

import java.util.UUID;

public final class UniqueToken {
    public String token;

    public UniqueToken() {
        token = UUID.randomUUID().toString();
        token +="-";
        token += System.nanoTime();
    }
}

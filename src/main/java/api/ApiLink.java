package api;

import java.io.Serializable;

/** An API link from a challenge response: the token to send and the path to call. */
public final class ApiLink implements Serializable {
    private String token;
    private String path;

    public String getToken() {
        return token;
    }

    public String getPath() {
        return path;
    }
}

package app.auth.model;

public final class TokenBundle {
    public final long longValue;
    public final String first;
    public final String second;
    public final String fourth;

    public TokenBundle(long longValue, String first, String second, String fourth) {
        this.longValue = longValue;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }
}

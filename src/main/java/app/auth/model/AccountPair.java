package app.auth.model;

public final class AccountPair {
    public final String first;
    public final String second;

    public AccountPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

package app.auth.model;

public final class UserName {
    public final String name;

    public UserName(String name) {
        this.name = name;
    }
}

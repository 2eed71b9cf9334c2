package app.http;

public abstract class Labeled {
    public abstract String label();

}

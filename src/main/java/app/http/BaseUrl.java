package app.http;

public abstract class BaseUrl {
    public abstract String url();

}

package authui;

public interface MessageCallback {

    void onMessage(String message);

}

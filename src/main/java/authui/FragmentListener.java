package authui;

public interface FragmentListener {

    void attach(AuthenticationFragment fragment);

}

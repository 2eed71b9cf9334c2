package authui;

public interface FragmentListener {

    void attach(LoginFragment fragment);

}

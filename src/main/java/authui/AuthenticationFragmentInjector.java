/*
 * Declares a single callback, attach, that hands an AuthenticationFragment to an implementation so
 * the implementation can supply what the fragment needs.
 */
package authui;

public interface AuthenticationFragmentInjector {

    void attach(AuthenticationFragment fragment);

}

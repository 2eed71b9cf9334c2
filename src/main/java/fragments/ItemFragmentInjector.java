package fragments;

/** Injects the fields of the security-question screen. */
public interface ItemFragmentInjector {

    void injectItemFragment(ItemFragment fragment);
}

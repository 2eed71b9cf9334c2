package factories;

public final class FragmentFactories {
    /** Hands a fragment the view-model factories of its component. */
    public interface FragmentEntryPoint {
        j9.a_2.b_2 viewModelFactories();
    }
}

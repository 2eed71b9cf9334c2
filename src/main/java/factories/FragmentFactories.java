package factories;

public final class FragmentFactories {
    /** Hands a fragment the view-model factories of its component. */
    public interface FragmentEntryPoint {
        DefaultViewModelFactories.InternalFactoryFactory viewModelFactories();
    }
}

package factories;

/** Builds the view-model component. */
public interface ViewModelComponentBuilder {
}

package i9;

/** Builds the view-model component. */
public interface a_2 {
}

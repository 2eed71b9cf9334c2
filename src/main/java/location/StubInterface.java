package location;

/**
 * Marks the location service binder stub.
 */
public interface StubInterface {
}

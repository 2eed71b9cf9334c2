/*
 * Supplies a constant identifier: getId returns exactly the string given to the constructor.
 */
package app.identity;

/**
 * Allows setting fixed id
 */
public final class FixedIdentifier implements Identifiable {

    public final String value;

    public FixedIdentifier(String value) {
        this.value = value;
    }

    @Override
    public final String getId() {
        return value;
    }
}

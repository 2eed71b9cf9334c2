package app.common;

/** A measurement flag supplier: loads its value. */
public interface ListSupplier {
    Object load();
}

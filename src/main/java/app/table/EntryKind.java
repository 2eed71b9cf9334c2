package app.table;

/** The kind of directory a tag table's entries belong to. */
public enum EntryKind {
    BASIC, SPECIAL, TOOL
}

package tree;

import java.util.LinkedHashMap;
import java.util.Map;

/** A node of a configuration tree: a text value and named children. */
public final class ConfigNode {
    public final Map<String, ConfigNode> children = new LinkedHashMap<>();
    public final String value;

    public ConfigNode(String value) {
        this.value = value;
    }

    public final ConfigNode child(String name) {
        return children.get(name);
    }

    public final String text() {
        return value;
    }

    /** The node's value, with a reference to another child followed once. */
    public final String resolve() {
        ConfigNode target = children.get(value);
        return target != null ? target.value : value;
    }
}

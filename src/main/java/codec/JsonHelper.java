package codec;

/**
 * JSON helper handed to the card module; the module keeps no use of it.
 */
public final class JsonHelper {
}

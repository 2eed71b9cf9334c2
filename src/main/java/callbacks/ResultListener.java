package callbacks;

/** A listener a {@link ResultProvider} runs on an executor once its result is delivered. */
public interface ResultListener {
}

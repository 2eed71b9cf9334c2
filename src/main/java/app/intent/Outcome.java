/*
 * Results posted on the event bus; Success is one shared instance.
 */
package app.intent;

public abstract class Outcome {

    public static final class Success extends Outcome {
        public static final Success instance = new Success();
    }

    public static final class Failure extends Outcome {
    }
}

package app.signin;

import java.util.concurrent.Callable;

public interface StringCallable extends Callable<String> {
}

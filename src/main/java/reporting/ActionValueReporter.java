package reporting;

import com.dynatrace.android.agent.DTXAction;
import com.pridalia.coremodule.utils.DynatraceUtils;

import java.util.function.BiConsumer;

public final class ActionValueReporter implements BiConsumer<String, Object> {
    private final DTXAction action;
    private final int kind;

    public ActionValueReporter(DTXAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void accept(String key, Object value) {
        if (kind == 0) {
            DynatraceUtils.addExceptionValue(action, key, value);
        } else {
            DynatraceUtils.addEventValue(action, key, value);
        }
    }
}

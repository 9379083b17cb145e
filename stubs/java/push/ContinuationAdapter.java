/* Stand-in for the push SDK's continuation helper: hands a call's result to a Consumer. */
package push;

import java.util.function.Consumer;

public final class ContinuationAdapter {
    private final Consumer consumer;

    public ContinuationAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    public void resume(CallResult result) {
        consumer.accept(result);
    }
}

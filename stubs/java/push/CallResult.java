/* Stand-in for the push SDK's call result: whether the call succeeded and what it gave. */
package push;

public final class CallResult {
    public final boolean success;
    public final Object data;

    public CallResult(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }
}

/* Stand-in for a clock of the transport runtime: only what the app's unreached library branches name. */
package runtime;

public interface TimeSource {

}

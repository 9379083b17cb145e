/* Stand-in for a dependency-injection provider: only what the app's unreached library branches name. */
package provider;

public interface InstanceProvider {
    Object get();
}

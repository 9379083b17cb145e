/* Stand-in for an array pool (shrunk names): only what the app's unreached library branches name. */
package S0;

public class g {
    public Object c(int size, Class type) {
        return java.lang.reflect.Array.newInstance(type.getComponentType(), size);
    }

    public void g(Object array) {
    }
}

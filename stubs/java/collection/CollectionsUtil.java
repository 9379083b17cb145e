/* Stand-in for Kotlin's map capacity helper: only what the app's unreached library branches name. */
package collection;

public class CollectionsUtil {
    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize + expectedSize / 3;
    }
}

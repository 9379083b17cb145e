/*
 * Holds one registration that pairs a data class and a resource class with the transformer that
 * converts between them; all three fields are set once and never change.
 */
package app.transcode;

public final class FactoryEntry {
    public final Class dataClass;
    public final ResourceTransformer factory;
    public final Class resourceClass;

    public FactoryEntry(Class<?> cls, Class<?> cls2, ResourceTransformer resourceTransformer) {
        this.dataClass = cls;
        this.resourceClass = cls2;
        this.factory = resourceTransformer;
    }
}

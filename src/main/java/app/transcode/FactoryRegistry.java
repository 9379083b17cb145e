/*
 * Keeps a list of registrations and answers lookups against it while holding the instance lock.
 * Entries are scanned in list order, so for encoders the first matching entry wins.
 */
package app.transcode;

import com.bumptech.glide.load.Encoder;

import registry.EncoderEntry;

import java.util.ArrayList;
import java.util.Iterator;

public final class FactoryRegistry {
    public final ArrayList entries;

    public FactoryRegistry(int kind) {
        switch (kind) {
            case 1:
                this.entries = new ArrayList();
                return;
            case 2:
                this.entries = new ArrayList();
                return;
            case 3:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    /**
     * Returns the encoder of the first entry whose data class is cls or a supertype of it, or null
     * when no entry matches.
     */
    public synchronized Encoder findFactory(Class cls) {
        int size = this.entries.size();
        int i = 0;
        while (i < size) {
            EncoderEntry entry = (EncoderEntry) this.entries.get(i);
            if (!entry.dataClass.isAssignableFrom(cls)) {
                i++;
            } else {
                return entry.encoder;
            }
        }
        return null;
    }

    public synchronized ArrayList findResourceClasses(Class<?> dataClass, Class<?> resourceClass) {
        ArrayList arrayList = new ArrayList();
        // When dataClass already is the requested resource type, no conversion is needed and the
        // list holds just resourceClass.
        if (resourceClass.isAssignableFrom(dataClass)) {
            arrayList.add(resourceClass);
            return arrayList;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            FactoryEntry factoryEntry = (FactoryEntry) it.next();
            boolean z = false;
            // An entry matches if it accepts dataClass and produces resourceClass or a subtype of
            // it. Each match adds another copy of resourceClass, so two matching entries give a
            // list of two.
            if (factoryEntry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(factoryEntry.resourceClass)) {
                z = true;
            }
            if (z) {
                arrayList.add(resourceClass);
            }
        }
        return arrayList;
    }
}

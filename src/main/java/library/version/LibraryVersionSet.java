/*
 * Produces a space-separated list of name/version entries in two parts. The fixed part is
 * formatted once, from the set passed to the constructor. The live part comes from the holder,
 * whose delegate must be a HashSet of LibraryVersion, and describe reads it again on every call.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String versionText;
    public final VersionHolder holder;

    public LibraryVersionSet(Set<LibraryVersion> libraryVersions, VersionHolder versionHolder) {
        this.versionText = formatVersions(libraryVersions);
        this.holder = versionHolder;
    }

    /**
     * Entries are joined with single spaces and no trailing space, in set order; {a 1, b 2} may
     * give "a/1 b/2", and an empty set gives "".
     */
    public static String formatVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = iterator.next();
            sb.append(next.libraryName).append('/').append(next.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        VersionHolder versionHolder = this.holder;
        Set registered;
        // The registered set is copied while holding its lock; only the copies are read after it.
        synchronized ((HashSet) versionHolder.delegate) {
            registered = Collections.unmodifiableSet(new HashSet((HashSet) versionHolder.delegate));
        }
        boolean empty = registered.isEmpty();
        String text = this.versionText;
        if (empty) {
            // With nothing registered, the result is the fixed text alone, with no trailing space.
            return text;
        }
        StringBuilder sb = new StringBuilder().append(text).append(' ');
        Set current;
        // The appended text comes from this second snapshot, so it can differ from what the
        // emptiness check saw.
        synchronized ((HashSet) versionHolder.delegate) {
            current = Collections.unmodifiableSet(new HashSet((HashSet) versionHolder.delegate));
        }
        return sb.append(formatVersions(current)).toString();
    }
}

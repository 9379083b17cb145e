/*
 * Immutable library name and version pair with value semantics: equals and hashCode both use both
 * fields. toString builds the prefix and name, then hands the builder, version and closing brace
 * to a_2.g.
 */
package library.version;

import q1.a_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            // A null version fails here at construction rather than later in equals or hashCode.
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    @Override
    public final int hashCode() {
        // Int arithmetic wraps: name hash 1 and version hash 2 give 1 ^ 1000003 = 1000002, times
        // 1000003 wraps to -722379962, XOR 2 gives -722379964.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
    }

    @Override
    public final String toString() {
        return a_2.g(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}

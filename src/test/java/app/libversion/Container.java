package app.libversion;

import c.c.d.l.e_2;

import java.util.Set;

/** The component runtime's part: a container over one Context and a set of versions. */
class Container implements e_2 {
    private final Object context;
    private final Set<?> versions;

    Container(Object context, Set<?> versions) {
        this.context = context;
        this.versions = versions;
    }

    /**
     * Hands back the one context, cast to whatever type is asked; a type it doesn't fit throws
     * ClassCastException.
     */
    @Override
    public <T> T a(Class<T> type) {
        return type.cast(context);
    }

    /**
     * Gives the same set for every type, unchecked, so callers must ask for the type its elements
     * have.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Set<T> c(Class<T> type) {
        return (Set<T>) versions;
    }
}

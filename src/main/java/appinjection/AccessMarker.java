package appinjection;

/**
 * Tags the component's marker constructors; it is always passed as null.
 */
public final class AccessMarker {
}

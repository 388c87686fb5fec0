/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), written
 * for this project because no registry serves that artifact.
 */
package androidx.databinding;

/**
 * Carries the instance binding adapters of an app. The app declares none, so it has no members; the
 * bindings only pass it (or null) along from inflation to their constructors.
 */
public interface DataBindingComponent {
}

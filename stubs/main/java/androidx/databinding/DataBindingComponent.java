/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served). */
package androidx.databinding;

/** Supplies binding adapters that are instance methods; the app's bindings need none. */
public interface DataBindingComponent {
}

/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served). */
package androidx.databinding;

import android.view.View;

/** Creates the binding of an inflated layout; each module's generated mapper extends it. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}

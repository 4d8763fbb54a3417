// Stand-in for androidx.databinding (databinding-runtime, not served): the binding component type.
package androidx.databinding;

/** Holds binding adapters in the real library; the app's bindings use no adapters, so it is empty. */
public interface DataBindingComponent {
}

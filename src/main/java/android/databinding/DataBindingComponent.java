package android.databinding;

/**
 * Stand-in for the app-generated DataBindingComponent: the app defines no instance binding
 * adapters, so the interface is empty.
 */
public interface DataBindingComponent {
}

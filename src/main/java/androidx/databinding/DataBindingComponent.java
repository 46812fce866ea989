package androidx.databinding;

/**
 * Generated into every app by the data binding compiler (not shipped in databinding-runtime);
 * empty because the app has no instance @BindingAdapter methods.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * What an app's build generates to hand binding adapters their instances. No layout of this app
 * uses an instance adapter, so it declares nothing.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The data-binding compiler writes this interface for each app; this app binds no adapters of its
 * own, so it has no members.
 */
public interface DataBindingComponent {
}

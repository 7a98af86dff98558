// Stand-in for the androidx.databinding runtime (not served): only the members this app calls.
// The real interface is generated per app with one getter per instance binding adapter; this app's
// adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for the androidx data-binding runtime: the component interface the generated code passes on.
package androidx.databinding;

public interface DataBindingComponent {
}

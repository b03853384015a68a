// Stands in for the class that the data-binding compiler generates in each app: the component that
// would hand out binding adapters. This app's layouts use none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

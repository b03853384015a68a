// Stands in for the class that the data-binding compiler generates in each app: the root mapper that
// DataBindingUtil creates. It names the app's mapper (com.jalvitra.welreno.DataBinderMapperImpl),
// which collects the mappers of the modules; MergedDataBinderMapper loads it by name on first use.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.jalvitra.welreno");
    }
}

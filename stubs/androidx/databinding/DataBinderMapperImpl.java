// Stands in for the class that the data-binding compiler generates in each app: the root mapper that
// DataBindingUtil creates. It names the app's mapper (com.jalvitra.welreno.DataBinderMapperImpl),
// which collects the mappers of the modules; MergedDataBinderMapper loads it by name on first use.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.jalvitra.welreno");
        // the course module's mapper, until the app's mapper (which collects it) is built
        addMapper("com.welreno.course");
        // the confide module's mapper (its home and dialogs), until the app's mapper is built
        addMapper("com.obtenia.confide");
        // the IM module's mapper, likewise
        addMapper("com.welreno.im");
    }
}

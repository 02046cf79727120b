// Stand-in for the class that the data-binding compiler generates for the app in androidx.databinding:
// it merges the app's own mapper, which brings in the homepage mapper as its dependency.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.dallevex.magics");
        addMapper("com.dallevex.magics.homepage");
    }
}

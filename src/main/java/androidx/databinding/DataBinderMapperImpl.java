package androidx.databinding;

/**
 * DataBindingUtil loads this class by name; the data-binding compiler would generate it. It merges
 * the app's mapper, which itself pulls in the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ace.jun.simplecontrol.DataBinderMapperImpl());
    }
}

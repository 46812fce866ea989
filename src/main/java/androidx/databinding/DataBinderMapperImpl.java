package androidx.databinding;

/**
 * Normally generated into the app by the data binding compiler; DataBindingUtil instantiates this
 * exact class (androidx.databinding.DataBinderMapperImpl). Delegates to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every lookup is answered by the app's mapper added here.
        addMapper(new com.raltevo.simple.DataBinderMapperImpl());
    }
}

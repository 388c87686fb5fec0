package androidx.databinding;

/**
 * The app-wide mapper DataBindingUtil asks: the app's mapper, which brings in the mappers of the
 * in-tree packages through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evlevel.za.DataBinderMapperImpl());
  }
}

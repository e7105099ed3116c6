package androidx.databinding;

/** Generated: the mapper DataBindingUtil creates. Merges the app mapper, whose dependencies bring in the rest. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelsalio.moyuapp.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}

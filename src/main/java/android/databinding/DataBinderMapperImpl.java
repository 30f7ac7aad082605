package android.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by this name, as the data-binding compiler
 * generates it: it merges the app module's mapper with those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.com.cynerex.DataBinderMapperImpl());
  }
}

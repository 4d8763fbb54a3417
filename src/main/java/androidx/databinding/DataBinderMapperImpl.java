package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this exact name: the app module's mapper
 * and, through it, every module mapper the app is built from.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.hj.jinkao.econo_pro.DataBinderMapperImpl());
  }
}

/*
 * Adds the other package's DataBinderMapperImpl; MergedDataBinderMapper then asks each added
 * mapper in turn for a layout's binding.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads, as an app's build generates it: the app's own
 * mapper, which hands on those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new product.clicklabs.jugnoo.driver.DataBinderMapperImpl());
  }
}

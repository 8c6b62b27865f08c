/*
 * Only a public constructor over LayoutBindingImpl, which tags the root view and binds nothing on
 * it.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFareBreakupBindingImpl extends LayoutBindingImpl {
  public ItemFareBreakupBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

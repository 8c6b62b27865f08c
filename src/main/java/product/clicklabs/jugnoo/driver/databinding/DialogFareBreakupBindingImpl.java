/*
 * Binds a root view with no variables by passing the component and the root to LayoutBindingImpl.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogFareBreakupBindingImpl extends LayoutBindingImpl {
  public DialogFareBreakupBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

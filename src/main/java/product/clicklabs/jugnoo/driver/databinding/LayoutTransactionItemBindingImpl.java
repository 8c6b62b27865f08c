/*
 * Passes its two arguments to LayoutBindingImpl, where all of the binding behaviour, empty as it
 * is, lives.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTransactionItemBindingImpl extends LayoutBindingImpl {
  public LayoutTransactionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

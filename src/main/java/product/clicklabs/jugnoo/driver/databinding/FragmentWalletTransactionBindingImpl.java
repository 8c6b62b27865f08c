/*
 * Passes component and root to LayoutBindingImpl, so executing bindings does nothing and no
 * variable is accepted.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWalletTransactionBindingImpl extends LayoutBindingImpl {
  public FragmentWalletTransactionBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

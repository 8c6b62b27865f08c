/*
 * Wraps a root view through LayoutBindingImpl, whose setVariable refuses every variable this
 * binding is given.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWalletBindingImpl extends LayoutBindingImpl {
  public FragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

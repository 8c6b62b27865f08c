/*
 * Forwards to LayoutBindingImpl; with no observed fields, it never reports pending bindings and
 * ignores every field change.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutItemRechargeTypeBindingImpl extends LayoutBindingImpl {
  public LayoutItemRechargeTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

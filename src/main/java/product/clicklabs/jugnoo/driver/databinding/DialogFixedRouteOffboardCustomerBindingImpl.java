/*
 * Gives LayoutBindingImpl a public constructor; binding, invalidation and variables all behave as
 * in the base class.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogFixedRouteOffboardCustomerBindingImpl extends LayoutBindingImpl {
  public DialogFixedRouteOffboardCustomerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

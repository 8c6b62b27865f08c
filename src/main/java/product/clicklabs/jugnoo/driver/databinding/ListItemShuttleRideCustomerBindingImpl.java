/*
 * Hands component and root to LayoutBindingImpl, which rejects every variable and never has
 * pending bindings.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemShuttleRideCustomerBindingImpl extends LayoutBindingImpl {
  public ListItemShuttleRideCustomerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

/*
 * Gives callers a public way into LayoutBindingImpl's constructor; the base class binds no
 * variables and no views.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemShuttleRideBindingImpl extends LayoutBindingImpl {
  public ListItemShuttleRideBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

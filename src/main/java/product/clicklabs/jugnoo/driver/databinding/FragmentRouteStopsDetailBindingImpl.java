/*
 * A no-variable binding: the constructor passes component and root up, and LayoutBindingImpl
 * handles all the rest.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRouteStopsDetailBindingImpl extends LayoutBindingImpl {
  public FragmentRouteStopsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

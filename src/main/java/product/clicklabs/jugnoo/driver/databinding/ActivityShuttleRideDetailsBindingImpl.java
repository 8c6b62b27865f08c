/*
 * Adds nothing to LayoutBindingImpl; the public constructor just passes the component and the root
 * view up to it.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityShuttleRideDetailsBindingImpl extends LayoutBindingImpl {
  public ActivityShuttleRideDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

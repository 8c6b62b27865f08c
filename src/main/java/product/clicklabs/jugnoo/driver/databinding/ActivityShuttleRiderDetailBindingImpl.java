/*
 * A binding with no variables: its public constructor hands both arguments to LayoutBindingImpl,
 * which does the rest.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityShuttleRiderDetailBindingImpl extends LayoutBindingImpl {
  public ActivityShuttleRiderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

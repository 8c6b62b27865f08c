/*
 * Only opens LayoutBindingImpl's package-private constructor to callers; everything else comes
 * from that base class.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTripDetailsBindingImpl extends LayoutBindingImpl {
  public ActivityTripDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

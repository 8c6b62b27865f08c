/*
 * Inherits everything from LayoutBindingImpl; its only code is a public constructor that passes
 * the component and root view up.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRouteStopsDetailBottomSheetBindingImpl extends LayoutBindingImpl {
  public FragmentRouteStopsDetailBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

/*
 * A public constructor over LayoutBindingImpl, whose root tag lets the binding be looked up from
 * its view.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutItemShowMoreBindingImpl extends LayoutBindingImpl {
  public LayoutItemShowMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

/*
 * Forwards its component and root to LayoutBindingImpl, which tags the root and has nothing to
 * bind.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogShuttleFeedbackLayoutBindingImpl extends LayoutBindingImpl {
  public DialogShuttleFeedbackLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

/*
 * A shared base whose constructor tags the root with this binding, so the binding can be found
 * from the view. All of its hooks do nothing.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What each *BindingImpl of this package repeats: its layout binds no variables and no views but
 * its root, so there is nothing to execute or observe.
 */
abstract class LayoutBindingImpl extends ViewDataBinding {
  LayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 0 tells ViewDataBinding that there are no observable fields to track.
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // False reports every variable id as unknown to this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

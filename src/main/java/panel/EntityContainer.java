package panel;

import entity.Adjustmenttype;
import entity.Employee;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Bean holding the entity a panel shows; bindings read through it and refresh on a swap. Entities
 * are equal by key, so a swap to another instance fires with a null old value to refresh anyway.
 */
public class EntityContainer {

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private Adjustmenttype adjustmenttype;
    private Employee employee;

    public Adjustmenttype getAdjustmenttype() {
        return adjustmenttype;
    }

    public void setAdjustmenttype(Adjustmenttype adjustmenttype) {
        Adjustmenttype old = this.adjustmenttype;
        this.adjustmenttype = adjustmenttype;
        changeSupport.firePropertyChange("adjustmenttype", old == adjustmenttype ? old : null, adjustmenttype);
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        Employee old = this.employee;
        this.employee = employee;
        changeSupport.firePropertyChange("employee", old == employee ? old : null, employee);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }
}

package panel;

import converter.StatusConverter;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** Entity panel base: holds the entity and enables its registered inputs by edit mode. */
public abstract class BasePanel extends JPanel {

    // A field initialiser, so it is set before a subclass's initComponents runs.
    protected StatusConverter statusConverter = new StatusConverter();
    private final List<Component> baseEditableOnAdd = new ArrayList<Component>();
    private final List<Component> baseEditableAlways = new ArrayList<Component>();

    public abstract Object getEntity();

    public abstract void setEntity(Object entity);

    public void addBaseEditableOnAdd(Component component) {
        baseEditableOnAdd.add(component);
    }

    public void addBaseEditableOnAdd(List<Component> components) {
        baseEditableOnAdd.addAll(components);
    }

    public void addBaseEditableAlways(Component component) {
        baseEditableAlways.add(component);
    }

    public void addBaseEditableAlways(List<Component> components) {
        baseEditableAlways.addAll(components);
    }

    public List<Component> getBaseEditableOnAdd() {
        return baseEditableOnAdd;
    }

    public List<Component> getBaseEditableAlways() {
        return baseEditableAlways;
    }

    /** Always-editable inputs are enabled while editing, on-add ones only when adding too. */
    public void setEditMode(boolean editing, boolean adding) {
        for (Component component : baseEditableAlways) {
            component.setEnabled(editing);
        }
        for (Component component : baseEditableOnAdd) {
            component.setEnabled(editing && adding);
        }
    }
}

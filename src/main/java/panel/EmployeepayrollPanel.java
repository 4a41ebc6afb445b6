/*
 * Panel for two payroll fields of one Employee: a text field for ID No and a combo box for
 * employment status. Both are bound READ_WRITE with Beans Binding through entityContainer's
 * employee property. setEntity swaps the employee in the container, and the container's property
 * change makes both bindings reread their values. Edits in the fields write straight back into
 * that same Employee, which getEntity returns. ID No is registered as editable only while adding,
 * and the status as editable whenever editing; both start disabled until BasePanel.setEditMode
 * enables them.
 */
package panel;

import converter.EmploymentStatusConverter;

import entity.Employee;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/** Payroll fields of one Employee (ID No, employment status), shown through an EntityContainer. */
public class EmployeepayrollPanel extends BasePanel {

    /**
     * initComponents must run first so that the fields exist before they are registered with
     * BasePanel.
     */
    public EmployeepayrollPanel() {
        initComponents();
        // Registering the ID No field as on-add keeps an existing employee's ID No read-only
        // during a plain edit.
        addBaseEditableOnAdd(iDNoField);
        addBaseEditableAlways(employeeStatusField);
    }

    @Override
    public Object getEntity() {
        // This returns the same instance the bindings write into, so it already carries any edits
        // the user has made.
        return entityContainer.getEmployee();
    }

    @Override
    public void setEntity(Object entity) {
        // Any value that is not an Employee throws ClassCastException, while null is accepted and
        // blanks both fields.
        entityContainer.setEmployee((Employee) entity);
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();
        // The container is the source of every binding, so swapping its employee refreshes the
        // whole panel at once.
        entityContainer = new EntityContainer();
        // One converter object supplies both the combo box items and the mapping to and from
        // employeeStatus, so the two stay in step.
        employmentStatusConverter = new EmploymentStatusConverter();
        jLabel1 = new JLabel();
        iDNoField = new JTextField();
        jLabel2 = new JLabel();
        employeeStatusField = new JComboBox<String>();

        jLabel1.setFont(new Font("Calibri", 0, 13)); // NOI18N
        jLabel1.setText("ID No:");
        jLabel1.setName("jLabel1"); // NOI18N

        iDNoField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        iDNoField.setEnabled(false);
        iDNoField.setName("iDNoField"); // NOI18N

        // With READ_WRITE, each edit to the text is written to employee.iDNo, and each change to
        // the employee is shown in the field.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.iDNo}"), iDNoField, BeanProperty.create("text"), "iDNoFieldText");
        // When there is no employee or its iDNo is null, the field shows an empty string instead
        // of failing.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel2.setFont(new Font("Calibri", 0, 13)); // NOI18N
        jLabel2.setText("Employment Status:");
        jLabel2.setName("jLabel2"); // NOI18N

        employeeStatusField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        employeeStatusField.setModel(employmentStatusConverter.getModel());
        employeeStatusField.setEnabled(false);
        employeeStatusField.setName("employeeStatusField"); // NOI18N

        // The combo box's selectedItem is bound to employee.employeeStatus, passing through
        // employmentStatusConverter in both directions.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.employeeStatus}"), employeeStatusField, BeanProperty.create("selectedItem"), "employeeStatusFieldSelectedItem");
        // With no employee, or a null status, the combo box shows no selection.
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(employmentStatusConverter);
        bindingGroup.addBinding(binding);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Labels share one right-aligned column, and the fields share a second column with a
        // preferred width of 200 that can stretch.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(iDNoField, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addComponent(employeeStatusField, 0, 200, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(iDNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(employeeStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)))
        );

        // Binding starts only after every binding has been added; until setEntity runs, the
        // container's employee is null, so the fields stay empty.
        bindingGroup.bind();
    }

    private JComboBox<String> employeeStatusField;
    private EmploymentStatusConverter employmentStatusConverter;
    private EntityContainer entityContainer;
    private JTextField iDNoField;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private BindingGroup bindingGroup;
}

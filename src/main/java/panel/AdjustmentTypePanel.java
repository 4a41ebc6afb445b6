/*
 * Shows one Adjustmenttype in a form with a code field, a name field, type and status combo boxes,
 * and three check boxes. Each widget has a READ_WRITE Beans Binding to one property on the path
 * "adjustmenttype.*" of an EntityContainer, so setEntity swaps the object the whole form reads
 * from and writes to. initComponents builds the widgets and bindings, lays them out, and only then
 * activates the group. The constructor must run initComponents before handing the widgets to
 * BasePanel, because the fields are null until then.
 */
package panel;

import converter.AdjustmentTypeConverter;

import entity.Adjustmenttype;

import java.awt.Component;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class AdjustmentTypePanel extends BasePanel {

    /**
     * Passes six of the seven input widgets to addBaseEditableAlways. adjustmentTypeCodeField is
     * left out, so nothing in this class enables it again after initComponents disables it.
     */
    public AdjustmentTypePanel() {
        initComponents();
        addBaseEditableAlways(descriptionField);
        addBaseEditableAlways(typeField);
        addBaseEditableAlways(taxableField);
        addBaseEditableAlways(deductionField);
        addBaseEditableAlways(specialField);
        addBaseEditableAlways(statusField);
    }

    /**
     * Returns the object the bindings point at. The bindings are READ_WRITE, so edits made in the
     * widgets are written into its properties.
     */
    @Override
    public Object getEntity() {
        return entityContainer.getAdjustmenttype();
    }

    /**
     * A non-Adjustmenttype argument throws ClassCastException. A null argument makes every binding
     * path unreadable, and the widgets then show their unreadable values: empty text, no combo
     * selection and unchecked boxes.
     */
    @Override
    public void setEntity(Object entity) {
        entityContainer.setAdjustmenttype((Adjustmenttype)entity);
    }

    /**
     * Order matters here: each widget is created and configured, then its binding is added to
     * bindingGroup, then the layout is built. bind() comes last, so all seven bindings start
     * together.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        entityContainer = new EntityContainer();
        jLabel2 = new JLabel();
        adjustmentTypeCodeField = new JTextField();
        jLabel6 = new JLabel();
        statusField = new JComboBox<String>();
        descriptionField = new JTextField();
        jLabel1 = new JLabel();
        taxableField = new JCheckBox();
        deductionField = new JCheckBox();
        typeField = new JComboBox<String>();
        jLabel3 = new JLabel();
        specialField = new JCheckBox();

        jLabel2.setFont(new Font("Calibri", 0, 13)); // NOI18N
        jLabel2.setText("Name:");
        jLabel2.setName("jLabel2"); // NOI18N

        adjustmentTypeCodeField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        // The widget starts disabled like the other inputs; whether it becomes editable depends on
        // what is passed to BasePanel in the constructor.
        adjustmentTypeCodeField.setEnabled(false);
        adjustmentTypeCodeField.setName("adjustmentTypeCodeField"); // NOI18N

        // A null adjustmentTypeCode shows as "". A null adjustmenttype makes
        // "${adjustmenttype.adjustmentTypeCode}" unreadable, and that also shows as "".
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${adjustmenttype.adjustmentTypeCode}"), adjustmentTypeCodeField, BeanProperty.create("text"), "adjustmentTypeCodeFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel6.setFont(new Font("Calibri", 0, 13)); // NOI18N
        jLabel6.setText("Status:");
        jLabel6.setName("jLabel6"); // NOI18N

        statusField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        // statusConverter is not declared in this class, so it is inherited. The same instance
        // supplies the combo's items and, at the binding below, converts between the entity's
        // status and the selected item.
        statusField.setModel(statusConverter.getModel());
        statusField.setEnabled(false);
        statusField.setName("statusField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${adjustmenttype.status}"), statusField, BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
        // null is used here rather than "" because the target is selectedItem; null clears the
        // combo's selection.
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(statusConverter);
        bindingGroup.addBinding(binding);

        descriptionField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        descriptionField.setEnabled(false);
        descriptionField.setName("descriptionField"); // NOI18N

        // Despite the name, this is the field beside the "Name:" label (jLabel2). It holds the
        // entity's description.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${adjustmenttype.description}"), descriptionField, BeanProperty.create("text"), "descriptionFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel1.setFont(new Font("Calibri", 0, 13)); // NOI18N
        jLabel1.setText("Code:");
        jLabel1.setName("jLabel1"); // NOI18N

        taxableField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        taxableField.setText("Taxable");
        taxableField.setEnabled(false);
        taxableField.setName("taxableField"); // NOI18N

        // A null taxable value, or no entity at all, shows as an unchecked box. Toggling the box
        // writes a plain true or false back to the entity.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${adjustmenttype.taxable}"), taxableField, BeanProperty.create("selected"), "taxableFieldSelected");
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        bindingGroup.addBinding(binding);

        deductionField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        deductionField.setText("Deduction");
        deductionField.setEnabled(false);
        deductionField.setName("deductionField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${adjustmenttype.deduction}"), deductionField, BeanProperty.create("selected"), "deductionFieldSelected");
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        bindingGroup.addBinding(binding);

        typeField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        typeField.setModel(new AdjustmentTypeConverter().getModel());
        typeField.setEnabled(false);
        typeField.setName("typeField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${adjustmenttype.type}"), typeField, BeanProperty.create("selectedItem"), "typeFieldSelectedItem");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new AdjustmentTypeConverter());
        bindingGroup.addBinding(binding);

        jLabel3.setFont(new Font("Calibri", 0, 13)); // NOI18N
        jLabel3.setText("Type:");
        jLabel3.setName("jLabel3"); // NOI18N

        specialField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        specialField.setText("Include in Thirteen Month");
        specialField.setEnabled(false);
        specialField.setName("specialField"); // NOI18N

        // Unlike the other six bindings, this one has no name, so it cannot be looked up by name
        // in bindingGroup.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${adjustmenttype.special}"), specialField, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        bindingGroup.addBinding(binding);

        // Horizontally the layout has two columns. The four labels are right-aligned in the first.
        // In the second, the code and name fields span the full width, above the type and status
        // combos, which have no minimum width and prefer 215 for type; the check boxes sit to the
        // right of the combos, with deduction and taxable side by side and special below them.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel6)
                    .addComponent(jLabel3)
                    .addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(adjustmentTypeCodeField)
                    .addComponent(descriptionField, GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(statusField, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(typeField, 0, 215, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(deductionField)
                                .addGap(34, 34, 34)
                                .addComponent(taxableField))
                            .addComponent(specialField, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE))))
                .addGap(5, 5, 5)
                )
        );
        // Vertically the layout has four baseline-aligned rows: code, name, then type with
        // deduction and taxable, then status with special. The leading gap stretches from 0 to
        // Short.MAX_VALUE, so extra height goes above the rows and pushes them to the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(adjustmentTypeCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(taxableField)
                    .addComponent(deductionField)
                    .addComponent(typeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(specialField))
                )
        );

        // Forces "Status:" and its combo to the same height, so their shared row stays even.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel6, statusField});

        // Activates all seven bindings and copies the current container values into the widgets.
        bindingGroup.bind();
    }

    private JTextField adjustmentTypeCodeField;
    private JCheckBox deductionField;
    private JTextField descriptionField;
    /**
     * This is the source object for every binding. Its adjustmenttype property is the single
     * shared state that getEntity, setEntity and the widgets go through.
     */
    private EntityContainer entityContainer;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel6;
    private JCheckBox specialField;
    private JComboBox<String> statusField;
    private JCheckBox taxableField;
    private JComboBox<String> typeField;
    /**
     * This group holds all seven bindings created in initComponents.
     */
    private BindingGroup bindingGroup;
}

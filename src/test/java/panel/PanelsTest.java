/*
 * Checks that the entity panels show an entity's stored codes as readable choices, enable inputs
 * according to their edit mode, and write each edit straight into the entity they were given.
 * Entities are loaded through a shared EntityManager after the database is reseeded, panels are
 * built and changed on the event thread, and their private inputs are read by reflection. The
 * employee test also checks that the ID field follows the second edit-mode flag and that switching
 * employee empties the panel's beneficiary and tax-exempt lists.
 */
package panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import common.TestDb;
import entity.Adjustmenttype;
import entity.Employee;
import entity.Employeebeneficiary;
import entity.Employeetaxexempt;
import java.awt.Component;
import java.util.List;
import javax.persistence.EntityManager;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import org.junit.Before;
import org.junit.Test;

/** The entity panels: what they show, when their inputs are enabled, and what reaches the entity. */
public class PanelsTest {

    private final EntityManager em = TestDb.em();

    @Before
    public void seed() throws Exception {
        TestDb.clear();
        // T-1 is type 'A', taxable, not a deduction, special, status 'A'; E1 is 'R' and E2 is 'P'.
        TestDb.sql("INSERT INTO adjustmenttype (AdjustmentTypeCode, Description, Type, Taxable, Deduction, Special, Status) VALUES ('T-1','Rice','A',1,0,1,'A');"
                + "INSERT INTO employee (EmployeeCode, IDNo, EmployeeStatus) VALUES ('E1','ID-1','R'),('E2','ID-2','P')");
    }

    /**
     * One digit per input in order, e.g. "0111111" means everything but the first input is
     * enabled.
     */
    private static String enabled(Component... inputs) {
        String s = "";
        for (Component c : inputs) {
            s += c.isEnabled() ? 1 : 0;
        }
        return s;
    }

    @Test
    public void adjustmentTypePanelShowsEditsAndLocksItsInputs() throws Exception {
        Adjustmenttype type = em.find(Adjustmenttype.class, "T-1");
        // A one-slot array, so the lambda run on the event thread can hand the panel back.
        AdjustmentTypePanel[] p = new AdjustmentTypePanel[1];
        TestDb.onEdt(() -> {
            p[0] = new AdjustmentTypePanel();
            p[0].setEntity(type);
        });
        JTextField code = TestDb.field(p[0], "adjustmentTypeCodeField"), name = TestDb.field(p[0], "descriptionField");
        JComboBox<?> kind = TestDb.field(p[0], "typeField"), status = TestDb.field(p[0], "statusField");
        JCheckBox taxable = TestDb.field(p[0], "taxableField"), deduction = TestDb.field(p[0], "deductionField"), special = TestDb.field(p[0], "specialField");
        Component[] all = {code, name, kind, taxable, deduction, special, status};
        // Stored codes appear as labels: type 'A' as Allowance, status 'A' as Active.
        assertEquals("T-1 Rice Allowance true false true Active", code.getText() + " " + name.getText() + " " + kind.getSelectedItem() + " "
                + taxable.isSelected() + " " + deduction.isSelected() + " " + special.isSelected() + " " + status.getSelectedItem());
        assertEquals("0000000", enabled(all));
        TestDb.onEdt(() -> p[0].setEditMode(true, false));
        // Everything but the code field is enabled; the employee test shows a true second flag
        // enabling the ID field too.
        assertEquals("0111111", enabled(all));
        TestDb.onEdt(() -> {
            name.setText("Rice 2");
            kind.setSelectedItem("Loan");
            status.setSelectedItem("Inactive");
            // Each click flips its box: taxable true to false, deduction false to true, special
            // true to false.
            taxable.doClick();
            deduction.doClick();
            special.doClick();
        });
        // No save is called, so the panel must write into the entity it was given, and Loan and
        // Inactive arrive as 'L' and 'I'.
        assertSame(type, p[0].getEntity());
        assertEquals("Rice 2 L I false true false", type.getDescription() + " " + type.getType() + " " + type.getStatus() + " "
                + type.getTaxable() + " " + type.getDeduction() + " " + type.getSpecial());
        TestDb.onEdt(() -> p[0].setEditMode(false, false));
        assertEquals("0000000", enabled(all));
    }

    @Test
    public void employeePanel3ShowsPayrollFieldsAndSwapsEmployee() throws Exception {
        Employee e1 = em.find(Employee.class, "E1"), e2 = em.find(Employee.class, "E2");
        EmployeePanel3[] p = new EmployeePanel3[1];
        TestDb.onEdt(() -> {
            p[0] = new EmployeePanel3();
            p[0].setEntity(e1);
        });
        EmployeepayrollPanel inner = TestDb.field(p[0], "employeepayrollPanel");
        JTextField id = TestDb.field(inner, "iDNoField");
        JComboBox<?> status = TestDb.field(inner, "employeeStatusField");
        assertEquals("ID-1 Regular", id.getText() + " " + status.getSelectedItem());
        TestDb.onEdt(() -> p[0].setEditMode(true, true));
        // With the second flag true the ID field is enabled along with the status; with it false
        // only the status is.
        assertEquals("11", enabled(id, status));
        TestDb.onEdt(() -> p[0].setEditMode(true, false));
        assertEquals("01", enabled(id, status));
        TestDb.onEdt(() -> status.setSelectedItem("Trainee"));
        // Choosing Trainee writes 'T' into the employee at once.
        assertEquals('T', e1.getEmployeeStatus());
        TestDb.onEdt(() -> p[0].setEditMode(false, true));
        // Leaving edit mode disables both inputs even with the second flag true.
        assertEquals("00", enabled(id, status));

        List<Employeebeneficiary> beneficiaries = TestDb.field(p[0], "employeebeneficiaryList");
        List<Employeetaxexempt> exempts = TestDb.field(p[0], "employeetaxexemptList");
        TestDb.onEdt(() -> {
            beneficiaries.add(new Employeebeneficiary());
            exempts.add(new Employeetaxexempt());
            // Switching employee clears the rows added above; E2 has none seeded, so both lists
            // end empty.
            p[0].setEntity(e2);
        });
        // E2's 'P' is shown as Probationary.
        assertEquals("ID-2 Probationary 0 0", id.getText() + " " + status.getSelectedItem() + " " + beneficiaries.size() + " " + exempts.size());
    }
}

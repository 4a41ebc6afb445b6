/*
 * Drives the AlphalistEntry form as a user would, on the event thread. Buttons are clicked through
 * reflected fields, periods are set on the two lookups, and employees are picked in the modal
 * dialog that Add opens. Results are read from the form's table as strings and from the database
 * through SQL. STORED adds a saved alphalist row for E2, tied to an adjustment already posted.
 */
package form.transaction;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.TestDb;
import entity.Period;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import lookup.BaseLookup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The 13th month alphalist, driven through the form's buttons, lookups and table. */
public class AlphalistEntryTest {

    /** E1 earns 3000 + 100 - 40 over periods 1-2 (13th month 255) and has payroll 3 with an old A-0020 of 50. */
    private static final String SEED = "INSERT INTO period (PeriodID, PeriodStart, PeriodEnd) VALUES (1,'2024-01-01','2024-01-15'),(2,'2024-01-16','2024-01-31'),(3,'2024-02-01','2024-02-15');"
            + "INSERT INTO adjustmenttype (AdjustmentTypeCode, Type, Deduction, Special) VALUES ('ADD','A',0,1),('LESS','S',1,1),('RICE','A',0,0);"
            + "INSERT INTO employee (EmployeeCode, LastName, FirstName, Status) VALUES ('E1','Cruz','Ana','A'),('E2','Abad','Ben','A'),('E3','Cruz','Aaron','A'),('E4','Dizon','Dan','I');"
            + "INSERT INTO payroll (PayrollNo, EmployeeCode, PeriodID, GrossPay) VALUES (1,'E1',1,1000),(2,'E1',2,2000),(3,'E1',3,500),(4,'E2',1,1200);"
            + "INSERT INTO employeeadjustment (EmployeeAdjustmentID, EmployeeCode, AdjustmentTypeCode) VALUES (1,'E1','ADD'),(2,'E1','LESS'),(3,'E1','RICE'),(4,'E1','A-0020');"
            + "INSERT INTO adjustment (AdjustmentID, PayrollNo, EmployeeAdjustmentID, Amount) VALUES (1,1,1,100),(2,2,2,40),(3,1,3,999),(4,3,4,50)";
    /** E2's row stored for exactly periods 1-2, posted as adjustment 5, and one for period 1 alone. */
    private static final String STORED = "INSERT INTO employeeadjustment (EmployeeAdjustmentID, EmployeeCode, AdjustmentTypeCode) VALUES (5,'E2','A-0020');"
            + "INSERT INTO adjustment (AdjustmentID, PayrollNo, EmployeeAdjustmentID, Amount) VALUES (5,4,5,22);"
            + "INSERT INTO alphalist (EmployeeCode, PeriodStart, PeriodEnd, GrossIncome, Additional, Deduction, FourteenthMonth, AdjustmentID) VALUES ('E2',1,2,11,0,0,22,5),('E2',1,1,99,0,0,99,NULL)";

    private AlphalistEntry form;
    private JTable table;

    @Before
    public void seed() throws Exception {
        TestDb.clear();
        TestDb.sql(SEED);
    }

    @After
    public void dispose() throws Exception {
        TestDb.onEdt(() -> form.dispose());
    }

    private void open(Integer start, Integer end) throws Exception {
        TestDb.onEdt(() -> form = new AlphalistEntry());
        table = TestDb.field(form, "alphalistTable");
        periods(start, end);
    }

    private void periods(Integer start, Integer end) throws Exception {
        // Periods are fetched with the form's own EntityManager so the lookups hold its entities;
        // a null number clears the lookup.
        EntityManager em = TestDb.field(form, "entityManager");
        BaseLookup from = TestDb.field(form, "periodStartField"), to = TestDb.field(form, "periodEndField");
        TestDb.onEdt(() -> {
            from.setEntity(start == null ? null : em.find(Period.class, start));
            to.setEntity(end == null ? null : em.find(Period.class, end));
        });
    }

    private void click(String button) throws Exception {
        JButton b = TestDb.field(form, button);
        TestDb.onEdt(b::doClick);
    }

    /** Add, then pick these rows of the employee dialog (Abad, Cruz Aaron, Cruz Ana, Dizon) and OK. */
    private void add(int... picks) throws Exception {
        JButton b = TestDb.field(form, "addButton");
        // Queued rather than waited on because the dialog is modal, so a waiting click would hold
        // the test thread; dialog() then polls until it shows.
        SwingUtilities.invokeLater(b::doClick);
        JDialog dialog = TestDb.dialog();
        JList<?> list = TestDb.field(dialog, "employeeList");
        JButton ok = TestDb.field(dialog, "okButton");
        TestDb.onEdt(() -> {
            list.setSelectedIndices(picks);
            ok.doClick();
        });
        // Flushes what OK queued as the dialog closed, so the table is up to date before the
        // caller reads it.
        TestDb.onEdt(() -> { });
    }

    /** Each row as "Last First TotalPay Additional Deduction 13thMonth". */
    private List<String> rows() {
        List<String> rows = new ArrayList<String>();
        for (int r = 0; r < table.getRowCount(); r++) {
            String row = "" + table.getValueAt(r, 0);
            for (int c = 1; c < 6; c++) {
                row += " " + table.getValueAt(r, c);
            }
            rows.add(row);
        }
        return rows;
    }

    private static String q(String sql) throws Exception {
        return String.valueOf(TestDb.value(sql));
    }

    @Test
    public void loadListsActiveEmployeesWithStoredRowOrRangeTotals() throws Exception {
        TestDb.sql(STORED);
        open(1, 2);
        click("loadBtn");
        // E2 shows its stored row for exactly 1-2, not the 1-1 row; E3 has no payroll; E1 gets
        // 1000 + 2000, 100 from ADD and 40 from LESS, without RICE's non-Special 999; inactive E4
        // is absent; rows sort by last, then first name.
        assertEquals(asList("Abad Ben 11.0 0.0 0.0 22.0", "Cruz Aaron 0.0 0.0 0.0 null", "Cruz Ana 3000.0 100.0 40.0 null"), rows());
    }

    @Test
    public void generateComputes13thMonth() throws Exception {
        TestDb.sql(STORED);
        open(1, 2);
        click("generate13thButton");
        // Generate leaves E2's stored 22 and computes the rest: E1 gets (3000 + 100 - 40) / 12 =
        // 255 and E3 gets 0.
        assertEquals(asList("Abad Ben 11.0 0.0 0.0 22.0", "Cruz Aaron 0.0 0.0 0.0 0.0", "Cruz Ana 3000.0 100.0 40.0 255.0"), rows());
    }

    @Test
    public void onFilledTableLoadKeepsStored13thAndGenerateRecomputes() throws Exception {
        TestDb.sql(STORED);
        open(1, 2);
        add(0);
        click("loadBtn");
        // On a table that already has rows, Load refreshes only those rows: E2's totals come from
        // the range (payroll 4's 1200), while its 13th month stays the stored 22.
        assertEquals(asList("Abad Ben 1200.0 0.0 0.0 22.0"), rows());
        click("generate13thButton");
        // Generate recomputes it as 1200 / 12 = 100.
        assertEquals(asList("Abad Ben 1200.0 0.0 0.0 100.0"), rows());
        click("saveButton");
        // the refreshed row took the stored row's adjustment, so Save updates it rather than posting another
        assertEquals("100", q("SELECT GROUP_CONCAT(Amount) FROM adjustment WHERE EmployeeAdjustmentID = 5"));
    }

    @Test
    public void addAppendsPicksAndRemoveDropsSelected() throws Exception {
        open(null, null);
        // Picks are appended in pick order, not sorted, and their totals stay null until Load or
        // Generate.
        add(0, 2);
        add(1);
        assertEquals(asList("Abad Ben null null null null", "Cruz Ana null null null null", "Cruz Aaron null null null null"), rows());
        TestDb.onEdt(() -> table.setRowSelectionInterval(0, 1));
        click("removeButton");
        assertEquals(asList("Cruz Aaron null null null null"), rows());
        assertEquals(0, table.getSelectedRow());
        click("removeButton");
        assertTrue(rows().isEmpty());
    }

    /** Stored rows with their adjustment | A-0020 amounts on payroll 3 | its net pay | A-0020 employee adjustments. */
    private static String posted() throws Exception {
        return q("SELECT GROUP_CONCAT(l.EmployeeCode, ':', IFNULL(a.Amount, '-') ORDER BY l.EmployeeCode) FROM alphalist l LEFT JOIN adjustment a USING (AdjustmentID)")
                + " | " + q("SELECT GROUP_CONCAT(a.Amount ORDER BY a.AdjustmentID) FROM adjustment a JOIN employeeadjustment e USING (EmployeeAdjustmentID) WHERE a.PayrollNo = 3 AND e.AdjustmentTypeCode = 'A-0020'")
                + " | " + q("SELECT NetPay FROM payroll WHERE PayrollNo = 3")
                + " | " + q("SELECT GROUP_CONCAT(EmployeeCode, ':', Amount ORDER BY EmployeeCode) FROM employeeadjustment WHERE AdjustmentTypeCode = 'A-0020'");
    }

    @Test
    public void savePosts13thOnNextPayrollAndSavingAgainUpdatesIt() throws Exception {
        open(1, 2);
        click("generate13thButton");
        click("saveButton");
        // A successful Save empties the table. Below, payroll 3's net pay is its 500 gross plus
        // the new 255, with the old 50 at 0, making 755; E2's amount is 1200 / 12 = 100.
        assertTrue(rows().isEmpty());
        // E2 and E3 have no payroll for period 3: stored without an adjustment; E1's old A-0020 is zeroed
        assertEquals("E1:255,E2:-,E3:- | 0,255 | 755.0 | E1:255,E2:100,E3:0", posted());
        click("loadBtn");
        TestDb.onEdt(() -> {
            // Row 2 is Cruz Ana in Load's name order and column 5 is her 13th month;
            // stopCellEditing commits the typed value.
            table.editCellAt(2, 5);
            ((JTextField) table.getEditorComponent()).setText("300.00");
            table.getCellEditor().stopCellEditing();
        });
        click("saveButton");
        // The second Save changes the same adjustment to 300, so net pay becomes 500 + 300 = 800.
        assertEquals("E1:300,E2:-,E3:- | 0,300 | 800.0 | E1:300,E2:100,E3:0", posted());
    }

    @Test
    public void aFailedSaveIsRolledBackAndARowAddedAfterLoadIsSavedForTheChosenPeriods() throws Exception {
        open(null, null);
        add(0);
        // with no periods and no Load, Save fails part way
        JButton save = TestDb.field(form, "saveButton");
        // Queued without waiting, like add()'s click; the empty onEdt call then lets it run before
        // the table is checked.
        SwingUtilities.invokeLater(save::doClick);
        TestDb.onEdt(() -> { });
        assertEquals(asList("Abad Ben null null null null"), rows());
        periods(1, 2);
        click("loadBtn");
        // Index 3 is Dizon, the inactive E4 that Load leaves out; added after Load, it is saved
        // for periods 1-2 alongside E2.
        add(3);
        click("saveButton");
        assertEquals("E2:1-2,E4:1-2", q("SELECT GROUP_CONCAT(EmployeeCode, ':', PeriodStart, '-', PeriodEnd ORDER BY EmployeeCode) FROM alphalist"));
    }

    @Test
    public void loadAndGenerateNeedBothPeriods() throws Exception {
        open(1, null);
        // With only the start period set, neither Load nor Generate adds rows.
        click("loadBtn");
        click("generate13thButton");
        assertTrue(rows().isEmpty());
        periods(1, 2);
        click("loadBtn");
        List<String> loaded = rows();
        // Clearing the start again makes Generate and Load leave the rows from the full range as
        // they were.
        periods(null, 2);
        click("generate13thButton");
        click("loadBtn");
        assertEquals(loaded, rows());
    }
}

/*
 * Drives the time-clock form through its four punch buttons, its fingerprint registration and its
 * failure messages against a freshly seeded database. The finger is a temporary file: when a test
 * opens the form with a print, the file's bytes are written and the uareu.reader property is
 * pointed at it, so each scan reads whatever the file holds at that moment. Every test checks the
 * status label, then the dtr or employeefingerprint rows and the form's table. Form work runs on
 * the event thread; the register dialog is clicked through from the test thread while it is open.
 */
package form.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.TestDb;
import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The time clock's jobs, each run through DtrEntry with a finger that is a file of bytes. */
public class DtrEntryTest {

    /**
     * The tests expect this both for a finger with no stored print and for E2, whose print is
     * stored but whose status is 'S'.
     */
    private static final String UNKNOWN = "Fingerprint not available. Register if this is for new employee.";

    private DtrEntry form;
    private Path finger;

    @Before
    public void setUp() throws Exception {
        TestDb.clear();
        // E1 is 'R' and E2 is 'S'; user 'boss' is status 'A' and 'old' is 'I', which the register
        // test expects to be refused.
        TestDb.sql("INSERT INTO employee (EmployeeCode, IDNo, LastName, FirstName, EmployeeStatus) VALUES"
                + " ('E1', 'ID-1', 'Cruz', 'Ana', 'R'), ('E2', 'ID-2', 'Reyes', 'Ben', 'S');"
                + "INSERT INTO user (UserID, Password, GroupCode, Status) VALUES ('boss', 'pw', 'G', 'A'), ('old', 'pw', 'G', 'I')");
        // Starts empty, and the reader turns an empty file into no image at all, so nothing is
        // scanned until put writes bytes.
        finger = Files.createTempFile("finger", "");
    }

    @After
    public void tearDown() throws Exception {
        // The reader list is built from this property on each request, so clearing it keeps one
        // test's reader out of the next.
        System.clearProperty("uareu.reader");
        Files.delete(finger);
        if (form != null) {
            TestDb.onEdt(form::dispose);
        }
    }

    /**
     * With a null print the property stays unset, so the form finds no readers and a scan reports
     * "No readers.".
     */
    private void open(String print) throws Exception {
        if (print != null) {
            put(print);
            System.setProperty("uareu.reader", finger.toString());
        }
        TestDb.onEdt(() -> form = new DtrEntry());
    }

    private void put(String print) throws Exception {
        // Overwrites the finger in place; the next scan sees the new bytes without the form being
        // reopened.
        Files.write(finger, print.getBytes());
    }

    /**
     * Reads a private field of the form; the checked exception is wrapped so the helper works
     * inside lambdas.
     */
    private <T> T get(String name) {
        try {
            return TestDb.field(form, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the button, lets the queued scan run, and gives the status without its time stamp. */
    private String click(String button) throws Exception {
        TestDb.onEdt(() -> this.<JButton>get(button).doClick());
        // Drops the first 17 characters, taken as the stamp's fixed width; register and the
        // register test cut at the same offset.
        return this.<JLabel>get("statusField").getText().substring(17);
    }

    private String register(String user, String password, String idNo) throws Exception {
        // The click opens the login dialog, so it is queued rather than awaited, leaving this
        // thread free to find the dialog.
        SwingUtilities.invokeLater(() -> this.<JButton>get("registerButton").doClick());
        JDialog login = TestDb.dialog();
        TestDb.onEdt(() -> {
            List<Component> all = new ArrayList<>();
            collect(login, all);
            List<JTextField> fields = new ArrayList<>();
            for (Component c : all) {
                if (c instanceof JTextField) {
                    fields.add((JTextField) c);
                }
            }
            // Fields are taken in component order: user, password (a password field is also a
            // JTextField) and ID number.
            fields.get(0).setText(user);
            fields.get(1).setText(password);
            fields.get(2).setText(idNo);
            for (Component c : all) {
                if (c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())) {
                    ((AbstractButton) c).doClick();
                }
            }
        });
        return this.<JLabel>get("statusField").getText().substring(17);
    }

    /**
     * Depth-first, each parent before its children, so the field order above follows the dialog's
     * layout.
     */
    private static void collect(Container parent, List<Component> all) {
        for (Component c : parent.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                collect((Container) c, all);
            }
        }
    }

    private static long count(String table) throws Exception {
        // Read through Number so the count works whatever numeric type the driver returns.
        return ((Number) TestDb.value("SELECT COUNT(*) FROM " + table)).longValue();
    }

    @Test
    public void eachButtonStoresShowsAndSelectsAPunchOfTheRegisteredActiveEmployee() throws Exception {
        TestDb.sql("INSERT INTO employeefingerprint (EmployeeCode, FingerPrint) VALUES ('E1', ?), ('E2', ?)",
                "ana".getBytes(), "ben".getBytes());
        open("ana");
        JTable table = get("dtrTable");
        String[] types = {"Time In", "Break Out", "Break In", "Time Out"};
        String[] buttons = {"timeInButton", "breakOutButton", "breakInButton", "timeOutButton"};
        for (int i = 0; i < 4; i++) {
            // Cut to whole seconds in case the stored time has no milliseconds: at 12:00:05.700,
            // before is 12:00:05.000, so a stored 12:00:05 still passes.
            Timestamp before = new Timestamp(System.currentTimeMillis() / 1000 * 1000);
            assertEquals("Fingerprint read successful", click(buttons[i]));
            Timestamp after = new Timestamp(System.currentTimeMillis());
            // Takes the newest punch in the window; MAIN is expected in the MacAddress column.
            assertEquals("E1/ID-1/" + types[i] + "/MAIN", TestDb.value("SELECT CONCAT_WS('/', EmployeeCode, IdNo, Type, MacAddress)"
                    + " FROM dtr WHERE Date BETWEEN ? AND ? ORDER BY DtrID DESC", before, after));
            assertEquals(i + 1, table.getRowCount());
            // Each punch adds one row and selects it, so after punch i the table has i + 1 rows
            // with row i selected.
            assertEquals(i, table.getSelectedRow());
            assertEquals("ID-1|Cruz, Ana|" + types[i], table.getValueAt(i, 0) + "|" + table.getValueAt(i, 1) + "|" + table.getValueAt(i, 3));
            Date shown = (Date) table.getValueAt(i, 2);
            assertTrue(!shown.before(before) && !shown.after(after));
        }
        // E2's stored bytes match this scan exactly, yet the form treats it as unknown, so nothing
        // is stored or shown.
        put("ben");
        assertEquals(UNKNOWN, click("timeInButton"));
        assertEquals(4, count("dtr"));
        assertEquals(4, table.getRowCount());
    }

    @Test
    public void anUnregisteredFingerOrNoReaderStoresNothing() throws Exception {
        open("ana");
        assertEquals(UNKNOWN, click("timeInButton"));
        // The first form is disposed before a second is opened with no reader.
        TestDb.onEdt(form::dispose);
        System.clearProperty("uareu.reader");
        open(null);
        assertEquals("No readers.", click("timeInButton"));
        assertEquals(0, count("dtr"));
    }

    @Test
    public void anActiveUserRegistersTheScannedFingerForAnExistingIdNo() throws Exception {
        open("ana");
        SwingUtilities.invokeLater(() -> this.<JButton>get("registerButton").doClick());
        // An empty task on the event thread returns only after the queued click has run.
        TestDb.onEdt(() -> { });
        assertEquals("Scan the finger first, then register.", this.<JLabel>get("statusField").getText().substring(17));
        // Scanning first gives the form a finger to register.
        click("timeInButton");
        // A wrong password, an inactive user and an unknown ID number are each refused, and
        // nothing is stored.
        assertEquals("User not found", register("boss", "bad", "ID-1"));
        assertEquals("User not found", register("old", "pw", "ID-1"));
        assertEquals("Employee not found", register("boss", "pw", "ID-9"));
        assertEquals(0, count("employeefingerprint"));
        assertEquals("Registered fingerprint for Cruz, Ana", register("boss", "pw", "ID-1"));
        // The stored print is exactly the scanned bytes.
        assertEquals("E1=ana", TestDb.value("SELECT CONCAT(EmployeeCode, '=', CAST(FingerPrint AS CHAR)) FROM employeefingerprint"));
        assertEquals("Fingerprint read successful", click("timeOutButton"));
        assertEquals("E1/Time Out", TestDb.value("SELECT CONCAT_WS('/', EmployeeCode, Type) FROM dtr"));
    }
}

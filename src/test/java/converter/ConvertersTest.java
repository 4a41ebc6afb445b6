/*
 * Checks that each combo-box converter maps one-letter codes to labels and back, all through one
 * shared helper.
 */
package converter;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import javax.swing.ComboBoxModel;
import org.junit.Test;

public class ConvertersTest {

    // Each code maps to its label and back; the model holds exactly the labels.
    private static void check(BaseConverter c, String codes, String... labels) {
        ComboBoxModel model = c.getModel();
        // Collected into a set so the labels may sit in the model in any order.
        Set<Object> items = new HashSet<>();
        for (int i = 0; i < model.getSize(); i++) {
            items.add(model.getElementAt(i));
        }
        assertEquals(labels.length, model.getSize());
        for (int i = 0; i < labels.length; i++) {
            assertTrue(items.contains(labels[i]));
            // The i-th code letter pairs with the i-th label, so "SAL" maps S, A and L to the
            // three adjustment labels in turn.
            assertEquals(labels[i], c.convertForward(codes.charAt(i)));
            assertEquals(codes.charAt(i), c.convertReverse(labels[i]));
        }
        assertNull(c.convertForward(null));
        assertNull(c.convertForward(' '));
        assertNull(c.convertForward('Z'));
        assertNull(c.convertReverse(null));
        // Reverse lookup is case-sensitive: the lower-cased first label finds nothing.
        assertNull(c.convertReverse(labels[0].toLowerCase()));
        assertNull(c.convertReverse("Zero"));
    }

    @Test
    public void adjustmentType() {
        check(new AdjustmentTypeConverter(), "SAL", "Salary Adjustment", "Allowance", "Loan");
    }

    @Test
    public void employmentStatus() {
        check(new EmploymentStatusConverter(), "RPDATS", "Regular", "Probationary", "Direct-Contractual", "Branch", "Trainee", "Separated");
        // A label passed to convertForward comes back unchanged.
        assertEquals("Regular", new EmploymentStatusConverter().convertForward("Regular"));
    }

    @Test
    public void periodType() {
        check(new PeriodTypeConverter(), "WQ", "Weekly", "Quencena");
    }

    @Test
    public void status() {
        check(new StatusConverter(), "AI", "Active", "Inactive");
    }
}

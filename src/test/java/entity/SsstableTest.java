/*
 * Tests Ssstable's ordering, the contribution setters that keep the total in step, and the order
 * of its save checks. The tests share three seeded rows, read back sorted by SalaryFrom, which
 * gives IDs 3, 1, 2.
 */
package entity;

import static org.junit.Assert.*;

import common.TestDb;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class SsstableTest {

    private List<Ssstable> rows;

    @Before
    public void setUp() throws Exception {
        TestDb.clear();
        TestDb.sql("INSERT INTO ssstable (SssTableID, SalaryCredit, SalaryFrom, SalaryTo, EmployeeContribution, TotalContribution, Status, CreatedID, CreatedDate) VALUES"
                + " (3, 1500, 1000, 2000, NULL, 999, 'A', 'u', NOW()), (1, 2500, 2000, 3000, 50, 50, 'A', 'u', NOW()), (2, 3500, 3000, 3000, 70, 70, 'A', 'u', NOW())");
        rows = TestDb.em().createQuery("SELECT s FROM Ssstable s ORDER BY s.salaryFrom", Ssstable.class).getResultList();
    }

    @Test
    public void rowsSortById() {
        List<Object> ids = new ArrayList<>();
        // The entity's natural order sorts by ID, unlike the query's SalaryFrom order.
        Collections.sort(rows);
        for (Ssstable s : rows) {
            ids.add(s.getPrimarykey());
        }
        assertEquals("[1, 2, 3]", ids.toString());
    }

    @Test
    public void contributionSettersKeepTheTotal() {
        Ssstable s = rows.get(0);
        // Row 3 starts with a NULL employee share and a stored total of 999; setting the employer
        // share to 20 recomputes the total as 20, with the null counted as 0.
        s.setEmployerContribution(20.0);
        assertEquals(20, s.getTotalContribution(), 0);
        assertEquals(0, s.getEmployeeContribution(), 0);
        s.setEmployeeContribution(100.0);
        s.setEmployeeCompensation(5.0);
        // 125 = employee 100 + employer 20 + compensation 5; clearing the employer share drops it
        // to 105, and the share then reads back as 0.
        assertEquals(125, s.getTotalContribution(), 0);
        s.setEmployerContribution(null);
        assertEquals(105, s.getTotalContribution(), 0);
        assertEquals(0, s.getEmployerContribution(), 0);
    }

    @Test
    public void getSaveErrorNamesTheFirstProblem() {
        Ssstable s = rows.get(1);
        // Row 2 has SalaryFrom equal to SalaryTo, which passes.
        assertNull(rows.get(2).getSaveError());
        assertNull(s.getSaveError());
        s.setSalaryFrom(3001.0);
        assertEquals("Salary From cannot be more than Salary To.", s.getSaveError());
        // Each later error outranks the one before: Credit first, then From, then To, then the
        // From-over-To comparison.
        s.setSalaryTo(null);
        assertEquals("Salary To is required.", s.getSaveError());
        s.setSalaryFrom(null);
        assertEquals("Salary From is required.", s.getSaveError());
        s.setSalaryCredit(null);
        assertEquals("Salary Credit is required.", s.getSaveError());
    }
}

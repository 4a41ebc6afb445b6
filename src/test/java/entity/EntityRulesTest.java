/*
 * Tests entity logic that totals payroll adjustments, builds an Alphalist over a period range and
 * copies original punches into working times. The seed gives E1 one payroll in each of three
 * periods, with adjustments whose types vary the Special and Deduction flags.
 */
package entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import common.TestDb;

import java.sql.Date;
import java.sql.Time;

import javax.persistence.EntityManager;

import org.junit.Before;
import org.junit.Test;

public class EntityRulesTest {

    private EntityManager em;

    @Before
    public void setUp() throws Exception {
        TestDb.clear();
        TestDb.sql("INSERT INTO employee (EmployeeCode, LastName, FirstName, Status) VALUES ('E1', 'Cruz', 'Ana', 'A');"
                + "INSERT INTO period (PeriodID, PeriodStart, PeriodEnd, Type, Quincena) VALUES (1, '2026-01-01', '2026-01-15', 'Q', 1), (2, '2026-01-16', '2026-01-31', 'Q', 2), (3, '2026-02-01', '2026-02-15', 'Q', 1);"
                + "INSERT INTO adjustmenttype (AdjustmentTypeCode, Special, Deduction) VALUES ('SP', 1, 0), ('SD', 1, 1), ('OT', 0, 1);"
                + "INSERT INTO employeeadjustment (EmployeeAdjustmentID, EmployeeCode, AdjustmentTypeCode) VALUES (1, 'E1', 'SP'), (2, 'E1', 'SD'), (3, 'E1', 'OT');"
                + "INSERT INTO payroll (PayrollNo, EmployeeCode, PeriodID, GrossPay) VALUES (1, 'E1', 1, 1000), (2, 'E1', 2, 2000), (3, 'E1', 3, 4000);"
                + "INSERT INTO adjustment (PayrollNo, EmployeeAdjustmentID, Amount) VALUES (1, 1, 10), (2, 1, 100), (2, 1, NULL), (2, 2, 30), (2, 3, 50)");
        em = TestDb.em();
    }

    @Test
    public void recomputeNetAddsEarningsAndTakesDeductions() {
        Payroll payroll = em.find(Payroll.class, 2);
        payroll.recomputeNet();
        // Payroll 2 has gross 2000, plus 100 from the non-deduction type, minus 30 and 50 from the
        // two deduction types whether Special or not; its NULL amount adds nothing.
        assertEquals(2000 + 100 - 30 - 50, payroll.getNetPay(), 0.001);
    }

    @Test
    public void generateAlphaListSumsTheRangeOnly() {
        Employee employee = em.find(Employee.class, "E1");
        Period p1 = em.find(Period.class, 1), p2 = em.find(Period.class, 2);

        Alphalist generated = new Alphalist(employee, p1, p2, true);
        // Periods 1-2 cover payrolls 1 and 2, so gross is 1000 + 2000. Additional takes only
        // Special earnings, 10 + 100, and deduction only the Special deduction, 30, leaving out
        // the non-Special 50 and everything on payroll 3.
        assertEquals(3000, generated.getGrossIncome(), 0.001);
        assertEquals(110, generated.getAdditional(), 0.001);
        assertEquals(30, generated.getDeduction(), 0.001);
        // With the flag true the 14th month is (gross + additional - deduction) / 12, here 3080 /
        // 12, about 256.67.
        assertEquals((3000 + 110 - 30) / 12.0, generated.getFourteenthMonth(), 0.001);
        assertEquals('A', generated.getStatus());

        Alphalist loaded = new Alphalist(employee, p2, p2, false);
        assertEquals(2000, loaded.getGrossIncome(), 0.001);
        assertEquals(100, loaded.getAdditional(), 0.001);
        // With the flag false the totals are still filled in, but the 14th month stays null.
        assertNull(loaded.getFourteenthMonth());
        assertEquals(p2, loaded.getPeriodEnd());
    }

    @Test
    public void anOriginalPunchIsAlsoTheWorkingTime() {
        Payrollhours hours = new Payrollhours(em.find(Payroll.class, 1), Date.valueOf("2026-01-05"));
        hours.setIn1Original(Time.valueOf("08:01:00"));
        hours.setOut2Original(Time.valueOf("17:05:00"));
        assertEquals(Time.valueOf("08:01:00"), hours.getIn1());
        assertEquals(Time.valueOf("17:05:00"), hours.getOut2());
        hours.setIn1Original(null);
        assertNull(hours.getIn1());
    }
}

/*
 * Checks the lookups and date rules of Variables against a small seeded database. setUp empties
 * the tables and inserts periods, settings, tax, SSS and PhilHealth brackets, two employees and
 * six days of hours for payroll 1. It then hands Variables a fresh EntityManager, which the tests
 * also use, so every expected value follows from the seed rows.
 */
package common;

import static org.junit.Assert.*;

import entity.Employee;
import entity.Payrollhours;
import java.sql.Date;
import javax.persistence.EntityManager;
import org.junit.Before;
import org.junit.Test;

public class VariablesTest {

    private EntityManager em;

    @Before
    public void setUp() throws Exception {
        TestDb.clear();
        // Closing tail shared by each tax and SSS row: Status 'A', CreatedID 'u' and the current
        // time, ending the row's parentheses.
        String audit = ", 'A', 'u', NOW())";
        TestDb.sql("INSERT INTO period (PeriodID) VALUES (1), (2);"
                + "INSERT INTO settings (SettingsID, CurrentPeriod) VALUES (0, 2), (1, 1);"
                + "INSERT INTO taxbracket (TaxBracketID) VALUES (1);"
                + "INSERT INTO taxtable (Type, SalaryFrom, SalaryTo, Percentage, AddedAmount, Status, CreatedID, CreatedDate) VALUES"
                + " ('SEMI-MONTHLY', 10000, 20000, 0.2, 500" + audit + ", ('MONTHLY', 10000, 40000, 0.3, 1000" + audit + ", ('WEEKLY', 10000, 20000, 0.1, 100" + audit + ";"
                + "INSERT INTO ssstable (SssTableID, SalaryFrom, SalaryTo, TotalContribution, Status, CreatedID, CreatedDate) VALUES (1, 1000, 2000, 0" + audit + ", (2, 2000, 3000, 0" + audit + ";"
                + "INSERT INTO philhealthtable (SalaryFrom, SalaryTo) VALUES (0, 10000);"
                + "INSERT INTO employee (EmployeeCode) VALUES ('E1'), ('E2');"
                + "INSERT INTO payroll (PayrollNo, EmployeeCode) VALUES (1, 'E1');"
                + "INSERT INTO payrollhours (PayrollNo, PayrollDate, Total, Legal, Rest, Special) VALUES (1, '2026-01-05', 8, 0, 0, 0), (1, '2026-01-06', 0, 1, 0, 0),"
                + " (1, '2026-01-07', NULL, 0, 1, 0), (1, '2026-01-09', 0, 0, 0, 0), (1, '2026-01-10', NULL, 0, 0, 0), (1, '2026-01-11', NULL, 0, 0, 1)");
        em = TestDb.em();
        Variables.setEntityManager(em);
    }

    @Test
    public void setEntityManagerLoadsTheCurrentPeriodOfTheSettingsKeyedTrue() {
        // Expects period 1, the CurrentPeriod of settings row 1, rather than period 2 of row 0.
        assertEquals(1, Variables.getCurrentPeriod().getPrimarykey());
    }

    @Test
    public void bracketsAreHalfOpen() {
        // SSS row 1 spans 1000-2000 and row 2 spans 2000-3000, so 2000 lands in row 2 and 3000 in
        // neither: lower bounds count and upper bounds do not. PhilHealth's 0-10000 behaves the
        // same.
        assertEquals(1, Variables.getSssBracket(1000.0).getPrimarykey());
        assertEquals(2, Variables.getSssBracket(2000.0).getPrimarykey());
        assertNull(Variables.getSssBracket(999.0));
        assertNull(Variables.getSssBracket(3000.0));
        assertNotNull(Variables.getPhilhealthBracket(0.0));
        assertNull(Variables.getPhilhealthBracket(10000.0));
    }

    @Test
    public void getTaxUsesTheTableOfThePayType() {
        // Q uses SEMI-MONTHLY, (12000 - 10000) * 0.2 + 500 = 900; with 2 and true it uses MONTHLY,
        // 2000 * 0.3 + 1000 = 1600; W gives 2000 * 0.1 + 100 = 300.
        assertEquals(900, Variables.getTax('Q', 12000.0, 1, false), 1e-9);
        assertEquals(1600, Variables.getTax('Q', 12000.0, 2, true), 1e-9);
        assertEquals(300, Variables.getTax('W', 12000.0, 1, false), 1e-9);
        assertEquals(1600, Variables.getTax('M', 12000.0, 1, false), 1e-9);
        // An unknown pay type, or 20000 at the excluded top of the SEMI-MONTHLY bracket, yields 0.
        assertEquals(0, Variables.getTax('X', 12000.0, 1, false), 0);
        assertEquals(0, Variables.getTax('Q', 20000.0, 1, false), 0);
    }

    @Test
    public void isLastPeriodOfMonth() {
        assertTrue(Variables.isLastPeriodOfMonth(Date.valueOf("2026-05-25"), 4)); // 26-30 and Sunday 31
        assertFalse(Variables.isLastPeriodOfMonth(Date.valueOf("2026-01-25"), 4)); // 26-31
        assertTrue(Variables.isLastPeriodOfMonth(Date.valueOf("2026-01-10"), 5));
        assertFalse(Variables.isLastPeriodOfMonth(Date.valueOf("2026-01-31"), 2));
    }

    @Test
    public void isHolidayValid() {
        String s = "";
        for (Payrollhours h : em.createQuery("SELECT h FROM Payrollhours h ORDER BY h.payrollDate", Payrollhours.class).getResultList()) {
            // Concatenation prints a null result as "null", so the expected string records all
            // three outcomes in date order.
            s += Variables.isHolidayValid(h) + " ";
        }
        // 8 hours gives true, 0 or NULL hours with no flag give false, and a Legal, Rest or
        // Special flag gives null whatever the hours.
        assertEquals("true null null false false null ", s);
        Employee e1 = em.find(Employee.class, "E1");
        // The employee overload takes any date, even one with no hours row of its own, such as
        // 2026-01-08.
        assertTrue(Variables.isHolidayValid(e1, Date.valueOf("2026-01-08")));
        assertFalse(Variables.isHolidayValid(e1, Date.valueOf("2026-01-10")));
        assertFalse(Variables.isHolidayValid(e1, Date.valueOf("2026-01-05")));
    }

    @Test
    public void datesAndPayrollLists() {
        // Same year and month are enough; the day may differ.
        assertTrue(Variables.isSameDateAndMonth(Date.valueOf("2026-01-05"), Date.valueOf("2026-01-31")));
        assertFalse(Variables.isSameDateAndMonth(Date.valueOf("2026-01-05"), Date.valueOf("2025-01-05")));
        assertFalse(Variables.isSameDateAndMonth(Date.valueOf("2026-01-05"), Date.valueOf("2026-02-05")));
        // Months come back 1-based.
        assertEquals(12, Variables.getMonth(Date.valueOf("2026-12-31")));
        assertEquals(1, Variables.getEmployeePayrollList(em.find(Employee.class, "E1")).size());
        // An employee with no payroll gets an empty list, not null.
        assertTrue(Variables.getEmployeePayrollList(em.find(Employee.class, "E2")).isEmpty());
    }
}

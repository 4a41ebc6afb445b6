/*
 * Tests PayrollProcessing against a database that is seeded anew before each test, reading
 * payrolls through a single EntityManager from TestDb. The tests cover generateHours (one row per
 * day with rest and holiday flags), loadDTR (punches placed onto days), loadLeaves, assumePresent
 * (shift times filled in), and the loan, adjustment and allowance loaders, which add Adjustment
 * rows and change net pay. Helpers turn rows into short strings, so every expectation is one
 * string comparison. Several tests call a loader twice to check that a rerun does not duplicate
 * rows or amounts.
 */
package common;

import static org.junit.Assert.*;

import entity.Adjustment;
import entity.Payroll;
import entity.Payrollhours;
import entity.Period;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import javax.persistence.EntityManager;
import org.junit.Before;
import org.junit.Test;

public class PayrollProcessingTest {

    /**
     * JUnit builds a new test instance for each test method, so this processor holds no state
     * across tests.
     */
    private final PayrollProcessing pp = new PayrollProcessing();
    private EntityManager em;

    // 2026-01-01 is a Thursday: 01 Legal, 02 Special, 03 Saturday, 04 Sunday, E1 on leave 02-06.
    @Before
    public void setUp() throws Exception {
        TestDb.clear();
        // DAY runs 08:00–12:00 and 13:00–18:00, which is 9 working hours; LONG runs 08:00–17:30
        // with no break; E3 has no shift. Payrolls 20–25 are chained through PreviousPayroll, and
        // period 5 has no dates.
        TestDb.sql("INSERT INTO shift (ShiftCode, BreakTime, In1, Out1, In2, Out2) VALUES ('DAY', 1, '08:00', '12:00', '13:00', '18:00'), ('LONG', NULL, '08:00', '17:30', NULL, NULL);"
                + "INSERT INTO employee (EmployeeCode, IDNo, ShiftCode) VALUES ('E1', '101', 'DAY'), ('E2', '102', 'LONG'), ('E3', '103', NULL);"
                + "INSERT INTO period (PeriodID, PeriodStart, PeriodEnd, Quincena, Type) VALUES (1, '2026-01-01', '2026-01-15', 1, 'Q'), (2, '2026-01-16', '2026-01-31', 2, 'Q'), (3, '2026-01-05', '2026-01-11', 1, 'W'), (4, '2026-01-26', '2026-01-31', 5, 'W'), (5, NULL, NULL, 1, 'Q');"
                + "INSERT INTO payroll (PayrollNo, EmployeeCode, PeriodID, PreviousPayroll, GrossPay) VALUES (1, 'E1', 1, NULL, 10000), (2, 'E1', 2, 1, 10000), (3, 'E2', 3, NULL, 0), (4, 'E1', 5, NULL, 0), (5, 'E3', 1, NULL, 0),"
                + " (20, 'E2', NULL, NULL, 0), (21, 'E2', NULL, 20, 0), (22, 'E2', NULL, 21, 0), (23, 'E2', NULL, 22, 0), (24, 'E2', NULL, 23, 0), (25, 'E2', 4, 24, 0);"
                + "INSERT INTO payrollhours (PayrollHoursID, PayrollNo, PayrollDate) VALUES (1, 3, '2026-01-10');"
                + "INSERT INTO holiday (Date, Type) VALUES ('2026-01-01', 'Legal'), ('2026-01-02', 'Special');"
                + "INSERT INTO employeeleave (EmployeeLeaveID, EmployeeCode) VALUES (1, 'E1'), (2, 'E2');"
                + "INSERT INTO leaves (LeaveID, EmployeeLeaveID, LeaveStart, LeaveEnd) VALUES (1, 1, '2026-01-02', '2026-01-06'), (2, 2, '2026-01-08', '2026-01-08');"
                + "INSERT INTO dtr (IdNo, Date) VALUES ('101', '2026-01-07 07:58'), ('101', '2026-01-07 12:01'), ('101', '2026-01-07 17:05'), ('101', '2026-01-15 23:30'), ('102', '2026-01-08 08:00');"
                + "INSERT INTO adjustmenttype (AdjustmentTypeCode, Type, Deduction) VALUES ('LN', 'L', 1), ('AL', 'A', 0);"
                + "INSERT INTO employeeadjustment (EmployeeAdjustmentID, EmployeeCode, AdjustmentTypeCode, Amount, Paid, Monthly, Ratio, Status, PeriodStart) VALUES"
                + " (1, 'E1', 'LN', 5000, 0, 1000, 0.75, 'A', NULL), (2, 'E1', 'LN', 300, 100, 1000, 0.75, 'A', NULL), (3, 'E1', 'LN', 5000, 0, 1000, 1, 'A', NULL),"
                + " (4, 'E1', 'LN', 5000, 0, 1000, 0.75, 'I', NULL), (5, 'E1', 'LN', 500, 500, 1000, 0.75, 'A', NULL), (6, 'E1', 'A-0020', 700, 200, NULL, NULL, 'A', 1),"
                + " (7, 'E1', 'A-0020', 700, 0, NULL, NULL, 'A', 2), (8, 'E1', 'A-0020', 700, 0, NULL, NULL, 'I', 1), (9, 'E1', 'A-0020', 700, 700, NULL, NULL, 'A', 1),"
                + " (10, 'E1', 'AL', NULL, NULL, 800, 0.25, 'A', NULL), (11, 'E2', 'LN', 5000, 0, 1000, 0.75, 'A', NULL), (12, 'E2', 'AL', NULL, NULL, 800, 0.5, 'A', NULL);"
                + "INSERT INTO adjustment (EmployeeAdjustmentID, PayrollNo, Amount) VALUES (11, 20, 999), (11, 21, 100), (11, 22, 100), (11, 23, 100), (11, 24, 100),"
                + " (12, 20, 999), (12, 21, 150), (12, 22, 150), (12, 23, 150), (12, 24, 150)");
        em = TestDb.em();
    }

    private Payroll payroll(int no) {
        // find returns null for a missing number, and the tests then fail with
        // NullPointerException.
        return em.find(Payroll.class, no);
    }

    private List<Payrollhours> hours(Payroll p) {
        // The rows go into the payroll's own list, so the tests check that list directly.
        pp.generateHours(p, em, p.getPayrollhoursList());
        return p.getPayrollhoursList();
    }

    private static Payrollhours day(List<Payrollhours> list, String date) {
        for (Payrollhours h : list) {
            // java.sql.Date's equals compares instants, so a stored date matches only at local
            // midnight of that day.
            if (Date.valueOf(date).equals(h.getPayrollDate())) {
                return h;
            }
        }
        // A missing day fails the test with the date named instead of returning null.
        throw new AssertionError("no row for " + date);
    }

    private static String flags(List<Payrollhours> list, String date) {
        Payrollhours h = day(list, date);
        // This produces strings such as "DAY legal" or "REST rest": the shift key followed by each
        // flag that is set.
        return h.getShiftCode().getPrimarykey() + (h.getRest() ? " rest" : "") + (h.getLegal() ? " legal" : "") + (h.getSpecial() ? " special" : "");
    }

    private static String times(List<Payrollhours> list, String date) {
        Payrollhours h = day(list, date);
        // String concatenation prints missing times as "null", so an empty day reads "null null
        // null null".
        return h.getIn1() + " " + h.getOut1() + " " + h.getIn2() + " " + h.getOut2();
    }

    private static String adjustments(Payroll p) {
        List<String> s = new ArrayList<>();
        for (Adjustment a : p.getAdjustmentList()) {
            s.add(a.getEmployeeAdjustmentID().getPrimarykey() + "=" + a.getAmount());
        }
        // The sort is by string, so "10=…" comes before "2=…"; expected strings must follow that
        // order.
        Collections.sort(s);
        return s + " net " + p.getNetPay();
    }

    @Test
    public void generateHoursMakesADayRowForEachDayAndReusesThemOnARerun() {
        Payroll p = payroll(1);
        List<Payrollhours> list = new ArrayList<>();
        pp.generateHours(p, em, list);
        // A second run on the same list must reuse the 15 rows for 1–15 January instead of adding
        // more.
        pp.generateHours(p, em, list);
        assertEquals(15, list.size());
        assertEquals(15, p.getPayrollhoursList().size());
        assertEquals(Date.valueOf("2026-01-15"), list.get(14).getPayrollDate());
        assertEquals("DAY legal", flags(list, "2026-01-01"));
        assertEquals("DAY special", flags(list, "2026-01-02"));
        // The Saturday is a working day for DAY, whose hours sum to exactly 9, not more than nine.
        assertEquals("DAY", flags(list, "2026-01-03"));
        // The Sunday becomes a rest day with the REST shift key.
        assertEquals("REST rest", flags(list, "2026-01-04"));
        assertEquals("DAY", flags(list, "2026-01-05"));
    }

    @Test
    public void generateHoursRestsOnSaturdayForAShiftOverNineHoursAndReusesStoredRowsOnce() {
        Payroll p = payroll(3);
        List<Payrollhours> list = hours(p);
        // Period 3 covers 5–11 January, which is 7 rows.
        assertEquals(7, list.size());
        // The stored payrollhours row with ID 1 for 10 January must be reused, not replaced.
        assertEquals(1, day(list, "2026-01-10").getPrimarykey());
        // LONG spans 9.5 hours, so its Saturday becomes a rest day.
        assertEquals("REST rest", flags(list, "2026-01-10"));
        assertEquals("REST rest", flags(list, "2026-01-11"));
        assertEquals("LONG", flags(list, "2026-01-09"));
        // a list sorted by date holds the same rows in another order than the payroll's own
        List<Payrollhours> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing(Payrollhours::getPayrollDate));
        // A list holding the same rows in date order must still match them, leaving 7 rows rather
        // than 14.
        pp.generateHours(p, em, sorted);
        assertEquals(7, p.getPayrollhoursList().size());
        List<Payrollhours> noShift = hours(payroll(5));
        assertEquals(15, noShift.size());
        assertEquals("REST rest", flags(noShift, "2026-01-04"));
        // For an employee with no shift, working days keep a null shift while Sundays still get
        // REST.
        assertNull(day(noShift, "2026-01-05").getShiftCode());
        Payroll none = payroll(4);
        // Period 5 has no start or end date, so no rows are generated.
        pp.generateHours(none, em, none.getPayrollhoursList());
        assertTrue(none.getPayrollhoursList().isEmpty());
    }

    @Test
    public void loadDtrFilesPunchesToTheirDaysFromClearedTimes() {
        Payroll p = payroll(1);
        List<Payrollhours> list = hours(p);
        // The preset 09:00 must be cleared, because E1 has no punch on 8 January.
        day(list, "2026-01-08").setIn1Original(Time.valueOf("09:00:00"));
        pp.loadDTR(p, em, list);
        // Of the punches 07:58, 12:01 and 17:05, the first goes to In1 and the last to Out2, and
        // the middle one is not kept.
        assertEquals("07:58:00 null null 17:05:00", times(list, "2026-01-07"));
        // A lone late punch lands in In1.
        assertEquals("23:30:00 null null null", times(list, "2026-01-15"));
        assertEquals("null null null null", times(list, "2026-01-08"));
    }

    @Test
    public void loadLeavesAttachesLeavesToWorkingDaysOnly() throws Exception {
        Payroll p = payroll(1);
        List<Payrollhours> list = hours(p);
        pp.loadLeaves(p, em, list);
        // The leave covers 2–6 January, but the 2nd is a special holiday and the 4th is a Sunday,
        // which leaves the 3rd, 5th and 6th.
        assertEquals("03 05 06", leaveDays(list));
        TestDb.sql("UPDATE leaves SET LeaveEnd = '2026-01-05' WHERE LeaveID = 1");
        // After the leave is shortened, a rerun must drop the 6th, so loadLeaves replaces earlier
        // assignments.
        pp.loadLeaves(p, em, list);
        assertEquals("03 05", leaveDays(list));
    }

    private static String leaveDays(List<Payrollhours> list) {
        String s = "";
        for (Payrollhours h : list) {
            // %td prints the day of the month as two digits, for example "05".
            s += h.getLeaveID() == null ? "" : String.format(" %td", h.getPayrollDate());
        }
        return s.trim();
    }

    @Test
    public void assumePresentFillsMissingTimesOfWorkingDays() {
        Payroll p = payroll(1);
        List<Payrollhours> list = hours(p);
        pp.loadDTR(p, em, list);
        pp.loadLeaves(p, em, list);
        pp.assumePresent(em, list);
        // Punched times are kept, and only the missing break times come from the DAY shift.
        assertEquals("07:58:00 12:00:00 13:00:00 17:05:00", times(list, "2026-01-07"));
        // With no punches and no leave, the whole DAY shift is filled in.
        assertEquals("08:00:00 12:00:00 13:00:00 18:00:00", times(list, "2026-01-08"));
        // A legal holiday, a special holiday on leave, a Sunday and a leave day all stay empty.
        for (String d : new String[] {"2026-01-01", "2026-01-02", "2026-01-04", "2026-01-05"}) {
            assertEquals(d, "null null null null", times(list, d));
        }
    }

    @Test
    public void loadLoansSplitsTheMonthlyAmountOverSemiMonthlyPeriods() {
        Payroll first = payroll(1);
        Payroll second = payroll(2);
        pp.loadLoans(first, em);
        pp.loadLoans(first, em);
        pp.loadLoans(second, em);
        // Loan 1: 1000 × 0.75 = 750 for the first half and 250 for the second; loan 2 is capped at
        // 300 − 100 = 200; loan 3 takes the full 1000 at once. Net is 10000 − 1950 = 8050.
        assertEquals("[1=750.0, 2=200.0, 3=1000.0] net 8050.0", adjustments(first));
        // Loan 3 adds nothing in the second half, and loans 4 (inactive) and 5 (fully paid) never
        // appear. Net is 10000 − 450 = 9550.
        assertEquals("[1=250.0, 2=200.0] net 9550.0", adjustments(second));
    }

    @Test
    public void loadLoansOnWeeklyPeriodsAndTheFifthWeek() {
        Payroll week = payroll(3);
        Payroll fifth = payroll(25);
        pp.loadLoans(week, em);
        pp.loadLoans(fifth, em);
        // 375 = 1000 × 0.75 / 2; the fifth week's 600 = 1000 − 4 × 100 from payrolls 21–24,
        // without payroll 20's 999. GrossPay is 0, so net is negative.
        assertEquals("[11=375.0] net -375.0", adjustments(week));
        assertEquals("[11=600.0] net -600.0", adjustments(fifth));
    }

    @Test
    public void loadAdjustmentsAddsTheBalanceOfItemsStartingInTheCurrentPeriodOnce() {
        // The current period must be set first, because only items starting in it are picked.
        Variables.setCurrentPeriod(em.find(Period.class, 1));
        Payroll p = payroll(1);
        pp.loadAdjustments(p, em);
        pp.loadAdjustments(p, em);
        // Only item 6 counts, giving 700 − 200 = 500; item 7 starts in period 2, item 8 is
        // inactive and item 9 is fully paid. The 500 is added, so net is 10500.
        assertEquals("[6=500.0] net 10500.0", adjustments(p));
    }

    @Test
    public void loadAllowancesAddsEachAllowanceOncePerPayrollAndSplitsTheMonthOverWeeks() {
        Payroll first = payroll(1);
        Payroll second = payroll(2);
        pp.loadAllowances(first, em);
        pp.loadAllowances(first, em);
        pp.loadAllowances(second, em);
        // The first half gets 800 × 0.25 = 200 and the second half gets the remaining 600 of the
        // month.
        assertEquals("[10=200.0] net 10200.0", adjustments(first));
        assertEquals("[10=600.0] net 10600.0", adjustments(second));
        Payroll week = payroll(3);
        Payroll fifth = payroll(25);
        pp.loadAllowances(week, em);
        pp.loadAllowances(fifth, em);
        // The week gets 800 × 0.5 / 2 = 200, and the fifth week gets 800 − 4 × 150 = 200, again
        // without payroll 20's 999.
        assertEquals("[12=200.0] net 200.0", adjustments(week));
        assertEquals("[12=200.0] net 200.0", adjustments(fifth));
    }
}

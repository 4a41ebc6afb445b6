/*
 * Builds a payroll's daily hour rows and its loan, adjustment and allowance lines through JPA
 * queries. generateHours creates or reuses one Payrollhours row for each day of the period and
 * marks rest days and holidays. loadLeaves, loadDTR and assumePresent then work on that same list,
 * and loadLeaves and assumePresent read the rest and holiday flags that generateHours set, so it
 * has to run first. The three deduction loaders add an Adjustment to the payroll only when none
 * for the same Employeeadjustment is already there, and recompute net after each addition.
 */
package common;

import entity.Adjustment;
import entity.Dtr;
import entity.Employeeadjustment;
import entity.Holiday;
import entity.Leaves;
import entity.Payroll;
import entity.Payrollhours;
import entity.Shift;

import java.sql.Time;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class PayrollProcessing {

    /**
     * Walks each calendar day from period start to period end inclusive, keeping the time of day
     * of the period start, and returns at once when the start is null. Each row gets a shift or
     * the REST shift plus holiday flags.
     */
    public void generateHours(Payroll payroll, EntityManager entityManager, List<Payrollhours> payrollhoursList) {
        if (payroll.getPeriodID().getPeriodStart() == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(payroll.getPeriodID().getPeriodStart());

        Query getShiftQuery;
        if (payroll.getEmployeeCode().getShiftGroupCode() != null) {
            getShiftQuery = entityManager.createQuery("SELECT s.shiftCode FROM Shiftgroupdetail s WHERE s.shiftGroupCode.shiftGroupCode = :group AND s.date = :date");
            getShiftQuery.setParameter("group", payroll.getEmployeeCode().getShiftGroupCode().getShiftGroupCode());
        } else {
            getShiftQuery = entityManager.createQuery("SELECT s.shiftCode FROM Employeeshift s WHERE s.employee = :employee AND s.employeeshiftPK.date = :date");
            getShiftQuery.setParameter("employee", payroll.getEmployeeCode());
        }

        // One query, reused for each day with a new date parameter.
        Query holidayQuery = entityManager.createQuery("SELECT h FROM Holiday h WHERE h.date = :date");

        // Because after() is used, the end date itself is included: a start and end on the same
        // day give one row.
        while (!cal.getTime().after(payroll.getPeriodID().getPeriodEnd())) {

            boolean found = false;

            Payrollhours p = null;
            // Reuses an existing row for this date, which is then not appended again; Date.equals
            // needs the stored payroll date to match the calendar time to the millisecond.
            for (Payrollhours temp : payrollhoursList) {
                if (temp.getPayrollDate().equals(cal.getTime())) {
                    p = temp;
                    found = true;
                }
            }
            if (p == null) {
                p = new Payrollhours(payroll, cal.getTime());
            }

            if (payroll.getRatePerMonth() == null) {
                System.out.println(payroll.getEmployeeCode().toString());
            }
            final double MINIMUM_SHIFT = 9;

            // Sundays always become rest days, using the Shift whose key is "REST", looked up by
            // primary key.
            if (isSunday(p.getPayrollDate())) {
                p.setShiftCode(entityManager.find(Shift.class, "REST"));
                p.setRest(true);
            } else {

                p.setShiftCode(payroll.getEmployeeCode().getShiftCode());
                // Shift length minus break, with a null break counted as 0. In 07:00, out 18:00,
                // break 1.0 gives 10, which exceeds 9 and makes Saturday a rest day too; 08:00 to
                // 18:00 with the same break gives 9, so only Sunday rests. An employee without a
                // shift counts 0, and the working days keep no shift.
                double dTotalShiftHours = p.getShiftCode() == null ? 0 : hoursDifference(p.getShiftCode().getIn1(), p.getShiftCode().getOut1()) - valueOrZero(p.getShiftCode().getBreakTime());
                if (dTotalShiftHours > MINIMUM_SHIFT) {
                    if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                        p.setShiftCode(entityManager.find(Shift.class, "REST"));
                        p.setRest(true);
                    } else {
                        p.setShiftCode(payroll.getEmployeeCode().getShiftCode());
                    }
                } else {
                    if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        p.setShiftCode(entityManager.find(Shift.class, "REST"));
                        p.setRest(true);
                    } else {
                        p.setShiftCode(payroll.getEmployeeCode().getShiftCode());
                    }
                }

            }

            //check if holiday
            holidayQuery.setParameter("date", cal.getTime());
            // Only the first holiday found for the date is used, and the type match is
            // case-sensitive. Types other than Legal or Special set neither flag, and the flags
            // add to rest, so a Sunday holiday is both rest and legal.
            List<Holiday> holidayList = holidayQuery.getResultList();
            if (!holidayList.isEmpty()) {
                Holiday holiday = holidayList.get(0);
                if (holiday.getType().equals("Legal")) {
                    p.setLegal(true);
                } else if (holiday.getType().equals("Special")) {
                    p.setSpecial(true);
                }
            }

            if (!found) {
                payrollhoursList.add(p);
            }
            // A new row also goes onto the payroll's own list unless the given list already equals
            // it; a reused row is on it already.
            if (!found && !payrollhoursList.equals(payroll.getPayrollhoursList())) {
                payroll.getPayrollhoursList().add(p);
            }
            // Advances one day, with Calendar handling month and year rollover.
            cal.add(Calendar.DATE, 1);
        }
    }

    /**
     * Returns the hours between two times of day, or 0 when either is null. Duration.between is
     * negative when in is after out, and the sign is then flipped: in 18:00, out 07:00 gives -11,
     * which is returned as 11.
     */
    private double hoursDifference(Time start, Time end) {
        if (start == null || end == null) {
            return 0;
        }
        LocalTime in = convertToLocalTime(start);
        LocalTime out = convertToLocalTime(end);
        long seconds = ChronoUnit.SECONDS.between(in, out);
        double hours = seconds / 60.0 / 60.0;
        if (in.isAfter(out)){
        	hours *= -1.0;
        }
        return hours;
    }

    /**
     * Reads the Time's epoch milliseconds as an instant in the system default zone and keeps only
     * the wall-clock time, so results follow the JVM time zone.
     */
    private static LocalTime convertToLocalTime(Time time) {
        Date date = new Date(time.getTime());
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalTime();
    }

    private static double valueOrZero(Double value) {
        return (value == null) ? 0 : value;
    }

    /**
     * Truncates to midnight in the default zone, so a DTR timestamp can equal a payroll date held
     * at midnight.
     */
    private Date removeTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Moves the time of day onto 1 January 1970 in the default zone, the date a java.sql.Time
     * normally carries.
     */
    private Time removeDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.YEAR, 1970);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        return new Time(cal.getTime().getTime());
    }

    /**
     * First clears every row's leave. Then, for each working day that is not a holiday, it
     * attaches the first leave of this employee whose start-to-end range contains the day. The
     * refresh hint and the refresh call make both the query and the leave reflect the database
     * rather than cached entities.
     */
    public void loadLeaves(Payroll payroll, EntityManager entityManager, List<Payrollhours> payrollhourslist) {
        Query leaveQuery = entityManager.createQuery("SELECT l FROM Leaves l WHERE :date BETWEEN l.leaveStart AND l.leaveEnd AND l.employeeLeaveID.employeeCode = :employee");
        leaveQuery.setHint("eclipselink.refresh", "true");
        leaveQuery.setParameter("employee", payroll.getEmployeeCode());
        for (int i = 0; i < payrollhourslist.size(); i++) {
            Payrollhours ph = payrollhourslist.get(i);
            ph.setLeaveID(null);

            // Rest and holiday rows keep a null leave, so a leave spanning a weekend is only
            // counted on working days.
            if (ph.getRest() || ph.getSpecial() || ph.getLegal()) {
                continue;
            }

            leaveQuery.setParameter("date", ph.getPayrollDate());
            List<Leaves> leaveList = leaveQuery.getResultList();
            if (!leaveList.isEmpty()) {
                Leaves leave = leaveList.get(0);
                entityManager.refresh(leave);
                ph.setLeaveID(leave);
            }
        }
    }

    /**
     * Adds a deduction for each active ('A') employee adjustment of type 'L' that still has an
     * unpaid amount. Loans already on the payroll are skipped, so calling this again does not add
     * them twice.
     */
    public void loadLoans(Payroll payroll, EntityManager entityManager) {

        Query loanQuery = entityManager.createQuery("SELECT e FROM Employeeadjustment e WHERE e.employeeCode = :employee AND e.adjustmentTypeCode.type = :type AND e.amount > e.paid AND e.status =:status ");
        loanQuery.setParameter("type", 'L');
        loanQuery.setParameter("status", 'A');
        loanQuery.setParameter("employee", payroll.getEmployeeCode());
        List<Employeeadjustment> loanList = loanQuery.getResultList();
        for (Employeeadjustment loan : loanList) {
            //check for existence
            boolean found = false;

            for (Adjustment adjustment : payroll.getAdjustmentList()) {
                if (adjustment.getEmployeeAdjustmentID().equals(loan)) {
                    found = true;
                }
            }

            if (!found) {
                Adjustment adjustment = new Adjustment();
                loan.getAdjustmentList().add(adjustment);
                adjustment.setEmployeeAdjustmentID(loan);

                adjustment.setPayrollNo(payroll);
                //set amount to ratio
                double balance = loan.getAmount() - loan.getPaid();
                double payable = loan.getMonthly();

                //if weekly
                if (payroll.getPeriodID().getType() == 'W') {
                    if (payroll.getPeriodID().getQuincena() != 5) {
                        payable *= loan.getRatio();
                        payable = payable / 2;
                    } else {
                        double totalPaid = 0;
                        if (payroll.getPreviousPayroll() != null) {
                            totalPaid += getPrevAmount(payroll.getPreviousPayroll(), loan);
                            if (payroll.getPreviousPayroll().getPreviousPayroll() != null) {
                                totalPaid += getPrevAmount(payroll.getPreviousPayroll().getPreviousPayroll(), loan);
                                if (payroll.getPreviousPayroll().getPreviousPayroll().getPreviousPayroll() != null) {
                                    totalPaid += getPrevAmount(payroll.getPreviousPayroll().getPreviousPayroll().getPreviousPayroll(), loan);
                                    if (payroll.getPreviousPayroll().getPreviousPayroll().getPreviousPayroll().getPreviousPayroll() != null) {
                                        totalPaid += getPrevAmount(payroll.getPreviousPayroll().getPreviousPayroll().getPreviousPayroll().getPreviousPayroll(), loan);
                                    }

                                }
                            }
                        }
                        payable -= totalPaid;
                    }
                } else {
                    // Semi-monthly: the first half takes the monthly amount times the ratio and
                    // the second half takes the rest, so monthly 1000 with ratio 0.6 gives 600,
                    // then 400.
                    if (payroll.getPeriodID().getQuincena() == 1) {
                        payable *= loan.getRatio();
                    } else {
                        payable *= (1 - loan.getRatio());
                    }
                }

                // Capped at the remaining balance: a balance of 150 against a payable of 400
                // deducts 150.
                if (balance > payable) {
                    adjustment.setAmount(payable);
                } else {
                    adjustment.setAmount(balance);
                }

                // A zero amount is not added to the payroll and does not change net.
                if (adjustment.getAmount() != 0) {
                    payroll.getAdjustmentList().add(adjustment);
                    payroll.recomputeNet();
                }
            }
        }

    }

    //search for amount of adjustment in prev payroll
    private double getPrevAmount(Payroll payroll, Employeeadjustment loan) {
        for (Adjustment prevAdjustment : payroll.getAdjustmentList()) {
            if (prevAdjustment.getEmployeeAdjustmentID().equals(loan)) {
                return prevAdjustment.getAmount();
            }
        }
        return 0D;
    }

    /**
     * Adds the full unpaid balance of each active employee adjustment of type 'S'. Only those
     * whose periodStart equals Variables.getCurrentPeriod() are picked, not ones matched against
     * the payroll's own period.
     */
    public void loadAdjustments(Payroll payroll, EntityManager entityManager) {
        Query adjustmentQuery = entityManager.createQuery("SELECT e FROM Employeeadjustment e WHERE e.employeeCode = :employee AND e.adjustmentTypeCode.type = :type AND e.amount > e.paid AND e.periodStart = :period AND e.status =:status ");
        adjustmentQuery.setParameter("type", 'S');
        adjustmentQuery.setParameter("status", 'A');
        adjustmentQuery.setParameter("period", Variables.getCurrentPeriod());
        adjustmentQuery.setParameter("employee", payroll.getEmployeeCode());
        List<Employeeadjustment> employeeadjustmentList = adjustmentQuery.getResultList();
        for (Employeeadjustment employeeadjustment : employeeadjustmentList) {

            boolean found = false;

            //check if previously loaded
            for (Adjustment adjustment : payroll.getAdjustmentList()) {
                if (adjustment.getEmployeeAdjustmentID().equals(employeeadjustment)) {
                    found = true;
                }
            }

            if (!found) {
                Adjustment adjustment = new Adjustment();
                employeeadjustment.getAdjustmentList().add(adjustment);
                adjustment.setEmployeeAdjustmentID(employeeadjustment);

                adjustment.setPayrollNo(payroll);
                //set amount to the remaining balance
                double balance = employeeadjustment.getAmount() - employeeadjustment.getPaid();
                adjustment.setAmount(balance);
                if (adjustment.getAmount() != 0) {
                    payroll.getAdjustmentList().add(adjustment);
                    payroll.recomputeNet();
                }
            }
        }
    }

    /**
     * Picks up type 'A' employee adjustments with no status or balance filter. Each new one is
     * added even when its amount works out to zero.
     */
    public void loadAllowances(Payroll payroll, EntityManager entityManager) {
        Query allowanceQuery = entityManager.createQuery("SELECT e FROM Employeeadjustment e WHERE e.employeeCode = :employee AND e.adjustmentTypeCode.type = :type");
        allowanceQuery.setParameter("type", 'A');
        allowanceQuery.setParameter("employee", payroll.getEmployeeCode());
        List<Employeeadjustment> allowanceList = allowanceQuery.getResultList();
        allowanceLoop:
        for (Employeeadjustment allowance : allowanceList) {

            //check for existence
            for (Adjustment adjustment : payroll.getAdjustmentList()) {
                if (adjustment.getEmployeeAdjustmentID().equals(allowance)) {
                    // Skips to the next allowance as soon as one already on the payroll refers to
                    // it.
                    continue allowanceLoop;
                }
            }

            Adjustment adjustment = new Adjustment();
            adjustment.setEmployeeAdjustmentID(allowance);
            adjustment.setPayrollNo(payroll);
            //set the amount
            double payable = allowance.getMonthly();
            // Weekly periods split as loans do: weeks one to four take the monthly amount times the
            // ratio, halved, and the fifth week what the four payrolls before it left of the
            // monthly amount. The first half-month takes the monthly amount times the ratio and
            // the second the remainder, so monthly 800 with ratio 0.5 gives 400 each.
            if (payroll.getPeriodID().getType() == 'W') {
                if (payroll.getPeriodID().getQuincena() != 5) {
                    payable *= allowance.getRatio() / 2;
                } else {
                    Payroll previous = payroll.getPreviousPayroll();
                    // Walks back through at most four earlier payrolls and stops at the first
                    // missing one.
                    for (int week = 1; week < 5 && previous != null; week++) {
                        payable -= getPrevAmount(previous, allowance);
                        previous = previous.getPreviousPayroll();
                    }
                }
            } else if (payroll.getPeriodID().getQuincena() == 1) {
                payable *= allowance.getRatio();
            } else {
                payable *= (1 - allowance.getRatio());
            }
            adjustment.setAmount(payable);
            payroll.getAdjustmentList().add(adjustment);
            payroll.recomputeNet();
        }
    }

    /**
     * Clears the original punch times, then assigns each DTR entry of the period, in date order,
     * to the row for the same day.
     */
    public void loadDTR(Payroll payroll, EntityManager entityManager, List<Payrollhours> payrollhoursList) {
        //reset DTR
        for (int i = 0; i < payrollhoursList.size(); i++) {
            Payrollhours ph = payrollhoursList.get(i);
            ph.setIn1Original(null);
            ph.setIn2Original(null);
            ph.setOut1Original(null);
            ph.setOut2Original(null);
        }
        //reload DTR
        Query query = entityManager.createQuery("SELECT d FROM Dtr d WHERE d.date BETWEEN :start AND :end AND d.idNo = :id ORDER BY d.date");
        query.setParameter("start", payroll.getPeriodID().getPeriodStart());
        Calendar cal = Calendar.getInstance();
        cal.setTime(payroll.getPeriodID().getPeriodEnd());
        // The end is moved one day later so that punches during the last day fall inside BETWEEN.
        // Entries on the next day are fetched too, but they match no row unless the list holds
        // that day.
        cal.add(Calendar.DATE, 1);
        query.setParameter("end", cal.getTime());
        // DTR entries are keyed by the employee's ID number, not the employee entity.
        query.setParameter("id", payroll.getEmployeeCode().getiDNo());
        List<Dtr> dtrList = query.getResultList();

        for (int i = 0; i < dtrList.size(); i++) {
            Dtr dtr = dtrList.get(i);
            //match time

            for (Payrollhours ph : payrollhoursList) {
                // Each punch goes to in1 original when the row's in1 is null, and to out2 original
                // otherwise. It overwrites any value an earlier punch put there, while the in2 and
                // out1 originals stay null after the reset.
                if (ph.getPayrollDate().equals(removeTime(dtr.getDate()))) {
                    if (ph.getIn1() == null) {
                        ph.setIn1Original(removeDate(dtr.getDate()));
                        break;
                    } else {
                        ph.setOut2Original(removeDate(dtr.getDate()));
                        break;
                    }
                }

            }
        }
    }

    /**
     * Fills each still-empty in and out time of a scheduled working day from its shift, so a day
     * with no times set counts as worked to schedule. Times already set are kept.
     */
    public void assumePresent(EntityManager entityManager, List<Payrollhours> payrollhoursList) {
        for (Payrollhours ph : payrollhoursList) {
            //skip holidays, rest days, leaves and days without a shift
            if (ph.getLegal() || ph.getRest() || ph.getSpecial() || ph.getLeaveID() != null || ph.getShiftCode() == null) {
                continue;
            }

            if (ph.getIn1() == null) {
                ph.setIn1(ph.getShiftCode().getIn1());
            }
            if (ph.getOut1() == null) {
                ph.setOut1(ph.getShiftCode().getOut1());
            }
            if (ph.getIn2() == null) {
                ph.setIn2(ph.getShiftCode().getIn2());
            }
            if (ph.getOut2() == null) {
                ph.setOut2(ph.getShiftCode().getOut2());
            }
        }
    }

    /**
     * Uses the default time zone, as the day loop in generateHours does.
     */
    private boolean isSunday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return true;
        } else {
            return false;
        }
    }
}

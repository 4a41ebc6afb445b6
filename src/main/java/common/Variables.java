/*
 * Keeps payroll reference tables (SSS, PhilHealth, tax rows, one tax bracket row and settings) in
 * static fields loaded through JPA. It also offers bracket lookups and date helpers over them.
 * setEntityManager must run first: it stores the manager and calls reload, and every lookup reads
 * the lists reload fills. Calling reload again refreshes the tables and resets currentPeriod from
 * settings. Two methods query the database directly through the same manager instead of the cached
 * lists.
 */
package common;

import entity.Employee;
import entity.Payroll;
import entity.Payrollhours;
import entity.Period;
import entity.Philhealthtable;
import entity.Settings;
import entity.Ssstable;
import entity.Taxbracket;
import entity.Taxtable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class Variables {
    
    private static final int daysInYear = 313;
    
    /**
     * Null until setEntityManager is called; reload, the Employee overload of isHolidayValid and
     * getEmployeePayrollList all query through it.
     */
    private static EntityManager entityManager;

    private static List<Ssstable> sssList;
    private static List<Philhealthtable> philhealthList;
    private static List<Taxtable> taxList;
    private static Taxbracket taxbracket;

    
    
    private static Period currentPeriod;
    private static Settings settings;
    
    private static String filter2;

    public static String getFilter2() {
        return filter2;
    }

    public static void setFilter2(String filter2) {
        Variables.filter2 = filter2;
    }
    
    
    
    public static void setEntityManager(EntityManager em){
        entityManager = em;
        reload();
    }
    
    public static void reload(){
        
        // The SSS rows are sorted by Ssstable's natural ordering, so getSssBracket returns the
        // first matching row in that order; the PhilHealth and tax lists keep the order the query
        // returns.
        sssList = entityManager.createQuery("SELECT s FROM Ssstable s").getResultList();
        Collections.sort(sssList);
        philhealthList = entityManager.createQuery("SELECT p FROM Philhealthtable p").getResultList();
        taxList = entityManager.createQuery("SELECT t FROM Taxtable t").getResultList();
        // Only the first Taxbracket row is kept; an empty table makes get(0) throw
        // IndexOutOfBoundsException, so settings and currentPeriod are not loaded.
        taxbracket = (Taxbracket)entityManager.createQuery("SELECT t FROM Taxbracket t").getResultList().get(0);
        // Settings is found by the boolean key true; with no such row find returns null and the
        // next line throws NullPointerException.
        settings = entityManager.find(Settings.class, true);
        currentPeriod = settings.getCurrentPeriod();
        
    }
    
    /**
     * Returns the first row whose half-open range [salaryFrom, salaryTo) holds amount, or null
     * when none does. Example: with rows 1000–1250 and 1250–1750, an amount of 1250 misses the
     * first row because its upper bound is exclusive and matches the second.
     */
    public static Ssstable getSssBracket(Double amount){
        
        for(Ssstable sss : sssList){
            if(amount >= sss.getSalaryFrom() && amount < sss.getSalaryTo()){
                return sss;
            }
        }
        
        return null;
    }
    
    /**
     * Uses the same half-open search as getSssBracket, but over a list that reload leaves
     * unsorted, so query order decides which row wins when ranges overlap.
     */
    public static Philhealthtable getPhilhealthBracket(Double amount){
        
        for(Philhealthtable philhealth : philhealthList){
            if(amount >= philhealth.getSalaryFrom() && amount < philhealth.getSalaryTo()){
                return philhealth;
            }
        }
        
        return null;
    }

    
    
   
    /**
     * The last period of a month is always taxed on the monthly table, whatever the pay type. An
     * unknown taxType leaves type empty, so nothing matches and the tax is 0.0. The quincena
     * argument is not read.
     */
    public static Double getTax(char taxType, Double taxable, int quincena, boolean isLastPeriod){
       
        String type="";
        if(isLastPeriod){
            type = "MONTHLY";
        }else if(taxType == 'W'){
            type = "WEEKLY";
        }else if(taxType == 'Q'){
            type = "SEMI-MONTHLY";
        }else if(taxType == 'M'){
            type = "MONTHLY";
        }
        
        // A row must match the trimmed type text and hold taxable in its half-open salary range.
        // Example: taxable 10000 in a row from 8000 with percentage 0.2 and added amount 500 gives
        // (10000 - 8000) * 0.2 + 500 = 900.
        for(Taxtable tax : taxList){
            String tableType = tax.getType();
            if(tableType.trim().equals(type.trim())){
                if(taxable >= tax.getSalaryFrom() && taxable < tax.getSalaryTo()){
                    return (taxable - tax.getSalaryFrom()) * tax.getPercentage() + tax.getAddedAmount();
                }
            }            
        }
        
        return 0.0;
        
    }
    
    /**
     * Takes the amount and percentage pair numbered by bracket (1 to 8) from the cached Taxbracket
     * row. Example: amount1 1000, divide 2, taxable 5000, baseAmount 4000 and percentage1 0.1 give
     * 500 + 100 = 600. Any other bracket number returns 0.0.
     */
    private static Double computeTax(Double taxable, Double baseAmount, int bracket, double divide){
        
        switch(bracket){
            case 1: return (taxbracket.getAmount1() / divide) + ( (taxable - baseAmount) * taxbracket.getPercentage1() );
            case 2: return (taxbracket.getAmount2() / divide) + ( (taxable - baseAmount) * taxbracket.getPercentage2() );
            case 3: return (taxbracket.getAmount3() / divide) + ( (taxable - baseAmount) * taxbracket.getPercentage3() );
            case 4: return (taxbracket.getAmount4() / divide) + ( (taxable - baseAmount) * taxbracket.getPercentage4() );
            case 5: return (taxbracket.getAmount5() / divide) + ( (taxable - baseAmount) * taxbracket.getPercentage5() );
            case 6: return (taxbracket.getAmount6() / divide) + ( (taxable - baseAmount) * taxbracket.getPercentage6() );
            case 7: return (taxbracket.getAmount7() / divide) + ( (taxable - baseAmount) * taxbracket.getPercentage7() );
            case 8: return (taxbracket.getAmount8() / divide) + ( (taxable - baseAmount) * taxbracket.getPercentage8() );
            default: return 0.0;
        }
        
    }
    
    public static int getDaysInYear() {
        return daysInYear;
    }
    
    public static Period getCurrentPeriod() {
        return currentPeriod;
    }

    /**
     * The replaced period lasts only until the next reload, which resets it from settings.
     */
    public static void setCurrentPeriod(Period currentPeriod) {
        Variables.currentPeriod = currentPeriod;
    }

    public static Settings getSettings() {
        return settings;
    }

    public static void setSettings(Settings settings) {
        Variables.settings = settings;
    }
    
    // returns null for holidays/rest days, otherwise whether hours were worked
    public static Boolean isHolidayValid(Payrollhours payrollhours){
        
        boolean isHoliday = payrollhours.getLegal() || payrollhours.getRest() || payrollhours.getSpecial(); 
        
        if(isHoliday){
            
            return null;
            
        }else{
            
            // A null total and a total of zero or less both fall through to false.
            if(payrollhours.getTotal() != null){
            
                if(payrollhours.getTotal() > 0){
                    return true;
                } 

            }
        }
       
        return false;
        
    }
    
    /**
     * Quincena 5 always counts as the last period, and values other than 4 or 5 never do. For 4,
     * the period is last when fewer than six non-Sunday days remain after endDate in its month.
     * Example: ending on the 26th of a 31-day month leaves the 27th to the 31st, at most five such
     * days, so the result is true. Ending on the 24th leaves seven days, at least six of them not
     * Sundays, so the result is false.
     */
    public static boolean isLastPeriodOfMonth(Date endDate, int quincena) {
        
        if (quincena == 4) {

            Calendar cal = Calendar.getInstance();
            cal.setTime(endDate);
            cal.add(Calendar.DATE, 1);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(endDate);
            // Both calendars keep endDate's time of day, so after() compares whole days up to and
            // including the month's last day; an endDate on that last day counts nothing and
            // returns true.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

            // count the non-Sunday days left in the month after the period end
            int daysLeft = 0;
            while (!cal.getTime().after(calendar.getTime())) {
                
                if(cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY){
                    daysLeft++;
                }
                cal.add(Calendar.DATE, 1);
            }

            return daysLeft < 6;

        } else if (quincena == 5) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * The day of month is ignored; only year and month are compared, in the default time zone.
     */
    public static boolean isSameDateAndMonth(Date date, Date baseDate){
        
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(baseDate);
        
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
          cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        
    }
    
    public static int getMonth(Date date){
        
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH) + 1;
        
    }
    
    /**
     * Checks the employee's record for the day before date. If that day is a holiday, rest day or
     * special day, it recurses one day further back, so a run of such days is skipped. The first
     * ordinary day returns true only when its total is above zero. A day with no record gives
     * false.
     */
    public static boolean isHolidayValid(Employee employee, Date date){
        
         Calendar cal = Calendar.getInstance();
         cal.setTime(date);
         // yesterday keeps date's time of day, and the query matches payrollDate by equality
         // against it.
         cal.add(Calendar.DATE,-1);
         Date yesterday = cal.getTime();
        
        Query query = entityManager.createQuery("SELECT ph FROM Payrollhours ph JOIN ph.payrollNo p WHERE ph.payrollDate = :date AND p.employeeCode = :employee");
        query.setParameter("employee", employee);
        query.setParameter("date", yesterday);

        List<Payrollhours> payrollhoursList = query.getResultList();
        
        if(!payrollhoursList.isEmpty()){
            
            // When several records share that date, only the first is read.
            Payrollhours ph = payrollhoursList.get(0);
            boolean isHoliday = ph.getLegal() || ph.getRest() || ph.getSpecial(); 
            if(isHoliday){
                return isHolidayValid(employee, yesterday);
            }else{
                if(ph.getTotal() > 0.0){
                    return true;
                }
            }
            
        } 
                    
        return false;
        
    }
    
    /**
     * Runs the query once to test for rows and again to fetch them. With no rows it returns a new
     * empty ArrayList, so the result is never null.
     */
    public static List<Payroll> getEmployeePayrollList(Employee employee){
        
        Query query = entityManager.createQuery("SELECT p FROM Payroll p WHERE p.employeeCode = :employee");
        query.setParameter("employee", employee);
        
        List<Payroll> payrollList = new ArrayList<>();
        if(!query.getResultList().isEmpty())
            payrollList = query.getResultList();
        
        return payrollList;
        
    }
}

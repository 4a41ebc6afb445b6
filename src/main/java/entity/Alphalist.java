/*
 * Totals an employee's payrolls whose period id falls between a start and an end period. It builds
 * gross income, additions and deductions, and can derive the fourteenth-month figure from them.
 * The argument constructor sets the employee before generating, because generateAlphaList walks
 * that employee's payroll list. Setters fire property changes, and rows without an id equal only
 * themselves.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * An employee's totals over a range of periods, with the 13th month pay.
 */
@Entity
@Table(name = "alphalist")
public class Alphalist extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "AlphalistID", nullable = false)
    private Integer alphalistID;

    /**
     * Must be set before generateAlphaList runs, since its loop reads this employee's payroll
     * list; a null employee fails there.
     */
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode")
    @ManyToOne
    private Employee employeeCode;

    /**
     * Both period links use Period's PeriodID; generateAlphaList compares the numeric ids, not
     * dates.
     */
    @JoinColumn(name = "PeriodStart", referencedColumnName = "PeriodID")
    @ManyToOne
    private Period periodStart;

    @JoinColumn(name = "PeriodEnd", referencedColumnName = "PeriodID")
    @ManyToOne
    private Period periodEnd;

    @JoinColumn(name = "AdjustmentID", referencedColumnName = "AdjustmentID")
    @ManyToOne
    private Adjustment adjustmentID;

    @Column(name = "DaysAbsent")
    private Double daysAbsent;

    @Column(name = "GrossIncome")
    private Double grossIncome;

    @Column(name = "Additional")
    private Double additional;

    @Column(name = "Deduction")
    private Double deduction;

    @Column(name = "FourteenthMonth")
    private Double fourteenthMonth;

    @Column(name = "Status")
    private char status;

    public Alphalist() {
        // Both constructors start rows with status 'A'.
        status = 'A';
    }

    public Alphalist(Employee employee, Period start, Period end, boolean generate) {
        status = 'A';
        setEmployeeCode(employee);
        // Runs after setEmployeeCode, because generation needs the employee's payrolls.
        generateAlphaList(start, end, generate);
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    public void setPeriodStart(Period periodStart) {
        Period oldPeriodStart = this.periodStart;
        this.periodStart = periodStart;
        changeSupport.firePropertyChange("periodStart", oldPeriodStart, periodStart);
    }

    public Period getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(Period periodEnd) {
        Period oldPeriodEnd = this.periodEnd;
        this.periodEnd = periodEnd;
        changeSupport.firePropertyChange("periodEnd", oldPeriodEnd, periodEnd);
    }

    public Adjustment getAdjustmentID() {
        return adjustmentID;
    }

    public void setAdjustmentID(Adjustment adjustmentID) {
        Adjustment oldAdjustmentID = this.adjustmentID;
        this.adjustmentID = adjustmentID;
        changeSupport.firePropertyChange("adjustmentID", oldAdjustmentID, adjustmentID);
    }

    public Double getDaysAbsent() {
        return daysAbsent;
    }

    public void setDaysAbsent(Double daysAbsent) {
        Double oldDaysAbsent = this.daysAbsent;
        this.daysAbsent = daysAbsent;
        changeSupport.firePropertyChange("daysAbsent", oldDaysAbsent, daysAbsent);
    }

    public Double getGrossIncome() {
        return grossIncome;
    }

    public void setGrossIncome(Double grossIncome) {
        Double oldGrossIncome = this.grossIncome;
        this.grossIncome = grossIncome;
        changeSupport.firePropertyChange("grossIncome", oldGrossIncome, grossIncome);
    }

    public Double getAdditional() {
        return additional;
    }

    public void setAdditional(Double additional) {
        Double oldAdditional = this.additional;
        this.additional = additional;
        changeSupport.firePropertyChange("additional", oldAdditional, additional);
    }

    public Double getDeduction() {
        return deduction;
    }

    public void setDeduction(Double deduction) {
        Double oldDeduction = this.deduction;
        this.deduction = deduction;
        changeSupport.firePropertyChange("deduction", oldDeduction, deduction);
    }

    public Double getFourteenthMonth() {
        return fourteenthMonth;
    }

    public void setFourteenthMonth(Double fourteenthMonth) {
        Double oldFourteenthMonth = this.fourteenthMonth;
        this.fourteenthMonth = fourteenthMonth;
        changeSupport.firePropertyChange("fourteenthMonth", oldFourteenthMonth, fourteenthMonth);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    public void generateAlphaList(Period start, Period end, boolean generate) {
        setPeriodStart(start);
        setPeriodEnd(end);
        // Running sums. A payroll with null gross pay or an adjustment with a null amount adds 0.
        double gross = 0, add = 0, less = 0;
        for (Payroll payroll : employeeCode.getPayrollList()) {
            int id = payroll.getPeriodID().getPeriodID().intValue();
            // The range is inclusive at both ends. Start 3 and end 5 keep periods 3, 4 and 5. If
            // the start id is above the end id, no payroll passes and all three totals become 0.
            if (id < start.getPeriodID().intValue() || id > end.getPeriodID().intValue()) {
                continue;
            }
            gross += payroll.getGrossPay() == null ? 0 : payroll.getGrossPay();
            for (Adjustment adjustment : payroll.getAdjustmentList()) {
                // Each payroll adjustment needs an employee adjustment with a type, or this chain
                // throws a NullPointerException.
                Adjustmenttype type = adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode();
                double amount = adjustment.getAmount() == null ? 0 : adjustment.getAmount();
                // The deduction check comes first, since a special deduction would also satisfy
                // the plain special test. Non-special adjustments fall through both branches and
                // are ignored.
                if (type.getSpecial() && type.getDeduction()) {
                    less += amount;
                } else if (type.getSpecial()) {
                    add += amount;
                }
            }
        }
        setGrossIncome(gross);
        setAdditional(add);
        setDeduction(less);
        if (generate) {
            // One twelfth of gross plus additions minus deductions. For example, 120000 + 6000 -
            // 3000 = 123000, and 123000 / 12 = 10250. With generate false, the stored value stays,
            // while the three totals are always replaced.
            setFourteenthMonth((gross + add - less) / 12);
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Every row without an id hashes to 0. This agrees with equals, where such rows equal only
        // themselves.
        hash += (alphalistID != null ? alphalistID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Rows with null keys are equal only to themselves, so List.remove drops the selected row.
        if (this == object) {
            return true;
        }
        if (!(object instanceof Alphalist)) {
            return false;
        }
        Alphalist other = (Alphalist) object;
        // The null check on this side makes even two null-id rows unequal unless the same-object
        // test above matched.
        return this.alphalistID != null && this.alphalistID.equals(other.alphalistID);
    }

    @Override
    public String toString() {
        return "entity.Alphalist[ alphalistID=" + alphalistID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return alphalistID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

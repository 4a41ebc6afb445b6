/*
 * Maps one employee's payroll for one period, keyed by a generated PayrollNo, with links to the
 * employee, the period and an earlier payroll. Its day rows and adjustments hang off it as child
 * collections that are saved and removed with it. recomputeNet derives net pay from the stored
 * gross pay and the adjustments, then stores it through setNetPay so listeners on changeSupport
 * hear of the new value.
 */
package entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * One employee's payroll for one period, with its daily hours and adjustments.
 */
@Entity
@Table(name = "payroll")
public class Payroll extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "PayrollNo", nullable = false)
    private Integer payrollNo;

    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode")
    @ManyToOne
    private Employee employeeCode;

    @JoinColumn(name = "PeriodID", referencedColumnName = "PeriodID")
    @ManyToOne
    private Period periodID;

    /**
     * Refers to another row of this same table by its PayrollNo.
     */
    @JoinColumn(name = "PreviousPayroll", referencedColumnName = "PayrollNo")
    @ManyToOne
    private Payroll previousPayroll;

    @Column(name = "RatePerMonth")
    private Double ratePerMonth;

    @Column(name = "GrossPay")
    private Double grossPay;

    @Column(name = "NetPay")
    private Double netPay;

    /**
     * The children own the PayrollNo column through their payrollNo field, so adding to this list
     * alone does not link a row; cascade ALL carries persist, merge and remove from the payroll to
     * its rows.
     */
    @OneToMany(mappedBy = "payrollNo", cascade = CascadeType.ALL)
    private List<Payrollhours> payrollhoursList = new ArrayList<>();

    @OneToMany(mappedBy = "payrollNo", cascade = CascadeType.ALL)
    private List<Adjustment> adjustmentList = new ArrayList<>();

    public Payroll() {
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public Period getPeriodID() {
        return periodID;
    }

    public Payroll getPreviousPayroll() {
        return previousPayroll;
    }

    public Double getRatePerMonth() {
        return ratePerMonth;
    }

    public Double getGrossPay() {
        return grossPay;
    }

    public Double getNetPay() {
        return netPay;
    }

    public void setNetPay(Double netPay) {
        Double oldNetPay = this.netPay;
        this.netPay = netPay;
        changeSupport.firePropertyChange("netPay", oldNetPay, netPay);
    }

    public List<Payrollhours> getPayrollhoursList() {
        return payrollhoursList;
    }

    public List<Adjustment> getAdjustmentList() {
        return adjustmentList;
    }

    /**
     * Starts from gross pay, treating null as 0, then subtracts each adjustment whose type is a
     * deduction and adds each other one; for example gross 10000 with a 500 deduction and a 200
     * addition gives 9700.
     */
    public void recomputeNet() {
        double net = grossPay == null ? 0 : grossPay;
        for (Adjustment adjustment : adjustmentList) {
            // A null amount counts as 0.
            double amount = adjustment.getAmount() == null ? 0 : adjustment.getAmount();
            // Reads the deduction flag through the adjustment's employee adjustment and its
            // adjustment type.
            net += adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode().getDeduction() ? -amount : amount;
        }
        setNetPay(net);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (payrollNo != null ? payrollNo.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Payroll)) {
            return false;
        }
        Payroll other = (Payroll) object;
        if ((this.payrollNo == null && other.payrollNo != null) || (this.payrollNo != null && !this.payrollNo.equals(other.payrollNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Payroll[ payrollNo=" + payrollNo + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return payrollNo;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

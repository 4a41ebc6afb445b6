/*
 * Maps an adjustment granted to an employee: its type, total amount, amount paid, a monthly
 * figure, a ratio, a status and a start period. It also holds the payroll adjustments that point
 * back to it. generateAlphaList in Alphalist reaches the type through this class to sort each
 * payroll adjustment into additions or deductions. Equality uses the generated id only.
 */
package entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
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
 * An adjustment granted to an employee, paid through payroll adjustments.
 */
@Entity
@Table(name = "employeeadjustment")
public class Employeeadjustment extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeAdjustmentID", nullable = false)
    private Integer employeeAdjustmentID;

    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode")
    @ManyToOne
    private Employee employeeCode;

    /**
     * generateAlphaList reads getSpecial and getDeduction from this type for each payroll
     * adjustment, so a null type stops that total with an exception.
     */
    @JoinColumn(name = "AdjustmentTypeCode", referencedColumnName = "AdjustmentTypeCode")
    @ManyToOne
    private Adjustmenttype adjustmentTypeCode;

    @Column(name = "Amount")
    private Double amount;

    /**
     * Only a getter is shown for paid, and the constructor sets it to 0.0.
     */
    @Column(name = "Paid")
    private Double paid;

    @Column(name = "Monthly")
    private Double monthly;

    @Column(name = "Ratio")
    private Double ratio;

    @Column(name = "Status")
    private char status;

    @JoinColumn(name = "PeriodStart", referencedColumnName = "PeriodID")
    @ManyToOne
    private Period periodStart;

    /**
     * Owned by Adjustment's employeeAdjustmentID field, and empty on a new instance.
     */
    @OneToMany(mappedBy = "employeeAdjustmentID")
    private List<Adjustment> adjustmentList = new ArrayList<>();

    public Employeeadjustment() {
        // New instances start with status 'A' and paid 0.0 rather than null, while monthly and
        // ratio stay null until loaded.
        status = 'A';
        paid = 0.0;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    public Adjustmenttype getAdjustmentTypeCode() {
        return adjustmentTypeCode;
    }

    public void setAdjustmentTypeCode(Adjustmenttype adjustmentTypeCode) {
        Adjustmenttype oldAdjustmentTypeCode = this.adjustmentTypeCode;
        this.adjustmentTypeCode = adjustmentTypeCode;
        changeSupport.firePropertyChange("adjustmentTypeCode", oldAdjustmentTypeCode, adjustmentTypeCode);
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        Double oldAmount = this.amount;
        this.amount = amount;
        changeSupport.firePropertyChange("amount", oldAmount, amount);
    }

    public Double getPaid() {
        return paid;
    }

    public Double getMonthly() {
        return monthly;
    }

    public Double getRatio() {
        return ratio;
    }

    public List<Adjustment> getAdjustmentList() {
        return adjustmentList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0, consistent with equals, under which all null-id grants are equal.
        hash += (employeeAdjustmentID != null ? employeeAdjustmentID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employeeadjustment)) {
            return false;
        }
        Employeeadjustment other = (Employeeadjustment) object;
        // Two unsaved grants with null ids pass this test and count as equal.
        if ((this.employeeAdjustmentID == null && other.employeeAdjustmentID != null) || (this.employeeAdjustmentID != null && !this.employeeAdjustmentID.equals(other.employeeAdjustmentID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeeadjustment[ employeeAdjustmentID=" + employeeAdjustmentID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return employeeAdjustmentID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

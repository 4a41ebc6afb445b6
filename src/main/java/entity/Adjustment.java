/*
 * Maps the adjustment table. Each row ties one payroll to one employee adjustment and holds the
 * amount that payroll carries. Setters fire property-change events through the inherited support
 * so bound views refresh. Equality and hash use only the generated id, and getSaveError returns
 * null.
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
 * The part of an employee adjustment that one payroll carries.
 */
@Entity
@Table(name = "adjustment")
public class Adjustment extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY the database assigns the id on insert, so the id is null on a new instance
     * until then, and no setter changes it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "AdjustmentID", nullable = false)
    private Integer adjustmentID;

    @JoinColumn(name = "PayrollNo", referencedColumnName = "PayrollNo")
    @ManyToOne
    private Payroll payrollNo;

    @JoinColumn(name = "EmployeeAdjustmentID", referencedColumnName = "EmployeeAdjustmentID")
    @ManyToOne
    private Employeeadjustment employeeAdjustmentID;

    /**
     * May be null; generateAlphaList in Alphalist counts a null amount as 0.
     */
    @Column(name = "Amount")
    private Double amount;

    public Adjustment() {
    }

    public Payroll getPayrollNo() {
        return payrollNo;
    }

    public void setPayrollNo(Payroll payrollNo) {
        // The old value is read before assignment so listeners get both values.
        // PropertyChangeSupport sends no event when old and new are equal and non-null.
        Payroll oldPayrollNo = this.payrollNo;
        this.payrollNo = payrollNo;
        changeSupport.firePropertyChange("payrollNo", oldPayrollNo, payrollNo);
    }

    public Employeeadjustment getEmployeeAdjustmentID() {
        return employeeAdjustmentID;
    }

    public void setEmployeeAdjustmentID(Employeeadjustment employeeAdjustmentID) {
        Employeeadjustment oldEmployeeAdjustmentID = this.employeeAdjustmentID;
        this.employeeAdjustmentID = employeeAdjustmentID;
        changeSupport.firePropertyChange("employeeAdjustmentID", oldEmployeeAdjustmentID, employeeAdjustmentID);
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        Double oldAmount = this.amount;
        this.amount = amount;
        changeSupport.firePropertyChange("amount", oldAmount, amount);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0, which matches equals, since all null-id adjustments are equal.
        hash += (adjustmentID != null ? adjustmentID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Adjustment)) {
            return false;
        }
        Adjustment other = (Adjustment) object;
        // Two instances with null ids pass this test, so unsaved adjustments all equal one another
        // in collections.
        if ((this.adjustmentID == null && other.adjustmentID != null) || (this.adjustmentID != null && !this.adjustmentID.equals(other.adjustmentID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Adjustment[ adjustmentID=" + adjustmentID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return adjustmentID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

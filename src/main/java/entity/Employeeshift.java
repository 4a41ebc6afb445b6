/*
 * Maps the shift an employee works on one date, keyed by the embedded EmployeeshiftPK of employee
 * code and date. The same EmployeeCode column feeds both the key and the employee relation, and
 * equality and hashing go through the key object.
 */
package entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * An employee's shift for one day, used when the employee has no shift group.
 */
@Entity
@Table(name = "employeeshift")
public class Employeeshift extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    protected EmployeeshiftPK employeeshiftPK;

    /**
     * Marked read-only because the embedded key already writes EmployeeCode; the key must be set
     * to persist the row, and this relation only reads the matching Employee.
     */
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", insertable = false, updatable = false)
    @ManyToOne
    private Employee employee;

    @JoinColumn(name = "ShiftCode", referencedColumnName = "ShiftCode")
    @ManyToOne
    private Shift shiftCode;

    public Employeeshift() {
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0 and equals only another null key.
        hash += (employeeshiftPK != null ? employeeshiftPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employeeshift)) {
            return false;
        }
        Employeeshift other = (Employeeshift) object;
        if ((this.employeeshiftPK == null && other.employeeshiftPK != null) || (this.employeeshiftPK != null && !this.employeeshiftPK.equals(other.employeeshiftPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeeshift[ employeeshiftPK=" + employeeshiftPK + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return employeeshiftPK;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

/*
 * Maps one leave filing to the employee who made it, keyed by a database-generated number; the
 * dates of the leave are kept in Leaves rows that point back here. Equality, hashing and
 * getPrimarykey use only that generated key.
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
 * A leave filed by an employee.
 */
@Entity
@Table(name = "employeeleave")
public class Employeeleave extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeLeaveID", nullable = false)
    private Integer employeeLeaveID;

    /**
     * Owns the EmployeeCode foreign key column, which holds the Employee's EmployeeCode rather
     * than a generated ID.
     */
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode")
    @ManyToOne
    private Employee employeeCode;

    public Employeeleave() {
    }


    @Override
    public int hashCode() {
        int hash = 0;
        hash += (employeeLeaveID != null ? employeeLeaveID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employeeleave)) {
            return false;
        }
        Employeeleave other = (Employeeleave) object;
        // Compares IDs only, so any two unsaved filings, whose IDs are still null, are equal to
        // each other.
        if ((this.employeeLeaveID == null && other.employeeLeaveID != null) || (this.employeeLeaveID != null && !this.employeeLeaveID.equals(other.employeeLeaveID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeeleave[ employeeLeaveID=" + employeeLeaveID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return employeeLeaveID;
    }

    @Override
    public String getSaveError() {
        // Returns msgNoError() unchanged, so this entity adds no save check of its own.
        return msgNoError();
    }
}

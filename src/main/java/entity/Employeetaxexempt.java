/*
 * Maps one tax exemption record to an employee, keyed by a database-generated number and linked
 * through the EmployeeCode column. Equality, hashing and getPrimarykey depend on that generated
 * key only, and saving adds no checks beyond msgNoError().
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
 * A tax exemption of an employee.
 */
@Entity
@Table(name = "employeetaxexempt")
public class Employeetaxexempt extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null on a new instance until the insert returns the IDENTITY value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeTaxExemptID", nullable = false)
    private Integer employeeTaxExemptID;

    /**
     * Many exemption rows may point at the same employee.
     */
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode")
    @ManyToOne
    private Employee employeeCode;

    public Employeetaxexempt() {
    }


    @Override
    public int hashCode() {
        int hash = 0;
        // Unsaved instances all hash to 0, the same bucket.
        hash += (employeeTaxExemptID != null ? employeeTaxExemptID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employeetaxexempt)) {
            return false;
        }
        Employeetaxexempt other = (Employeetaxexempt) object;
        // Two unsaved instances compare equal; once saved, the database IDs decide.
        if ((this.employeeTaxExemptID == null && other.employeeTaxExemptID != null) || (this.employeeTaxExemptID != null && !this.employeeTaxExemptID.equals(other.employeeTaxExemptID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the ID, not the employee.
        return "entity.Employeetaxexempt[ employeeTaxExemptID=" + employeeTaxExemptID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return employeeTaxExemptID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

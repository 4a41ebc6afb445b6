/*
 * Maps the employeebeneficiary table: a row with a generated id and a link to its employee,
 * compared only by id. The class has no accessors for either field, so they are filled by JPA
 * rather than by other code. getSaveError reports no error.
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
 * A beneficiary of an employee.
 */
@Entity
@Table(name = "employeebeneficiary")
public class Employeebeneficiary extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeBeneficiaryID", nullable = false)
    private Integer employeeBeneficiaryID;

    /**
     * Joins on Employee's EmployeeCode key.
     */
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode")
    @ManyToOne
    private Employee employeeCode;

    public Employeebeneficiary() {
    }


    @Override
    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0, matching equals, which treats null-id rows as equal.
        hash += (employeeBeneficiaryID != null ? employeeBeneficiaryID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employeebeneficiary)) {
            return false;
        }
        Employeebeneficiary other = (Employeebeneficiary) object;
        // Both ids null makes this test pass, so unsaved beneficiaries all equal one another.
        if ((this.employeeBeneficiaryID == null && other.employeeBeneficiaryID != null) || (this.employeeBeneficiaryID != null && !this.employeeBeneficiaryID.equals(other.employeeBeneficiaryID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the class name and id, so unsaved rows print "null" for the id.
        return "entity.Employeebeneficiary[ employeeBeneficiaryID=" + employeeBeneficiaryID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return employeeBeneficiaryID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

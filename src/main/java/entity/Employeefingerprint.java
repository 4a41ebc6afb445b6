/*
 * Maps one stored fingerprint image to an employee through the employeefingerprint table, keyed by
 * a database-generated number. Each of the two setters stores the new value and then reports the
 * old and new values through the changeSupport object inherited from BaseEntity, so bound
 * listeners see the change. Equality, hashing and getPrimarykey all rest on the generated ID
 * alone.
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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A registered fingerprint of an employee.
 */
@Entity
@Table(name = "employeefingerprint")
public class Employeefingerprint extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left null until the database assigns it on insert under the IDENTITY strategy, so a new
     * instance has no key before it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeFingerprintID", nullable = false)
    private Integer employeeFingerprintID;

    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode")
    @ManyToOne
    private Employee employeeCode;

    /**
     * Held as a large object; the getter hands out this same array, so writing into it changes the
     * entity without any change event.
     */
    @Lob
    @Column(name = "FingerPrint")
    private byte[] fingerPrint;

    public Employeefingerprint() {
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    public byte[] getFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(byte[] fingerPrint) {
        byte[] oldFingerPrint = this.fingerPrint;
        this.fingerPrint = fingerPrint;
        changeSupport.firePropertyChange("fingerPrint", oldFingerPrint, fingerPrint);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An unsaved instance with a null ID hashes to 0.
        hash += (employeeFingerprintID != null ? employeeFingerprintID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employeefingerprint)) {
            return false;
        }
        Employeefingerprint other = (Employeefingerprint) object;
        // Two instances with null IDs count as equal, and an unsaved instance never equals a saved
        // one.
        if ((this.employeeFingerprintID == null && other.employeeFingerprintID != null) || (this.employeeFingerprintID != null && !this.employeeFingerprintID.equals(other.employeeFingerprintID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeefingerprint[ employeeFingerprintID=" + employeeFingerprintID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return employeeFingerprintID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

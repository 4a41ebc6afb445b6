/*
 * Composite key of employee code and calendar date for Employeeshift, allowing one row per
 * employee per day. Both fields are required columns, and equals and hashCode combine both so the
 * persistence layer can match keys by value.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Key of Employeeshift: one shift per employee and day.
 */
@Embeddable
public class EmployeeshiftPK implements Serializable {

    private static final long serialVersionUID = 1L;

    @Basic(optional = false)
    @Column(name = "EmployeeCode", nullable = false)
    private String employeeCode;

    /**
     * TemporalType.DATE keeps only the day part in the column.
     */
    @Basic(optional = false)
    @Column(name = "Date", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date date;

    public EmployeeshiftPK() {
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (employeeCode != null ? employeeCode.hashCode() : 0);
        // The two field hashes are added; for example hashes 100 and 25 give 125, and a null field
        // adds 0.
        hash += (date != null ? date.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EmployeeshiftPK)) {
            return false;
        }
        EmployeeshiftPK other = (EmployeeshiftPK) object;
        if ((this.employeeCode == null && other.employeeCode != null) || (this.employeeCode != null && !this.employeeCode.equals(other.employeeCode))) {
            return false;
        }
        // Both fields must match; a null field matches only a null field.
        if ((this.date == null && other.date != null) || (this.date != null && !this.date.equals(other.date))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.EmployeeshiftPK[ employeeCode=" + employeeCode + ", date=" + date + " ]";
    }
}

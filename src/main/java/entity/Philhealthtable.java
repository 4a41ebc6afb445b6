/*
 * Maps one PhilHealth contribution bracket to its salary bounds, keyed by a generated
 * PhilhealthTableID. Only the two bounds are exposed here; any lookup of a salary against them is
 * done by callers, and equality and hashing use the ID alone.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A PhilHealth contribution bracket.
 */
@Entity
@Table(name = "philhealthtable")
public class Philhealthtable extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "PhilhealthTableID", nullable = false)
    private Integer philhealthTableID;

    /**
     * Both bounds are nullable Double columns; callers comparing a salary against them must handle
     * null before unboxing.
     */
    @Column(name = "SalaryFrom")
    private Double salaryFrom;

    @Column(name = "SalaryTo")
    private Double salaryTo;

    public Philhealthtable() {
    }

    public Double getSalaryFrom() {
        return salaryFrom;
    }

    public Double getSalaryTo() {
        return salaryTo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (philhealthTableID != null ? philhealthTableID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Philhealthtable)) {
            return false;
        }
        Philhealthtable other = (Philhealthtable) object;
        // Two brackets with equal bounds but different IDs are not equal, and two unsaved brackets
        // with null IDs are.
        if ((this.philhealthTableID == null && other.philhealthTableID != null) || (this.philhealthTableID != null && !this.philhealthTableID.equals(other.philhealthTableID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Philhealthtable[ philhealthTableID=" + philhealthTableID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return philhealthTableID;
    }

    @Override
    public String getSaveError() {
        // No save check beyond what msgNoError() returns.
        return msgNoError();
    }
}

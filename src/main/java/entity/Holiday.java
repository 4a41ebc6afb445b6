/*
 * Maps one holiday to its date and type label, keyed by a database-generated number. Only the type
 * has a getter here, and equality, hashing and getPrimarykey use the generated key alone, so two
 * rows for the same date stay distinct.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A holiday date, of type Legal or Special.
 */
@Entity
@Table(name = "holiday")
public class Holiday extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "HolidayID", nullable = false)
    private Integer holidayID;

    /**
     * TemporalType.DATE stores the calendar day without a time of day.
     */
    @Column(name = "Date")
    @Temporal(TemporalType.DATE)
    private Date date;

    /**
     * Free text; no check in this class limits it to particular values.
     */
    @Column(name = "Type")
    private String type;

    public Holiday() {
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (holidayID != null ? holidayID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Holiday)) {
            return false;
        }
        Holiday other = (Holiday) object;
        // Compares IDs, not dates, so two unsaved holidays with null IDs are equal.
        if ((this.holidayID == null && other.holidayID != null) || (this.holidayID != null && !this.holidayID.equals(other.holidayID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Holiday[ holidayID=" + holidayID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return holidayID;
    }

    @Override
    public String getSaveError() {
        // Returns msgNoError() as is: nothing here rejects a save, even with a null date or type.
        return msgNoError();
    }
}

/*
 * JPA entity for the shiftgroupdetail table: each row ties one Shiftgroup and one date to a Shift.
 * Its key is an integer that the database assigns, so until the row is flushed its identity
 * (equals, hashCode, getPrimarykey) is null-based. getSaveError never reports an error.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The shift that a shift group works on one date.
 */
@Entity
@Table(name = "shiftgroupdetail")
public class Shiftgroupdetail extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database identity column fills this key on insert, and it stays null for a detail that
     * has not been persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ShiftGroupDetailID", nullable = false)
    private Integer shiftGroupDetailID;

    /**
     * Despite its name, this field holds the whole Shiftgroup entity, joined through the
     * ShiftGroupCode column.
     */
    @JoinColumn(name = "ShiftGroupCode", referencedColumnName = "ShiftGroupCode")
    @ManyToOne
    private Shiftgroup shiftGroupCode;

    /**
     * TemporalType.DATE maps to a SQL DATE, so any time-of-day part is not kept.
     */
    @Column(name = "Date")
    @Temporal(TemporalType.DATE)
    private Date date;

    /**
     * This holds the Shift entity, joined through the ShiftCode column; it can be null because no
     * optional=false is set.
     */
    @JoinColumn(name = "ShiftCode", referencedColumnName = "ShiftCode")
    @ManyToOne
    private Shift shiftCode;

    public Shiftgroupdetail() {
    }


    @Override
    public int hashCode() {
        int hash = 0;
        // Every unsaved detail hashes to 0, so all of them fall into the same hash bucket.
        hash += (shiftGroupDetailID != null ? shiftGroupDetailID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Shiftgroupdetail)) {
            return false;
        }
        Shiftgroupdetail other = (Shiftgroupdetail) object;
        // Two details with null IDs compare equal whatever their date or shift, so a HashSet of
        // unsaved details keeps only one of them.
        if ((this.shiftGroupDetailID == null && other.shiftGroupDetailID != null) || (this.shiftGroupDetailID != null && !this.shiftGroupDetailID.equals(other.shiftGroupDetailID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Shiftgroupdetail[ shiftGroupDetailID=" + shiftGroupDetailID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return shiftGroupDetailID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

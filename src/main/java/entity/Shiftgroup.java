/*
 * JPA entity for the shiftgroup table, keyed only by an application-assigned ShiftGroupCode
 * string. equals, hashCode and getPrimarykey all rest on that one code, and getSaveError reports
 * no error through BaseEntity's msgNoError.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A group of employees that share a shift calendar.
 */
@Entity
@Table(name = "shiftgroup")
public class Shiftgroup extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generated value is declared, so the code must be set before the row is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ShiftGroupCode", nullable = false)
    private String shiftGroupCode;

    public Shiftgroup() {
    }

    public String getShiftGroupCode() {
        return shiftGroupCode;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null code hashes to 0, which stays consistent with equals treating two null codes as
        // equal.
        hash += (shiftGroupCode != null ? shiftGroupCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Shiftgroup)) {
            return false;
        }
        Shiftgroup other = (Shiftgroup) object;
        // When both codes are null, neither branch fires and the result is true, so two unsaved
        // groups compare equal.
        if ((this.shiftGroupCode == null && other.shiftGroupCode != null) || (this.shiftGroupCode != null && !this.shiftGroupCode.equals(other.shiftGroupCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Shiftgroup[ shiftGroupCode=" + shiftGroupCode + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return shiftGroupCode;
    }

    @Override
    public String getSaveError() {
        // No validation is done, so any code, even null, passes this check.
        return msgNoError();
    }
}

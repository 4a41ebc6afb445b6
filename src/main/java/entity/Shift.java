/*
 * Maps a named work shift, keyed by its ShiftCode text, with the times of two in/out pairs and a
 * break length. Employeeshift and Payrollhours rows refer to a shift by that code, and this class
 * offers only getters for the times, so they are read-only through it.
 */
package entity;

import java.io.Serializable;
import java.sql.Time;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A work shift: two in/out pairs and an unpaid break in hours.
 */
@Entity
@Table(name = "shift")
public class Shift extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The code is assigned by the caller, not generated, and is the value other tables store in
     * their ShiftCode columns.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ShiftCode", nullable = false)
    private String shiftCode;

    /**
     * java.sql.Time values, holding a time of day without a date.
     */
    @Column(name = "In1")
    private Time in1;

    @Column(name = "Out1")
    private Time out1;

    @Column(name = "In2")
    private Time in2;

    @Column(name = "Out2")
    private Time out2;

    /**
     * A nullable Double, so callers must check it before unboxing to a primitive.
     */
    @Column(name = "BreakTime")
    private Double breakTime;

    public Shift() {
    }

    public Time getIn1() {
        return in1;
    }

    public Time getOut1() {
        return out1;
    }

    public Time getIn2() {
        return in2;
    }

    public Time getOut2() {
        return out2;
    }

    public Double getBreakTime() {
        return breakTime;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (shiftCode != null ? shiftCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Shift)) {
            return false;
        }
        Shift other = (Shift) object;
        if ((this.shiftCode == null && other.shiftCode != null) || (this.shiftCode != null && !this.shiftCode.equals(other.shiftCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Shift[ shiftCode=" + shiftCode + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return shiftCode;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

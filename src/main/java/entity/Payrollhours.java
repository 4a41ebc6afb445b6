/*
 * Maps one day of a payroll: the date, the shift worked, rest and holiday flags, an optional leave
 * range, a total, and up to two in/out punch pairs. Each punch exists twice: the original columns
 * keep the value as first recorded, and the plain columns hold the working value. Setting an
 * original also overwrites the matching working value, so any edit to a working punch must come
 * after its original is set or it is lost. Every setter reports its old and new value through the
 * inherited changeSupport.
 */
package entity;

import java.io.Serializable;
import java.sql.Time;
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
 * One day of a payroll: shift, punches and day flags.
 */
@Entity
@Table(name = "payrollhours")
public class Payrollhours extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "PayrollHoursID", nullable = false)
    private Integer payrollHoursID;

    /**
     * This side owns the PayrollNo foreign key that Payroll's payrollhoursList maps by, so it must
     * be set for the row to belong to a payroll.
     */
    @JoinColumn(name = "PayrollNo", referencedColumnName = "PayrollNo")
    @ManyToOne
    private Payroll payrollNo;

    @Column(name = "PayrollDate")
    @Temporal(TemporalType.DATE)
    private Date payrollDate;

    @JoinColumn(name = "ShiftCode", referencedColumnName = "ShiftCode")
    @ManyToOne
    private Shift shiftCode;

    /**
     * Primitive flags default to false on a new row.
     */
    @Column(name = "Rest")
    private boolean rest;

    @Column(name = "Legal")
    private boolean legal;

    @Column(name = "Special")
    private boolean special;

    /**
     * Only read here; no setter in this class writes it.
     */
    @Column(name = "Total")
    private Double total;

    /**
     * Optional link to a Leaves range; null means the day has no leave attached.
     */
    @JoinColumn(name = "LeaveID", referencedColumnName = "LeaveID")
    @ManyToOne
    private Leaves leaveID;

    /**
     * Working punch times; each takes a copy of its original when the original's setter runs, and
     * may then be changed on its own.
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
     * Punches as first recorded; they have no getters here and are written only through their
     * setters, which also reset the working punch.
     */
    @Column(name = "In1Original")
    private Time in1Original;

    @Column(name = "Out1Original")
    private Time out1Original;

    @Column(name = "In2Original")
    private Time in2Original;

    @Column(name = "Out2Original")
    private Time out2Original;

    public Payrollhours() {
    }

    /**
     * Sets only the owning side: the new row is not added to the payroll's payrollhoursList, so
     * the caller must add it there for cascade to save it with the payroll.
     */
    public Payrollhours(Payroll payroll, Date payrollDate) {
        this.payrollNo = payroll;
        this.payrollDate = payrollDate;
    }

    public Date getPayrollDate() {
        return payrollDate;
    }

    public Shift getShiftCode() {
        return shiftCode;
    }

    public void setShiftCode(Shift shiftCode) {
        Shift oldShiftCode = this.shiftCode;
        this.shiftCode = shiftCode;
        changeSupport.firePropertyChange("shiftCode", oldShiftCode, shiftCode);
    }

    public boolean getRest() {
        return rest;
    }

    public void setRest(boolean rest) {
        boolean oldRest = this.rest;
        this.rest = rest;
        changeSupport.firePropertyChange("rest", oldRest, rest);
    }

    public boolean getLegal() {
        return legal;
    }

    public void setLegal(boolean legal) {
        boolean oldLegal = this.legal;
        this.legal = legal;
        changeSupport.firePropertyChange("legal", oldLegal, legal);
    }

    public boolean getSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        boolean oldSpecial = this.special;
        this.special = special;
        changeSupport.firePropertyChange("special", oldSpecial, special);
    }

    public Double getTotal() {
        return total;
    }

    public Leaves getLeaveID() {
        return leaveID;
    }

    public void setLeaveID(Leaves leaveID) {
        Leaves oldLeaveID = this.leaveID;
        this.leaveID = leaveID;
        changeSupport.firePropertyChange("leaveID", oldLeaveID, leaveID);
    }

    public Time getIn1() {
        return in1;
    }

    public void setIn1(Time in1) {
        Time oldIn1 = this.in1;
        this.in1 = in1;
        changeSupport.firePropertyChange("in1", oldIn1, in1);
    }

    public Time getOut1() {
        return out1;
    }

    public void setOut1(Time out1) {
        Time oldOut1 = this.out1;
        this.out1 = out1;
        changeSupport.firePropertyChange("out1", oldOut1, out1);
    }

    public Time getIn2() {
        return in2;
    }

    public void setIn2(Time in2) {
        Time oldIn2 = this.in2;
        this.in2 = in2;
        changeSupport.firePropertyChange("in2", oldIn2, in2);
    }

    public Time getOut2() {
        return out2;
    }

    public void setOut2(Time out2) {
        Time oldOut2 = this.out2;
        this.out2 = out2;
        changeSupport.firePropertyChange("out2", oldOut2, out2);
    }

    public void setIn1Original(Time in1Original) {
        Time oldIn1Original = this.in1Original;
        this.in1Original = in1Original;
        changeSupport.firePropertyChange("in1Original", oldIn1Original, in1Original);
        // Runs after the original's own event, so listeners see in1Original change first and then
        // in1; an earlier edit to in1 is replaced.
        setIn1(in1Original);
    }

    public void setOut1Original(Time out1Original) {
        Time oldOut1Original = this.out1Original;
        this.out1Original = out1Original;
        changeSupport.firePropertyChange("out1Original", oldOut1Original, out1Original);
        // Same pairing as setIn1Original: the working out1 follows the new original.
        setOut1(out1Original);
    }

    public void setIn2Original(Time in2Original) {
        Time oldIn2Original = this.in2Original;
        this.in2Original = in2Original;
        changeSupport.firePropertyChange("in2Original", oldIn2Original, in2Original);
        // Resets the working in2 to the new original.
        setIn2(in2Original);
    }

    public void setOut2Original(Time out2Original) {
        Time oldOut2Original = this.out2Original;
        this.out2Original = out2Original;
        changeSupport.firePropertyChange("out2Original", oldOut2Original, out2Original);
        // Resets the working out2 to the new original.
        setOut2(out2Original);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (payrollHoursID != null ? payrollHoursID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Payrollhours)) {
            return false;
        }
        Payrollhours other = (Payrollhours) object;
        // Compares generated IDs only, so new rows made with the two-argument constructor all
        // equal each other until saved.
        if ((this.payrollHoursID == null && other.payrollHoursID != null) || (this.payrollHoursID != null && !this.payrollHoursID.equals(other.payrollHoursID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Payrollhours[ payrollHoursID=" + payrollHoursID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return payrollHoursID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

/*
 * Maps one date range of leave, linked to the Employeeleave filing it belongs to, so one filing
 * can hold several ranges. Payrollhours rows point at a Leaves row to mark a day as leave.
 * Equality, hashing and getPrimarykey use only the generated LeaveID.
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
 * A date range of an employee leave.
 */
@Entity
@Table(name = "leaves")
public class Leaves extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "LeaveID", nullable = false)
    private Integer leaveID;

    /**
     * Both ends are DATE columns that may be null, as neither is marked required.
     */
    @Column(name = "LeaveStart")
    @Temporal(TemporalType.DATE)
    private Date leaveStart;

    @Column(name = "LeaveEnd")
    @Temporal(TemporalType.DATE)
    private Date leaveEnd;

    /**
     * Holds the filing's EmployeeLeaveID as foreign key; many ranges may share one filing.
     */
    @JoinColumn(name = "EmployeeLeaveID", referencedColumnName = "EmployeeLeaveID")
    @ManyToOne
    private Employeeleave employeeLeaveID;

    public Leaves() {
    }


    @Override
    public int hashCode() {
        int hash = 0;
        hash += (leaveID != null ? leaveID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Leaves)) {
            return false;
        }
        Leaves other = (Leaves) object;
        // Unsaved ranges all have null IDs and so compare equal.
        if ((this.leaveID == null && other.leaveID != null) || (this.leaveID != null && !this.leaveID.equals(other.leaveID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the ID, not the date range.
        return "entity.Leaves[ leaveID=" + leaveID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return leaveID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

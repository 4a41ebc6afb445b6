/*
 * Maps one payroll period with its start and end dates, a one-character type and a quincena
 * number, keyed by a generated PeriodID. Settings points at one of these rows as the current
 * period, and Payroll rows point at the period they cover. Equality and hashing use the ID, while
 * toString shows the date range for display.
 */
package entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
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
 * A payroll period; IDs run in date order.
 */
@Entity
@Table(name = "period")
public class Period extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "PeriodID", nullable = false)
    private Integer periodID;

    /**
     * Both bounds are DATE columns, so only the day part is stored.
     */
    @Column(name = "PeriodStart")
    @Temporal(TemporalType.DATE)
    private Date periodStart;

    @Column(name = "PeriodEnd")
    @Temporal(TemporalType.DATE)
    private Date periodEnd;

    /**
     * On a new, unloaded instance these hold the zero char and 0.
     */
    @Column(name = "Type")
    private char type;

    @Column(name = "Quincena")
    private int quincena;

    public Period() {
    }

    public Integer getPeriodID() {
        return periodID;
    }

    public Date getPeriodStart() {
        return periodStart;
    }

    public Date getPeriodEnd() {
        return periodEnd;
    }

    public char getType() {
        return type;
    }

    public int getQuincena() {
        return quincena;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (periodID != null ? periodID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Period)) {
            return false;
        }
        Period other = (Period) object;
        // Two unsaved periods, both with null IDs, compare equal.
        if ((this.periodID == null && other.periodID != null) || (this.periodID != null && !this.periodID.equals(other.periodID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Made on each call rather than shared, as SimpleDateFormat keeps state while formatting
        // and is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        // Gives two-digit month, two-digit day and four-digit year for each bound, joined by a
        // spaced hyphen.
        return format.format(periodStart) + " - " + format.format(periodEnd);
    }

    @Override
    public Object getPrimarykey() {
        return periodID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

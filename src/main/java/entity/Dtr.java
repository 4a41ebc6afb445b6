/*
 * Maps the dtr table: a punch with a timestamp, an id number string, a link to an employee, a type
 * string and a MAC address string. Setters fire property changes for bound views. Equality and
 * hash use only the generated id, and getSaveError reports no error.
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
 * A time punch from the fingerprint reader.
 */
@Entity
@Table(name = "dtr")
public class Dtr extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "DtrID", nullable = false)
    private Integer dtrID;

    /**
     * TIMESTAMP keeps both the date and the time of day, which a punch needs.
     */
    @Column(name = "Date")
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;

    /**
     * A plain string column, not a foreign key; nothing in this class derives it from employeeCode
     * or the other way round.
     */
    @Column(name = "IdNo")
    private String idNo;

    /**
     * Joins on Employee's EmployeeCode key.
     */
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode")
    @ManyToOne
    private Employee employeeCode;

    /**
     * Free text with no check in this class, so any string is accepted.
     */
    @Column(name = "Type")
    private String type;

    @Column(name = "MacAddress")
    private String macAddress;

    public Dtr() {
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        Date oldDate = this.date;
        // The old value is captured first so listeners see the change; an unchanged non-null value
        // fires no event.
        this.date = date;
        changeSupport.firePropertyChange("date", oldDate, date);
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        String oldIdNo = this.idNo;
        this.idNo = idNo;
        changeSupport.firePropertyChange("idNo", oldIdNo, idNo);
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        String oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
    }

    public void setMacAddress(String macAddress) {
        String oldMacAddress = this.macAddress;
        this.macAddress = macAddress;
        changeSupport.firePropertyChange("macAddress", oldMacAddress, macAddress);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0, agreeing with equals, under which null-id punches are all equal.
        hash += (dtrID != null ? dtrID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Dtr)) {
            return false;
        }
        Dtr other = (Dtr) object;
        // Unsaved punches with null ids pass this test, so they compare equal to one another.
        if ((this.dtrID == null && other.dtrID != null) || (this.dtrID != null && !this.dtrID.equals(other.dtrID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Dtr[ dtrID=" + dtrID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return dtrID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

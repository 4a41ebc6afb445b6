/*
 * JPA entity for one row of the taxtable table: a salary range, a percentage, an added amount and
 * a free-text type, plus status and audit fields. The class only stores these values; nothing
 * shown computes a tax from them. Each setter records the old value, assigns the new one and fires
 * a property change on the inherited changeSupport. Identity and hashing depend only on
 * taxTableID, and getSaveError applies no checks.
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

@Entity
@Table(name = "taxtable")
public class Taxtable extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Null until the database identity column assigns it on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "TaxTableID", nullable = false)
    private Integer taxTableID;
    
    /**
     * Primitive bounds default to 0.0; nothing here checks that salaryFrom does not exceed
     * salaryTo.
     */
    @Basic(optional = false)
    @Column(name = "SalaryFrom")
    private double salaryFrom;
    
    @Basic(optional = false)
    @Column(name = "SalaryTo")
    private double salaryTo;
    
    /**
     * Stored exactly as set; the class performs no arithmetic with percentage or addedAmount.
     */
    @Basic(optional = false)
    @Column(name = "Percentage")
    private double percentage;
    
    @Basic(optional = false)
    @Column(name = "AddedAmount")
    private double addedAmount;
    
    /**
     * Nothing in this class checks the value, so it stays null until setType is called.
     */
    @Basic(optional = false)
    @Column(name = "Type")
    private String type;
    
    /**
     * Set to 'A' by the constructor.
     */
    @Column(name = "Status", nullable = false)
    private char status;
    
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;

    @Column(name = "UpdatedID", length = 15)
    private String updatedID;

    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;

    /**
     * Runs the inherited create() and then sets status; JPA providers also use this constructor
     * before filling in loaded columns.
     */
    public Taxtable() {
        create();
        status = 'A';
    }

    public Integer getTaxTableID() {
        return taxTableID;
    }

    public void setTaxTableID(Integer taxTableID) {
        Integer oldTaxTableID = this.taxTableID;
        this.taxTableID = taxTableID;
        // Fired after assignment, so listeners see the new value; the other setters follow the
        // same order.
        changeSupport.firePropertyChange("taxTableID", oldTaxTableID, taxTableID);
    }

    public double getSalaryFrom() {
        return salaryFrom;
    }

    public void setSalaryFrom(double salaryFrom) {
        double oldSalaryFrom = this.salaryFrom;
        this.salaryFrom = salaryFrom;
        changeSupport.firePropertyChange("salaryFrom", oldSalaryFrom, salaryFrom);
    }

    public double getSalaryTo() {
        return salaryTo;
    }

    public void setSalaryTo(double salaryTo) {
        double oldSalaryTo = this.salaryTo;
        this.salaryTo = salaryTo;
        changeSupport.firePropertyChange("salaryTo", oldSalaryTo, salaryTo);
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        double oldPercentage = this.percentage;
        this.percentage = percentage;
        changeSupport.firePropertyChange("percentage", oldPercentage, percentage);
    }

    public double getAddedAmount() {
        return addedAmount;
    }

    public void setAddedAmount(double addedAmount) {
        double oldAddedAmount = this.addedAmount;
        this.addedAmount = addedAmount;
        changeSupport.firePropertyChange("addedAmount", oldAddedAmount, addedAmount);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        String oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        String oldCreatedID = this.createdID;
        this.createdID = createdID;
        changeSupport.firePropertyChange("createdID", oldCreatedID, createdID);
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String oldUpdatedID = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        Date oldCreatedDate = this.createdDate;
        this.createdDate = createdDate;
        changeSupport.firePropertyChange("createdDate", oldCreatedDate, createdDate);
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date oldUpdatedDate = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", oldUpdatedDate, updatedDate);
    }

    @Override
    public int hashCode() {
        // Depends only on the id, so all unsaved rows hash to 0.
        int hash = 0;
        hash += (taxTableID != null ? taxTableID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Taxtable)) {
            return false;
        }
        Taxtable other = (Taxtable) object;
        // Two rows that both have a null id compare equal.
        if ((this.taxTableID == null && other.taxTableID != null) || (this.taxTableID != null && !this.taxTableID.equals(other.taxTableID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Always returns an empty string, so anything that displays this entity through toString
        // shows nothing.
        return "";
    }

    @Override
    public Object getPrimarykey() {
        return taxTableID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
    
}

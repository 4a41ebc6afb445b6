/*
 * JPA entity for one row of the ssstable table: a salary range (salaryFrom to salaryTo), a salary
 * credit, three contribution parts and a stored total, plus status and audit fields. Each setter
 * records the old value, assigns the new one and then fires a property change on the inherited
 * changeSupport, so bound listeners see the field already updated. Setting any of the three
 * contribution parts also recomputes totalContribution from all three. getSaveError gives the
 * rules a row must meet before saving. Identity, hashing and ordering depend only on sssTableID.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ssstable")
@NamedQueries({
    // Returns every row with no filter and no ORDER BY; callers wanting id order can sort the
    // list, since compareTo orders by sssTableID.
    @NamedQuery(name = "Ssstable.findAll", query = "SELECT s FROM Ssstable s")
})
public class Ssstable extends BaseEntity implements Serializable, Comparable {

    @Column(name = "EmployeeContribution", precision = 53)
    private Double employeeContribution;
    
    @Column(name = "EmployerContribution", precision = 53)
    private Double employerContribution;
    
    @Column(name = "EmployeeCompensation", precision = 53)
    private Double employeeCompensation;
    
    // Primitive and NOT NULL, so it defaults to 0.0 rather than null; it is kept equal to the sum
    // of the three parts only when a contribution setter runs.
    @Basic(optional = false)
    @Column(name = "TotalContribution", nullable = false)
    private double totalContribution;
    
    private static final long serialVersionUID = 1L;
    
    // Assigned by the database identity column, so it stays null until the row is persisted;
    // equals, hashCode and compareTo all read this field.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "SssTableID", nullable = false)
    private Integer sssTableID;
    
    @Column(name = "SalaryCredit", precision = 22)
    private Double salaryCredit;
    
    @Column(name = "SalaryFrom", precision = 22)
    private Double salaryFrom;
    
    @Column(name = "SalaryTo", precision = 22)
    private Double salaryTo;
    
    // Set to 'A' by the no-argument constructor; the other constructors leave it at the char
    // default unless a value is passed.
    @Basic(optional = false)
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

    // Runs the inherited create() before setting defaults; a JPA provider also uses this
    // constructor when loading rows, after which the loaded column values replace these defaults.
    public Ssstable() {
        super.create();
        status = 'A';
        totalContribution = 0;
    }

    public Ssstable(Integer sssTableID) {
        this.sssTableID = sssTableID;
    }

    // Assigns fields directly, so no change events fire and the total is stored as given, not
    // recomputed from the parts; totalContribution unboxes into a primitive, so passing null
    // throws NullPointerException.
    public Ssstable(Integer sssTableID, Double employeeContribution, Double employerContribution, Double employeeCompensation, Double totalContribution, char status, String createdID, Date createdDate) {
        this.sssTableID = sssTableID;
        this.employeeContribution = employeeContribution;
        this.employerContribution = employerContribution;
        this.employeeCompensation = employeeCompensation;
        this.totalContribution = totalContribution;
        this.status = status;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public Integer getSssTableID() {
        return sssTableID;
    }

    public void setSssTableID(Integer sssTableID) {
        Integer oldSssTableID = this.sssTableID;
        this.sssTableID = sssTableID;
        // Fired after assignment, so listeners reading the bean see the new value; the other
        // setters in this class follow the same order.
        changeSupport.firePropertyChange("sssTableID", oldSssTableID, sssTableID);
    }

    public Double getSalaryCredit() {
        return salaryCredit;
    }

    public void setSalaryCredit(Double salaryCredit) {
        Double oldSalaryCredit = this.salaryCredit;
        this.salaryCredit = salaryCredit;
        changeSupport.firePropertyChange("salaryCredit", oldSalaryCredit, salaryCredit);
    }

    public Double getSalaryFrom() {
        return salaryFrom;
    }

    public void setSalaryFrom(Double salaryFrom) {
        Double oldSalaryFrom = this.salaryFrom;
        this.salaryFrom = salaryFrom;
        changeSupport.firePropertyChange("salaryFrom", oldSalaryFrom, salaryFrom);
    }

    public Double getSalaryTo() {
        return salaryTo;
    }

    public void setSalaryTo(Double salaryTo) {
        Double oldSalaryTo = this.salaryTo;
        this.salaryTo = salaryTo;
        changeSupport.firePropertyChange("salaryTo", oldSalaryTo, salaryTo);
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
        // Depends only on the id, so every unsaved instance hashes to 0 and the hash changes once
        // the id is assigned; don't keep unsaved instances in hash sets.
        int hash = 0;
        hash += (sssTableID != null ? sssTableID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ssstable)) {
            return false;
        }
        Ssstable other = (Ssstable) object;
        // Two instances whose ids are both null are equal, so distinct unsaved rows compare equal.
        if ((this.sssTableID == null && other.sssTableID != null) || (this.sssTableID != null && !this.sssTableID.equals(other.sssTableID))) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(Object t) {
        // Ascending by id; throws NullPointerException if either id is null and ClassCastException
        // if t is not a Ssstable.
        return this.sssTableID.compareTo(((Ssstable) t).getSssTableID());
    }

    @Override
    public String toString() {
        return "entity.Ssstable[ sssTableID=" + sssTableID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return sssTableID;
    }

    @Override
    public String getSaveError() {
        if (salaryCredit == null) {
            return msgValueRequired("Salary Credit");
        } else if (salaryFrom == null) {
            return msgValueRequired("Salary From");
        } else if (salaryTo == null) {
            return msgValueRequired("Salary To");
        } else if (salaryFrom > salaryTo) {
            return msgValueCannotBeMoreThan("Salary From", "Salary To");
        }
        return msgNoError();
    }

    // Replaces null parts with 0 in the fields themselves without firing events, so after a part
    // is set to null its getter returns 0.0; for example parts 100, 200 and 10 give a total of 310
    // through setTotalContribution, which fires its own event.
    private void recomputeTotalContribution() {
        employeeContribution = (employeeContribution == null ? 0 : employeeContribution);
        employerContribution = (employerContribution == null ? 0 : employerContribution);
        employeeCompensation = (employeeCompensation == null ? 0 : employeeCompensation);
        setTotalContribution(employeeContribution + employeeCompensation + employerContribution);
    }
    
    public double getTotalContribution() {
        return totalContribution;
    }

    // Calling this directly can leave the total out of step with the parts until the next
    // contribution setter runs.
    public void setTotalContribution(double totalContribution) {
        double oldTotalContribution = this.totalContribution;
        this.totalContribution = totalContribution;
        changeSupport.firePropertyChange("totalContribution", oldTotalContribution, totalContribution);
    }
    
    public Double getEmployeeContribution() {
        return employeeContribution;
    }

    public void setEmployeeContribution(Double employeeContribution) {
        Double oldEmployeeContribution = this.employeeContribution;
        this.employeeContribution = employeeContribution;
        changeSupport.firePropertyChange("employeeContribution", oldEmployeeContribution, employeeContribution);
        // Runs after this field's event, so listeners get this property's change first and then
        // totalContribution's.
        recomputeTotalContribution();
    }

    public Double getEmployerContribution() {
        return employerContribution;
    }

    public void setEmployerContribution(Double employerContribution) {
        Double oldEmployerContribution = this.employerContribution;
        this.employerContribution = employerContribution;
        changeSupport.firePropertyChange("employerContribution", oldEmployerContribution, employerContribution);
        recomputeTotalContribution();
    }

    public Double getEmployeeCompensation() {
        return employeeCompensation;
    }

    public void setEmployeeCompensation(Double employeeCompensation) {
        Double oldEmployeeCompensation = this.employeeCompensation;
        this.employeeCompensation = employeeCompensation;
        changeSupport.firePropertyChange("employeeCompensation", oldEmployeeCompensation, employeeCompensation);
        recomputeTotalContribution();
    }

}

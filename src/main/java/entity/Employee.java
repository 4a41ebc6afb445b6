/*
 * Maps the employee table, keyed by a string code. It holds names, two one-character statuses, a
 * shift, a shift group, and the payrolls and employee adjustments that point back to it.
 * generateAlphaList in Alphalist walks the payroll list to total pay. toString gives the name as
 * "last, first" rather than the key.
 */
package entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * An employee, with the shift and the payrolls that the payroll jobs read.
 */
@Entity
@Table(name = "employee")
public class Employee extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "EmployeeCode", nullable = false)
    private String employeeCode;

    /**
     * Named iDNo, so its bean property and event name are "iDNo", as used by getiDNo and setiDNo.
     */
    @Column(name = "IDNo")
    private String iDNo;

    @Column(name = "LastName")
    private String lastName;

    @Column(name = "FirstName")
    private String firstName;

    /**
     * Two separate char columns, status and employeeStatus; only employeeStatus has a setter here.
     */
    @Column(name = "Status")
    private char status;

    @Column(name = "EmployeeStatus")
    private char employeeStatus;

    @JoinColumn(name = "ShiftCode", referencedColumnName = "ShiftCode")
    @ManyToOne
    private Shift shiftCode;

    @JoinColumn(name = "ShiftGroupCode", referencedColumnName = "ShiftGroupCode")
    @ManyToOne
    private Shiftgroup shiftGroupCode;

    /**
     * With mappedBy, Payroll's employeeCode field owns the link, so adding to this list alone
     * writes nothing. It starts as an empty list, so loops over a new employee run zero times
     * instead of failing.
     */
    @OneToMany(mappedBy = "employeeCode")
    private List<Payroll> payrollList = new ArrayList<>();

    /**
     * Also mapped by the other side; Employeeadjustment's employeeCode holds the column.
     */
    @OneToMany(mappedBy = "employeeCode")
    private List<Employeeadjustment> employeeadjustmentList = new ArrayList<>();

    public Employee() {
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getiDNo() {
        return iDNo;
    }

    public void setiDNo(String iDNo) {
        String oldIDNo = this.iDNo;
        this.iDNo = iDNo;
        changeSupport.firePropertyChange("iDNo", oldIDNo, iDNo);
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public char getEmployeeStatus() {
        return employeeStatus;
    }

    public void setEmployeeStatus(char employeeStatus) {
        char oldEmployeeStatus = this.employeeStatus;
        this.employeeStatus = employeeStatus;
        changeSupport.firePropertyChange("employeeStatus", oldEmployeeStatus, employeeStatus);
    }

    public Shift getShiftCode() {
        return shiftCode;
    }

    public Shiftgroup getShiftGroupCode() {
        return shiftGroupCode;
    }

    public List<Payroll> getPayrollList() {
        return payrollList;
    }

    public List<Employeeadjustment> getEmployeeadjustmentList() {
        return employeeadjustmentList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash and equality use only the code, so a null code hashes to 0.
        hash += (employeeCode != null ? employeeCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employee)) {
            return false;
        }
        Employee other = (Employee) object;
        if ((this.employeeCode == null && other.employeeCode != null) || (this.employeeCode != null && !this.employeeCode.equals(other.employeeCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Null names print as "null", for example "null, Ana".
        return lastName + ", " + firstName;
    }

    @Override
    public Object getPrimarykey() {
        return employeeCode;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

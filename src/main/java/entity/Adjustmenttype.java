/*
 * Maps adjustment types by a string code, with a description, a one-character type and status, and
 * three flags. generateAlphaList in Alphalist reads only the special and deduction flags. Special
 * types go to the additional total, and special types that are also deductions go to the deduction
 * total. Each setter fires a property change for bound views, and equality uses the code alone.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A kind of pay adjustment: salary adjustment, allowance or loan.
 */
@Entity
@Table(name = "adjustmenttype")
public class Adjustmenttype extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "AdjustmentTypeCode", nullable = false)
    private String adjustmentTypeCode;

    @Column(name = "Description")
    private String description;

    @Column(name = "Type")
    private char type;

    @Column(name = "Taxable")
    private boolean taxable;

    /**
     * Only matters to the alphalist together with special: it moves a special amount from the
     * additions to the deductions.
     */
    @Column(name = "Deduction")
    private boolean deduction;

    /**
     * In generateAlphaList, adjustments whose type is not special are skipped and reach neither
     * total.
     */
    @Column(name = "Special")
    private boolean special;

    @Column(name = "Status")
    private char status;

    public Adjustmenttype() {
    }

    public String getAdjustmentTypeCode() {
        return adjustmentTypeCode;
    }

    public void setAdjustmentTypeCode(String adjustmentTypeCode) {
        String oldAdjustmentTypeCode = this.adjustmentTypeCode;
        this.adjustmentTypeCode = adjustmentTypeCode;
        changeSupport.firePropertyChange("adjustmentTypeCode", oldAdjustmentTypeCode, adjustmentTypeCode);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }

    public char getType() {
        return type;
    }

    public void setType(char type) {
        char oldType = this.type;
        this.type = type;
        // The char values are boxed to Character for the event. Setting the same value again fires
        // nothing.
        changeSupport.firePropertyChange("type", oldType, type);
    }

    public boolean getTaxable() {
        return taxable;
    }

    public void setTaxable(boolean taxable) {
        boolean oldTaxable = this.taxable;
        this.taxable = taxable;
        // Boolean values go through the boolean overload of firePropertyChange, which also skips
        // equal old and new values.
        changeSupport.firePropertyChange("taxable", oldTaxable, taxable);
    }

    public boolean getDeduction() {
        return deduction;
    }

    public void setDeduction(boolean deduction) {
        boolean oldDeduction = this.deduction;
        this.deduction = deduction;
        changeSupport.firePropertyChange("deduction", oldDeduction, deduction);
    }

    public boolean getSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        boolean oldSpecial = this.special;
        this.special = special;
        changeSupport.firePropertyChange("special", oldSpecial, special);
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
    public int hashCode() {
        int hash = 0;
        // Hash and equality follow only the code, so two instances with the same code but
        // different flags count as the same type.
        hash += (adjustmentTypeCode != null ? adjustmentTypeCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Adjustmenttype)) {
            return false;
        }
        Adjustmenttype other = (Adjustmenttype) object;
        if ((this.adjustmentTypeCode == null && other.adjustmentTypeCode != null) || (this.adjustmentTypeCode != null && !this.adjustmentTypeCode.equals(other.adjustmentTypeCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Adjustmenttype[ adjustmentTypeCode=" + adjustmentTypeCode + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return adjustmentTypeCode;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

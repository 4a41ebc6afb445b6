/*
 * JPA entity for the taxbracket table, holding eight numbered Amount and eight numbered Percentage
 * columns under an identity-generated key. The class exposes only getters, and JPA fills the
 * fields directly because the mapping annotations sit on the fields. Every value is a nullable
 * Double, so callers that unbox one must first deal with a column that holds SQL NULL. Identity
 * and getPrimarykey use only taxBracketID.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Fixed amounts and rates of the eight tax brackets.
 */
@Entity
@Table(name = "taxbracket")
public class Taxbracket extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills this key on insert, and it stays null until the row is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "TaxBracketID", nullable = false)
    private Integer taxBracketID;

    /**
     * A Double wrapper is used so that a NULL column reads back as null; unboxing such a value
     * into a double throws NullPointerException.
     */
    @Column(name = "Amount1")
    private Double amount1;

    @Column(name = "Amount2")
    private Double amount2;

    @Column(name = "Amount3")
    private Double amount3;

    @Column(name = "Amount4")
    private Double amount4;

    @Column(name = "Amount5")
    private Double amount5;

    @Column(name = "Amount6")
    private Double amount6;

    @Column(name = "Amount7")
    private Double amount7;

    @Column(name = "Amount8")
    private Double amount8;

    /**
     * Each percentage comes back exactly as stored; this class does no scaling or conversion.
     */
    @Column(name = "Percentage1")
    private Double percentage1;

    @Column(name = "Percentage2")
    private Double percentage2;

    @Column(name = "Percentage3")
    private Double percentage3;

    @Column(name = "Percentage4")
    private Double percentage4;

    @Column(name = "Percentage5")
    private Double percentage5;

    @Column(name = "Percentage6")
    private Double percentage6;

    @Column(name = "Percentage7")
    private Double percentage7;

    @Column(name = "Percentage8")
    private Double percentage8;

    public Taxbracket() {
    }

    /**
     * Because there are no setters, these values change only when JPA loads or refreshes the row.
     */
    public Double getAmount1() {
        return amount1;
    }

    public Double getAmount2() {
        return amount2;
    }

    public Double getAmount3() {
        return amount3;
    }

    public Double getAmount4() {
        return amount4;
    }

    public Double getAmount5() {
        return amount5;
    }

    public Double getAmount6() {
        return amount6;
    }

    public Double getAmount7() {
        return amount7;
    }

    public Double getAmount8() {
        return amount8;
    }

    public Double getPercentage1() {
        return percentage1;
    }

    public Double getPercentage2() {
        return percentage2;
    }

    public Double getPercentage3() {
        return percentage3;
    }

    public Double getPercentage4() {
        return percentage4;
    }

    public Double getPercentage5() {
        return percentage5;
    }

    public Double getPercentage6() {
        return percentage6;
    }

    public Double getPercentage7() {
        return percentage7;
    }

    public Double getPercentage8() {
        return percentage8;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null ID hashes to 0, which matches equals treating two null IDs as equal.
        hash += (taxBracketID != null ? taxBracketID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Taxbracket)) {
            return false;
        }
        Taxbracket other = (Taxbracket) object;
        // Two unsaved brackets, both with null IDs, compare equal.
        if ((this.taxBracketID == null && other.taxBracketID != null) || (this.taxBracketID != null && !this.taxBracketID.equals(other.taxBracketID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Taxbracket[ taxBracketID=" + taxBracketID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return taxBracketID;
    }

    @Override
    public String getSaveError() {
        // No check is made on the amounts or percentages before saving.
        return msgNoError();
    }
}

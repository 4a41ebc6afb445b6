/*
 * JPA entity for the usergroupaccess table, where each row grants one Access, joined by
 * AccessCode, to a group named by a plain code string, with a status character. Its key is an
 * identity value from the database. LoginInfoTest expects only rows with status 'A' to count: G1's
 * 'TAX' row with 'I' gives no right.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Grants one access code to a user group.
 */
@Entity
@Table(name = "usergroupaccess")
public class Usergroupaccess extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This key is null until the row is inserted, and identity is based on it alone.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "UserGroupAccessID", nullable = false)
    private Integer userGroupAccessID;

    /**
     * This is matched by value against User.groupCode; no join is mapped between them.
     */
    @Column(name = "GroupCode")
    private String groupCode;

    /**
     * Many rows may point to the same Access entity, one for each group that is granted it.
     */
    @JoinColumn(name = "AccessCode", referencedColumnName = "AccessCode")
    @ManyToOne
    private Access accessCode;

    @Column(name = "Status")
    private char status;

    public Usergroupaccess() {
    }


    @Override
    public int hashCode() {
        int hash = 0;
        hash += (userGroupAccessID != null ? userGroupAccessID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Usergroupaccess)) {
            return false;
        }
        Usergroupaccess other = (Usergroupaccess) object;
        // Two unsaved grants with null IDs compare equal whatever their group or access code.
        if ((this.userGroupAccessID == null && other.userGroupAccessID != null) || (this.userGroupAccessID != null && !this.userGroupAccessID.equals(other.userGroupAccessID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Usergroupaccess[ userGroupAccessID=" + userGroupAccessID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return userGroupAccessID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

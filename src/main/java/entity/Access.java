/*
 * Maps the access table to an entity keyed only by its string code. Equality and hash use that
 * code alone, and getSaveError returns the no-error value, null.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A menu right that user groups can be granted.
 */
@Entity
@Table(name = "access")
public class Access extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "AccessCode", nullable = false)
    private String accessCode;

    public Access() {
    }


    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes only from the key, so equal codes hash alike, as equals requires. A null
        // code hashes to 0.
        hash += (accessCode != null ? accessCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Access)) {
            return false;
        }
        Access other = (Access) object;
        // Two instances whose codes are both null pass this test and compare equal.
        if ((this.accessCode == null && other.accessCode != null) || (this.accessCode != null && !this.accessCode.equals(other.accessCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Access[ accessCode=" + accessCode + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return accessCode;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}

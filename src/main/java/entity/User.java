/*
 * JPA entity for the user table, keyed by an application-assigned UserID string and holding a
 * password, a group code and a status character. The group code is a plain string that is matched
 * by value against Usergroupaccess.groupCode rather than mapped as a relation. equals, hashCode
 * and getPrimarykey use only userID.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A login account; its group decides which menus it may open.
 */
@Entity
@Table(name = "user")
public class User extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generated value is declared, so the ID must be set before the user is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "UserID", nullable = false)
    private String userID;

    @Column(name = "Password")
    private String password;

    /**
     * This column is not a JPA relation; LoginInfoTest links a user's rights to it only through
     * matching GroupCode values.
     */
    @Column(name = "GroupCode")
    private String groupCode;

    @Column(name = "Status")
    private char status;

    public User() {
    }

    public String getUserID() {
        return userID;
    }

    public String getPassword() {
        return password;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public char getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (userID != null ? userID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof User)) {
            return false;
        }
        User other = (User) object;
        // Two users with null IDs compare equal, which matches hashCode giving 0 for both.
        if ((this.userID == null && other.userID != null) || (this.userID != null && !this.userID.equals(other.userID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.User[ userID=" + userID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return userID;
    }

    @Override
    public String getSaveError() {
        // No validation is done, so a user without a password or group still passes.
        return msgNoError();
    }
}
